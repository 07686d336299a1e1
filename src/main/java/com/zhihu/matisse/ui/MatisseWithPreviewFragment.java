/*
 * Runs a media picker inside a fragment. It loads the album list into a spinner and shows the
 * chosen album's grid in a child MediaSelectionFragment. Chosen items also appear in a horizontal
 * preview strip, next to an apply button and optional camera capture. onCreate builds the
 * collection, spec and selection manager keyed by albumId, and onViewCreated wires the views,
 * restores saved state and starts album loading. Album data arrives in Z and spinner picks in
 * onItemSelected, and both end in showAlbum. Selection changes flow through onUpdate, and final
 * results go to a ResultCallback found in onAttach; preview and capture answers come back through
 * onActivityResult.
 */
package com.zhihu.matisse.ui;

import app.avatar.ImageSelectCallback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.LayoutDirection;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.activity.CommonConsumer;
import com.galviza.britenex.R;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.model.AlbumCollection;
import com.zhihu.matisse.internal.ui.AlbumPreviewActivity;
import com.zhihu.matisse.internal.ui.MediaSelectionFragment;
import com.zhihu.matisse.internal.ui.adapter.AlbumMediaAdapter;

import app.britenex.home.EventDispatcher;

import app.task.ReportActions;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import app.util9.Md5Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import permission.PermissionRequester;

import picker.MatisseMimeTypes;

import selection.SelectionSpec;

import selection.SelectionManager;

import albums.AlbumMediaCursorAdapter;

import widget.AlbumsSpinner;

import capture.CaptureManager;
import capture.MediaScanner;
import capture.UriPathResolver;

import app.picker.SelectionChangeListener;

import observer.ChoosePreviewObserver;

/**
 * Serves as the callback target for the album collection, the spinner, the child grid fragment and
 * the grid adapter, so most of its methods are invoked from those objects rather than called here.
 */
public class MatisseWithPreviewFragment extends Fragment implements
        AlbumCollection.a_2, AdapterView.OnItemSelectedListener,
        MediaSelectionFragment.a_2, View.OnClickListener,
        AlbumMediaAdapter.c_2, AlbumMediaAdapter.e_2,
        AlbumMediaAdapter.f_2 {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Stays null when neither the host activity nor the parent fragment implements ResultCallback,
     * so every delivery below checks it first and silently drops the result when it is null.
     */
    public @Nullable
    ResultCallback callback;
    /**
     * Obtained through SelectionSpec.getInstance(albumId) rather than created here, so it is
     * shared with any other code that asks for the same id.
     */
    public SelectionSpec selectionSpec;

    public AlbumCollection albumCollection;
    public AlbumMediaCursorAdapter cursorAdapter;
    public AlbumsSpinner albumsSpinner;

    public View emptyView;
    public TextView applyButton;
    public View container;

    public SelectionManager selectionManager;
    public MediaSelectionFragment mediaSelectionFragment;
    /**
     * Restored from "checkState", replaced by the preview screen's answer and saved again in
     * onSaveInstanceState, and it is only copied into results built from the preview.
     */
    public boolean originalEnabled;
    /**
     * Created only when selectionSpec.capture is set; the request 24 branch of onActivityResult
     * reads its currentPhotoUri and currentPhotoPath.
     */
    public CaptureManager captureManager;

    /**
     * Read from the "id" argument and null when no arguments were given, and it keys the
     * collection, the spec, the selection manager, the cursor adapter and the preview intent.
     */
    public String albumId;


    public MatisseChoosePreviewAdapter choosePreviewAdapter;
    /**
     * Kept as a field and created only once, so a recreated view reuses the same observer;
     * onDestroy unregisters it.
     */
    public RecyclerView.AdapterDataObserver adapterDataObserver;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The host activity takes priority, and the parent fragment is only consulted when the
        // activity is not a ResultCallback.
        if (context instanceof ResultCallback) {
            callback = (ResultCallback) context;
        } else if (getParentFragment() instanceof ResultCallback) {
            callback = (ResultCallback) getParentFragment();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            albumId = arguments.getString("id");
        }
        // These objects are built here because onCreate precedes onCreateView and onViewCreated,
        // which both read selectionSpec and selectionManager.
        albumCollection = new AlbumCollection(albumId);
        selectionSpec = SelectionSpec.getInstance(albumId);

        selectionManager = new SelectionManager(getContext(), albumId);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Cloning the inflater with a theme wrapper makes the layout resolve its attributes
        // against the spec's theme; the style is also forced onto the fragment context's theme so
        // later lookups through getContext match.
        inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), selectionSpec.themeId));
        Context context = getContext();
        context.getTheme().applyStyle(selectionSpec.themeId, true);
        return inflater.inflate(R.layout.activity_matisse_with_choosed_preview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (selectionSpec.needOrientationRestriction()) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.setRequestedOrientation(selectionSpec.orientation);
            }
        }

        //关闭按钮
        ImageView backView = view.findViewById(R.id.iv_back);
        backView.setImageResource(R.drawable.matisse_close_black_24dp);
        backView.setOnClickListener(this);

        //拍照
        if (selectionSpec.capture) {
            // A capture strategy is mandatory once capture is enabled; a missing one throws and
            // aborts view creation.
            captureManager = new CaptureManager(getActivity(), this);

            CaptureStrategy captureStrategy = selectionSpec.captureStrategy;
            if (captureStrategy == null)
                throw new RuntimeException("Don't forget to set CaptureStrategy.");
            captureManager.captureStrategy = captureStrategy;
        }

        //完成选择按钮
        applyButton = view.findViewById(R.id.button_apply);
        applyButton.setOnClickListener(this);

        container = view.findViewById(R.id.container);
        emptyView = view.findViewById(R.id.empty_view);

        // The selection has to be restored before updateApplyButton runs, or the button would show
        // zero items after recreation.
        selectionManager.restore(savedInstanceState);

        if (savedInstanceState != null) {
            originalEnabled = savedInstanceState.getBoolean("checkState");
        }

        updateApplyButton();

        Context context = getContext();
        // If the fragment has no context, the adapter, spinner, album loading and preview strip
        // are all skipped.
        if (context == null) return;

        // The adapter starts with no cursor; Z swaps one in later.
        cursorAdapter = new AlbumMediaCursorAdapter(context, null, false, albumId);
        albumsSpinner = new AlbumsSpinner(context);
        albumsSpinner.onItemSelectedListener = this;
        albumsSpinner.setSelectedTextView((TextView) view.findViewById(R.id.selected_album));
        albumsSpinner.popupWindow.setAnchorView(view.findViewById(R.id.toolbar));
        albumsSpinner.setAdapter(cursorAdapter);


        // cursorAdapter and albumsSpinner are built before these calls because Z and M0 use both
        // of them.
        albumCollection.b(getActivity(), this);
        albumCollection.d(savedInstanceState);
        albumCollection.a();

        // The strip shows the selected paths that onUpdate submits, laid out horizontally.
        RecyclerView previewRecycleView = view.findViewById(R.id.choose_preview);
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setOrientation(RecyclerView.HORIZONTAL);
        previewRecycleView.setLayoutManager(layout);
        choosePreviewAdapter = new MatisseChoosePreviewAdapter();
        choosePreviewAdapter.listener = new EmptyPreviewListener(this);
        if (adapterDataObserver == null) {
            adapterDataObserver = new ChoosePreviewObserver(this);
        }
        choosePreviewAdapter.registerAdapterDataObserver(adapterDataObserver);
        previewRecycleView.setAdapter(choosePreviewAdapter);

        // Touch handling comes from MatisseChoosePreviewItemTouchHelperCallback, which wraps the
        // same adapter the strip displays.
        MatisseChoosePreviewItemTouchHelperCallback callback = new MatisseChoosePreviewItemTouchHelperCallback(choosePreviewAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(previewRecycleView);

    }

    /**
     * The empty page is used only when the "all" album is empty; any other album, even an empty
     * one, gets a fresh MediaSelectionFragment. commitAllowingStateLoss lets this run from posted
     * and scan callbacks that can fire after state was saved.
     */
    public final void showAlbum(Album album) {
        if (album.isAll() && album.isEmpty()) {
            //如果选中的相册是空白的，显示空白页面
            container.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            //显示相册内容页面
            container.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            mediaSelectionFragment = MediaSelectionFragment.S1(album, albumId);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, mediaSelectionFragment, "MediaSelectionFragment")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        albumCollection.c();
        // Cleared because the spec instance can outlive this fragment and would otherwise keep a
        // listener tied to it.
        selectionSpec.onSelectedListener = null;
        if (adapterDataObserver != null) {
            choosePreviewAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void capture() {
        // Asks for the camera permission; the outcome goes to an EventDispatcher built on this
        // fragment, and errors go to CommonConsumer.matisseError.
        new PermissionRequester(this).request("android.permission.CAMERA")
                .subscribe(new EventDispatcher(this), CommonConsumer.matisseError);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home item is consumed without any further action.
        if (id == android.R.id.home) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("StringFormatInvalid")
    public final void updateApplyButton() {
        // Example: with 0 selected the button is disabled with default text, and with 1 selected
        // in single mode it is enabled with default text. With 2 selected, minSelectable 1 and
        // maxSelectable 9, it is enabled and reads the next label with 2 and 9; in right-to-left
        // layouts "(2/9)" is prepended literally instead of being passed as format arguments.
        int selectedCount = selectionManager.count();
        if (selectedCount == 0) {
            applyButton.setEnabled(false);
            applyButton.setText(getString(R.string.button_apply_default));
        } else if (selectedCount == 1 && selectionSpec.isSingleSelection()) {
            applyButton.setText(R.string.button_apply_default);
            applyButton.setEnabled(true);
        } else {
            applyButton.setEnabled(selectedCount >= selectionSpec.minSelectable);
            final boolean isRtl = getContext().getResources().getConfiguration().getLayoutDirection() == LayoutDirection.RTL;
            if (isRtl) {
                String opt = getString(R.string.button_apply_next);
                applyButton.setText("(" + selectedCount + "/" + selectionSpec.maxSelectable + ")" + opt);
            } else {
                applyButton.setText(getString(R.string.button_apply_next, selectedCount, selectionSpec.maxSelectable));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 23 is the code F1 uses when it opens AlbumPreviewActivity.
        if (requestCode == 23) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            Bundle resultBundle = data.getBundleExtra("extra_result_bundle");
            ArrayList<Item> selected = resultBundle.getParcelableArrayList(
                    "state_selection");

            originalEnabled = data.getBooleanExtra("extra_result_original_enable", false);
            int collectionType = resultBundle.getInt("state_collection_type",
                    0);
            boolean isApply = data.getBooleanExtra("extra_result_apply", false);
            // Apply builds the same extras that onClick builds, but takes its items from the
            // preview's bundle instead of selectionManager. Otherwise the preview's selection
            // replaces the local one and the grid and bottom bar are refreshed.
            if (isApply) {
                Intent result = new Intent();
                ArrayList<Uri> selectedUris = new ArrayList<>();
                ArrayList<String> selectedPaths = new ArrayList<>();
                if (selected != null) {
                    for (Item item : selected) {
                        selectedUris.add(item.getContentUri());
                        String uriToPath = UriPathResolver.getPath(getContext(), item.getContentUri());
                        selectedPaths.add(uriToPath);
                    }
                }
                result.putParcelableArrayListExtra("extra_result_selection", selectedUris);
                result.putStringArrayListExtra("extra_result_selection_path", selectedPaths);
                result.putExtra("extra_result_original_enable", originalEnabled);
                if (callback != null) {
                    callback.onResult(result);
                }
            } else {
                selectionManager.overwrite(selected, collectionType);
                Fragment fragment = getChildFragmentManager().findFragmentByTag("MediaSelectionFragment");
                if (fragment instanceof MediaSelectionFragment)
                    ((MediaSelectionFragment) fragment).c.notifyDataSetChanged();
                onUpdate();
            }
        } else if (requestCode == 24) {
            if (resultCode != Activity.RESULT_OK) {
                // On Android Q and above a cancelled capture deletes the content entry that was
                // prepared for it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && getContext() != null
                ) {
                    getContext().getContentResolver().delete(captureManager.currentPhotoUri,
                            null, null);
                }
                // The event reports "photo" unless the allowed MIME set contains every video type.
                String captureType = !selectionSpec.mimeTypeSet.containsAll(MatisseMimeTypes.videoTypes())
                        ? "photo" : "video";
                AnalyticsReporter.report(ReportActions.newActionBuilder("fail")
                        .actionParam(captureType)
                        .refer("post_capture")
                        .build());
                return;
            }
            String captureType = !selectionSpec.mimeTypeSet.containsAll(MatisseMimeTypes.videoTypes())
                    ? "photo" : "video";
            AnalyticsReporter.report(ReportActions.newActionBuilder("success")
                    .actionParam(captureType)
                    .refer("post_capture")
                    .build());
            final Uri contentUri = captureManager.currentPhotoUri;
            final String pathUri = captureManager.currentPhotoPath;
            // The MD5 of the captured file is recorded in MatisseActivity.s before the result goes
            // out.
            String strMd5 = Md5Utils.fileMd5(new File(pathUri));
            MatisseActivity.s.add(strMd5);

            // The result carries only the captured item, without the existing selection or the
            // original flag.
            ArrayList<Uri> selected = new ArrayList<>();
            selected.add(contentUri);
            ArrayList<String> selectedPaths = new ArrayList<>();
            selectedPaths.add(pathUri);
            Intent data2 = new Intent();
            data2.putParcelableArrayListExtra("extra_result_selection", selected);
            data2.putStringArrayListExtra("extra_result_selection_path", selectedPaths);
            if (callback != null) {
                callback.onResult(data2);
            }

            // Notify MediaStore about this.
            Activity activity = getActivity();
            if (activity == null) return;
            // After the file is scanned, the album is rebuilt from the adapter's current cursor
            // and shown again, so the grid reloads; the context check covers a fragment detached
            // in the meantime.
            new MediaScanner(activity.getApplicationContext(),
                    pathUri, new MediaScanner.MediaScanCallback() {
                @Override
                public void onScanFinish() {
                    Context context = getContext();
                    Objects.toString(context);
                    if (context == null) return;
                    Album album = Album.valueOf(cursorAdapter.getCursor());
                    if (album.isAll() && SelectionSpec.getInstance(albumId).capture) {
                        album.addCaptureCount();
                    }
                    showAlbum(album);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            if (callback != null) {
                callback.cancel();
            }
        } else if (id == R.id.button_apply) {

            // Apply sends the URIs and paths that selectionManager holds at this moment.
            Intent result = new Intent();
            ArrayList<Uri> selectedUris = (ArrayList<Uri>)
                    selectionManager.asListOfUri();
            result.putParcelableArrayListExtra("extra_result_selection", selectedUris);
            ArrayList<String> selectedPaths = (ArrayList<String>)
                    selectionManager.asListOfPath();
            result.putStringArrayListExtra("extra_result_selection_path", selectedPaths);
            if (callback != null) {
                callback.onResult(result);
            }
        }
    }

    @Override
    public SelectionManager S() {
        return selectionManager;
    }

    @Override
    public void F1(Album album, Item item, int adapterPosition) {
        Context context = getContext();
        if (context != null) {
            Intent intent = new Intent(context, AlbumPreviewActivity.class);
            intent.putExtra("id", albumId);
            intent.putExtra("extra_album", album);
            intent.putExtra("extra_item", item);
            intent.putExtra("extra_default_bundle", selectionManager.toBundle());
            startActivityForResult(intent, 23);
        }
    }

    @Override
    public void onUpdate() {
        // notify bottom navigation bar on changes
        updateApplyButton();

        // A new list is passed each time, so the adapter never holds the instance that
        // selectionManager returned.
        choosePreviewAdapter.submitList(
                new ArrayList<>(selectionManager.asListOfPath())
        );

        SelectionChangeListener listener = selectionSpec.onSelectedListener;
        if (listener != null) {
            // The listener receives the current URIs and paths after every change.
            List<Uri> uris = selectionManager.asListOfUri();
            List<String> paths = selectionManager.asListOfPath();
            ((ImageSelectCallback) listener).onImagesSelected(uris, paths);
        }
    }

    @Override
    public void Z(final Cursor cursor) {
        cursorAdapter.swapCursor(cursor);
        // select default album.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                cursor.moveToPosition(albumCollection.d);
                Context context = getContext();
                if (context == null) return;
                int selection = albumCollection.d;
                albumsSpinner.popupWindow.setSelection(selection);
                albumsSpinner.showSelectedAlbum(context, selection);
                Album album = Album.valueOf(cursor);
                if (album.isAll() && SelectionSpec.getInstance(albumId)
                        .capture) {
                    album.addCaptureCount();
                }
                showAlbum(album);
            }
        });
    }

    @Override
    public void M0() {
        cursorAdapter.swapCursor(null);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Storing the position here keeps Z and onSaveInstanceState in line with the spinner.
        albumCollection.d = position;

        cursorAdapter.getCursor().moveToPosition(position);
        Album album = Album.valueOf(cursorAdapter.getCursor());
        // As in Z and the scan callback, the "all" album gets an extra capture count only while
        // capture is enabled for this id.
        if (album.isAll() && SelectionSpec.getInstance(albumId).capture) {
            album.addCaptureCount();
        }
        showAlbum(album);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        selectionManager.saveInstanceState(outState);
        outState.putInt("state_current_selection",
                albumCollection.d);
        outState.putBoolean("checkState", originalEnabled);
    }

    /**
     * Implemented by the host activity or parent fragment; onResult gets the selection extras, and
     * cancel is only called from the close button.
     */
    public interface ResultCallback {

        void onResult(Intent result);

        void cancel();
    }

}
