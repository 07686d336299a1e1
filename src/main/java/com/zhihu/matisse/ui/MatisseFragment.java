/*
 * Hosts the media picker for one session, keyed by collectionId. It loads albums into a spinner,
 * shows the chosen album in a child MediaSelectionFragment, and keeps the preview, apply and
 * original-size controls in step with SelectionManager. Results go to a MatisseResultCallback
 * taken from the host activity or parent fragment. onCreate must run first, because it builds the
 * config, AlbumCollection and SelectionManager that onViewCreated and every callback use. Results
 * arrive from the apply button, from preview activities under request code 23, and from camera
 * capture under code 24.
 */
package com.zhihu.matisse.ui;

import app.avatar.ImageSelectCallback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.observer.RoomEventConsumer;
import app.task.ReportActions;
import app.util9.Md5Utils;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.activity.ResultConsumer;
import com.galviza.britenex.R;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.model.AlbumCollection;
import com.zhihu.matisse.internal.ui.AlbumPreviewActivity;
import com.zhihu.matisse.internal.ui.MediaSelectionFragment;
import com.zhihu.matisse.internal.ui.SelectedPreviewActivity;
import com.zhihu.matisse.internal.ui.adapter.AlbumMediaAdapter;
import com.zhihu.matisse.internal.ui.widget.CheckRadioView;
import com.zhihu.matisse.internal.ui.widget.IncapableDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import permission.PermissionRequester;

import picker.MatisseMimeTypes;

import selection.SelectionManager;
import selection.SelectionSpec;

import albums.AlbumMediaCursorAdapter;

import capture.CaptureManager;
import capture.MediaScanner;
import media.MediaSizeUtils;
import capture.UriPathResolver;

import app.picker.SelectionChangeListener;

import widget.AlbumsSpinner;

/**
 * Fragment that displays albums and the media content (images/videos) of each album
 * and supports media selecting operations.
 */
public class MatisseFragment extends Fragment implements
      AlbumCollection.a_2,
      AdapterView.OnItemSelectedListener,
      MediaSelectionFragment.a_2,
      View.OnClickListener,
      AlbumMediaAdapter.c_2,
      AlbumMediaAdapter.e_2,
      AlbumMediaAdapter.f_2 {

   /**
    * Intent extra keys for the selected content URIs and their file paths; every result handed to
    * the callback carries them.
    */
   public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
   public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
   public static final int emptyFlag = 0;

   /**
    * Keys shared with the preview activities and with saved state. STATE_COLLECTION_TYPE is read
    * from the bundle a preview returns, and STATE_CURRENT_SELECTION and CHECK_STATE are written on
    * save.
    */
   private static final String STATE_COLLECTION_TYPE = "state_collection_type";
   private static final String STATE_CURRENT_SELECTION = "state_current_selection";
   private static final String EXTRA_RESULT_APPLY = "extra_result_apply";
   private static final String EXTRA_DEFAULT_BUNDLE = "extra_default_bundle";
   private static final String EXTRA_RESULT_ORIGINAL_ENABLE = "extra_result_original_enable";
   private static final String CHECK_STATE = "checkState";
   public AlbumCollection albumCollection;
   public AlbumsSpinner albumSpinner;
   public CheckRadioView originalCheck;
   public TextView previewButton;
   public TextView applyButton;
   public LinearLayout originalLayout;
   public View container;
   public View emptyView;

   public SelectionSpec config;
   public AlbumMediaCursorAdapter cursorAdapter;
   /**
    * Whether original-size output is on. It is saved under CHECK_STATE, sent to the preview
    * activities, and put into results.
    */
   public boolean originalEnabled;

   /**
    * Read from the "id" argument. It selects the config, album collection and selection store, and
    * is forwarded to every activity and child fragment started here.
    */
   public String collectionId;

   public MediaSelectionFragment mediaSelectionFragment;
   @Nullable
   public MatisseResultCallback callback;
   public SelectionManager selectionProvider;
   public CaptureManager captureManager;

   @Override
   public void onAttach(@NonNull Context context) {
      super.onAttach(context);
      // The activity is checked first, so it wins when both the activity and the parent fragment
      // implement the callback.
      if (context instanceof MatisseResultCallback) {
         this.callback = (MatisseResultCallback) context;
      } else if (getParentFragment() instanceof MatisseResultCallback) {
         this.callback = (MatisseResultCallback) getParentFragment();
      }
   }

   /**
    * Opens AlbumPreviewActivity on the tapped item with the current selection bundle. Its answer
    * returns to onActivityResult under code 23, the same code the preview button uses.
    */
   @Override public void F1(Album album, Item item, int adapterPosition) {
      Context context = getContext();
      if (context == null) {
         return;
      }
      Intent intent = new Intent(context, AlbumPreviewActivity.class);
      intent.putExtra("id", collectionId);
      intent.putExtra("extra_album", album);
      intent.putExtra("extra_item", item);
      intent.putExtra(EXTRA_DEFAULT_BUNDLE, selectionProvider.toBundle());
      intent.putExtra(EXTRA_RESULT_ORIGINAL_ENABLE, originalEnabled);
      startActivityForResult(intent, 23);
   }

   @Override public void M0() {
      cursorAdapter.swapCursor(null);
   }

   @Override public SelectionManager S() {
      return selectionProvider;
   }

   /**
    * Counts selected images whose size, converted by MediaSizeUtils.sizeInMb, is above
    * config.originalMaxSize; non-images are never counted. For example, images of 3 and 6 MB
    * against a limit of 5 give 1.
    */
   public final int countOverSizedImages() {
      int count = 0;
      int selectedCount = selectionProvider.count();
      for (int i = 0; i < selectedCount; i++) {
         Item item = selectionProvider.items()
               .get(i);
         if (item.isImage()) {
            float size = MediaSizeUtils.sizeInMb(item.size);
            if (size > config.originalMaxSize) {
               count++;
            }
         }
      }
      return count;
   }

   /**
    * Show current album content.
    *
    * @param album current album model.
    */
   public final void showAlbum(Album album) {
      // The empty view appears only for the all-media album when it is empty. An empty ordinary
      // album still gets a MediaSelectionFragment.
      if (album.isAll() && album.isEmpty()) {
         container.setVisibility(View.GONE);
         emptyView.setVisibility(View.VISIBLE);
      } else {
         container.setVisibility(View.VISIBLE);
         emptyView.setVisibility(View.GONE);
         // The new child replaces the old one under the tag "MediaSelectionFragment", which
         // onActivityResult uses to find it. commitAllowingStateLoss lets the replace run even
         // after state has been saved.
         mediaSelectionFragment = MediaSelectionFragment.S1(album, collectionId);
         getChildFragmentManager().beginTransaction()
               .replace(R.id.container, mediaSelectionFragment, "MediaSelectionFragment")
               .commitAllowingStateLoss();
      }
   }

   @Override
   public void onUpdate() {
      updateBottomBar();
      SelectionChangeListener listener = config.onSelectedListener;
      if (listener != null) {
         List<Uri> uris = selectionProvider.asListOfUri();
         List<String> paths = selectionProvider.asListOfPath();
         ((ImageSelectCallback) listener).onImagesSelected(uris, paths);
      }
   }

   /**
    * Sets the buttons from the selection count. A count of 0 disables preview and apply and shows
    * the default label. A count of 1 with config.isSingleSelection() true enables both and keeps
    * the default label. Any other count puts the number in the label, so 3 selected formats
    * button_apply with 3.
    */
   public final void updateBottomBar() {
      int selectedCount = selectionProvider.count();
      if (0 == selectedCount) {
         previewButton.setEnabled(false);
         applyButton.setEnabled(false);
         applyButton.setText(getString(R.string.button_apply_default));
      } else if (selectedCount == 1 && config.isSingleSelection()) {
         previewButton.setEnabled(true);
         applyButton.setText(R.string.button_apply_default);
         applyButton.setEnabled(true);
      } else {
         previewButton.setEnabled(true);
         applyButton.setEnabled(true);
         applyButton.setText(getString(R.string.button_apply, selectedCount));
      }

      // Apply is hidden when config.previewCheckable is false. This runs after its text and enabled
      // state were set, and nothing in this method makes it visible again.
      if (!config.previewCheckable) {
         applyButton.setVisibility(View.GONE);
      }

      if (config.originalable) {
         originalLayout.setVisibility(View.VISIBLE);
         originalCheck.setChecked(originalEnabled);
         // If an oversized image is selected while original is on, a dialog explains why and the
         // flag is switched off. This keeps the toggle from staying on with an image over the
         // limit.
         if (countOverSizedImages() > 0 && originalEnabled) {
            IncapableDialog incapableDialog = IncapableDialog.S1("", getString(R.string.error_over_original_size,
                  config.originalMaxSize));
            incapableDialog.show(getChildFragmentManager(), IncapableDialog.class.getName());

            originalCheck.setChecked(false);
            originalEnabled = false;
         }
      } else {
         originalLayout.setVisibility(View.INVISIBLE);
      }
   }

   /**
    * Swaps in the album cursor, then posts the default-album choice to the main thread so it runs
    * after this call returns. The position in albumCollection.d picks both the cursor row and the
    * spinner entry.
    */
   @Override public void Z(final Cursor cursor) {
      cursorAdapter.swapCursor(cursor);
      // select default album.
      new Handler(Looper.getMainLooper()).post(new Runnable() {
         @Override
         public void run() {
            cursor.moveToPosition(albumCollection.d);
            Context context = getContext();
            if (context == null) {
               return;
            }
            int position = albumCollection.d;
            albumSpinner.popupWindow.setSelection(position);
            albumSpinner.showSelectedAlbum(context, position);
            Album album = Album.valueOf(cursor);
            // For the all-media album, when SelectionSpec.getInstance(collectionId).capture is
            // true, the capture count is added before the album is shown. The same step repeats in
            // onItemSelected and after a media scan.
            if (album.isAll() && SelectionSpec.getInstance(collectionId).capture) {
               album.addCaptureCount();
            }
            showAlbum(album);
         }
      });
   }

   @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The orientation in config.orientation is applied only when
      // config.needOrientationRestriction() is true and an activity is attached.
      if (config.needOrientationRestriction()) {
         Activity activity = getActivity();
         if (activity != null) {
            activity.setRequestedOrientation(config.orientation);
         }
      }

      // Setup imageView
      ImageView imageView = view.findViewById(R.id.iv_back);
      imageView.setImageResource(R.drawable.matisse_close_black_24dp);
      imageView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if (callback != null) {
               callback.cancel();
            }
         }
      });

      // Setup capture
      if (config.capture) {
         // With config.capture true and config.captureStrategy null, view creation fails with a
         // RuntimeException.
         captureManager = new CaptureManager(getActivity(), this);
         CaptureStrategy strategy = config.captureStrategy;
         if (strategy == null) {
            throw new RuntimeException("Don't forget to set CaptureStrategy.");
         }
         captureManager.captureStrategy = strategy;
      }

      previewButton = view.findViewById(R.id.button_preview);
      applyButton = view.findViewById(R.id.button_apply);
      previewButton.setOnClickListener(this);
      applyButton.setOnClickListener(this);
      container = view.findViewById(R.id.container);
      emptyView = view.findViewById(R.id.empty_view);
      originalLayout = view.findViewById(R.id.originalLayout);
      originalCheck = view.findViewById(R.id.original);
      originalLayout.setOnClickListener(this);
      // The selection is restored before the first updateBottomBar, so the buttons match a
      // recreated selection; the original flag comes back from CHECK_STATE.
      selectionProvider.restore(savedInstanceState);
      if (savedInstanceState != null) {
         originalEnabled = savedInstanceState.getBoolean(CHECK_STATE);
      }
      updateBottomBar();
      Context context = getContext();
      // Without a context, the cursor adapter, the spinner and the album loading are not set up.
      if (context == null) {
         return;
      }

      cursorAdapter = new AlbumMediaCursorAdapter(context, null, false, collectionId);
      albumSpinner = new AlbumsSpinner(context);
      albumSpinner.onItemSelectedListener = this;
      albumSpinner.setSelectedTextView((TextView) view.findViewById(R.id.selected_album));
      View toolbar = view.findViewById(R.id.toolbar);
      albumSpinner.popupWindow.setAnchorView(toolbar);
      albumSpinner.setAdapter(cursorAdapter);
      albumCollection.b(getActivity(), this);
      albumCollection.d(savedInstanceState);
      albumCollection.a();
   }

   @SuppressLint("CheckResult")
   @Override
   public void capture() {
      // Requests the camera permission. The outcome goes to RoomEventConsumer, and errors go to
      // ResultConsumer.matisseErrorHandler.
      new PermissionRequester(this)
            .request("android.permission.CAMERA")
            .subscribe(new RoomEventConsumer(this), ResultConsumer.matisseErrorHandler);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);

      // Code 23 is the answer from AlbumPreviewActivity or SelectedPreviewActivity; any result
      // other than RESULT_OK leaves the selection unchanged.
      if (requestCode == 23) {

         if (resultCode != Activity.RESULT_OK) {
            return;
         }

         Bundle resultBundle = data.getBundleExtra("extra_result_bundle");
         ArrayList<Item> selected = resultBundle.getParcelableArrayList("state_selection");
         originalEnabled = data.getBooleanExtra(EXTRA_RESULT_ORIGINAL_ENABLE, false);
         int collectionType = resultBundle.getInt(STATE_COLLECTION_TYPE, 0);
         // If the preview's apply flag is set, the returned selection goes straight to the
         // callback. Otherwise it replaces the local selection, and the grid and the bar are
         // refreshed.
         if (data.getBooleanExtra(EXTRA_RESULT_APPLY, false)) {
            Intent result = new Intent();
            ArrayList<Uri> selectedUris = new ArrayList<>();
            ArrayList<String> selectedPaths = new ArrayList<>();
            if (selected != null) {
               for (Item item : selected) {
                  selectedUris.add(item.getContentUri());
                  // Each path is resolved in the same order as its URI, so index i in both lists
                  // is the same item.
                  selectedPaths.add(UriPathResolver.getPath(getContext(), item.getContentUri()));
               }
            }

            result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, selectedUris);
            result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, selectedPaths);
            result.putExtra(EXTRA_RESULT_ORIGINAL_ENABLE, originalEnabled);
            if (callback != null) {
               callback.deliverResult(result);
            }
         } else {
            // Replaces the selection outright rather than merging. The collection type is 0 when
            // the bundle lacks it.
            selectionProvider.overwrite(selected, collectionType);
            Fragment matchedFragment = getChildFragmentManager().findFragmentByTag("MediaSelectionFragment");
            if (matchedFragment instanceof MediaSelectionFragment) {
               MediaSelectionFragment fragment = (MediaSelectionFragment) matchedFragment;
               fragment.c.notifyDataSetChanged();
            }
            updateBottomBar();
         }
      } else if (requestCode == 24) {
         if (resultCode != Activity.RESULT_OK) {
            if (Build.VERSION.SDK_INT >= 29 && getContext() != null) {
               ContentResolver contentResolver = getContext().getContentResolver();
               contentResolver.delete(captureManager.currentPhotoUri, null, null);
            }
            // The action param is "video" when config.mimeTypeSet contains every MIME type from
            // MatisseMimeTypes.videoTypes(), and "photo" otherwise.
            AnalyticsReporter.report(
                  ReportActions.newActionBuilder("fail")
                        .actionParam(config.mimeTypeSet.containsAll(MatisseMimeTypes.videoTypes()) ? "video" : "photo") // capture result
                        .refer("post_capture")
                        .build()
            );
            return;
         }
         AnalyticsReporter.report(
               ReportActions.newActionBuilder("success")
                     .actionParam(config.mimeTypeSet.containsAll(MatisseMimeTypes.videoTypes()) ? "video" : "photo") // capture result
                     .refer("post_capture")
                     .build()
         );
         // Pass the captured media back through the callback.
         Uri contentUri = captureManager.currentPhotoUri;
         String path = captureManager.currentPhotoPath;
         // The MD5 of the captured file is added to MatisseActivity.s before the result is
         // delivered.
         String photoMd5 = Md5Utils.fileMd5(new File(path));
         MatisseActivity.s.add(photoMd5);
         // The capture result carries exactly one URI and its matching path.
         ArrayList<Uri> selected = new ArrayList<>();
         selected.add(contentUri);
         ArrayList<String> selectedPath = new ArrayList<>();
         selectedPath.add(path);
         Intent result = new Intent();
         result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, selected);
         result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, selectedPath);
         if (callback != null) {
            callback.deliverResult(result);
         }
         Activity activity = getActivity();
         if (activity == null) {
            return;
         }
         // After delivery the file is scanned. When the scan finishes, the album is rebuilt from
         // the adapter's current cursor and shown again.
         new MediaScanner(activity.getApplicationContext(), path, new MediaScanner.MediaScanCallback() {
            @Override
            public void onScanFinish() {
               Context context = getContext();
               Objects.toString(context);
               if (context == null) {
                  return;
               }
               Album album = Album.valueOf(cursorAdapter.getCursor());
               if (album.isAll() && SelectionSpec.getInstance(collectionId).capture) {
                  album.addCaptureCount();
               }
               showAlbum(album);
            }
         });
      }
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle args = getArguments();
      if (args != null) {
         // Without arguments, collectionId stays null, and that null is used for every lookup
         // below.
         this.collectionId = args.getString("id");
      }
      albumCollection = new AlbumCollection(collectionId);
      config = SelectionSpec.getInstance(collectionId);
      selectionProvider = new SelectionManager(getContext(), collectionId);
      boolean configFlag = config.hasInited;
   }

   @Nullable
   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
         @Nullable Bundle savedInstanceState) {
      // Inflates with the theme in config.themeId through a themed inflater, and applies the same
      // style to the context theme.
      inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), config.themeId));
      getContext().getTheme().applyStyle(config.themeId, true);
      return inflater.inflate(R.layout.activity_matisse, container, false);
   }

   @Override
   public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      // Stores the chosen position in albumCollection.d, which onSaveInstanceState saves and Z
      // reads. The Album is then read from that cursor row.
      albumCollection.d = position;
      Cursor c = cursorAdapter.getCursor();
      c.moveToPosition(position);
      Album value = Album.valueOf(c);
      if (value.isAll() && SelectionSpec.getInstance(collectionId).capture) {
         value.addCaptureCount();
      }
      showAlbum(value);
   }

   @Override
   public void onNothingSelected(AdapterView<?> parent) {
   }

   @Override
   public void onClick(View v) {
      // Preview opens SelectedPreviewActivity on the current selection only, and its answer also
      // returns under code 23.
      if (v.getId() == R.id.button_preview) {
         Context context = getContext();
         if (context == null) {
            return;
         }
         Intent intent = new Intent(context, SelectedPreviewActivity.class);
         intent.putExtra("id", collectionId);
         intent.putExtra(EXTRA_DEFAULT_BUNDLE, selectionProvider.toBundle());
         intent.putExtra(EXTRA_RESULT_ORIGINAL_ENABLE, originalEnabled);
         startActivityForResult(intent, 23);
      } else if (v.getId() == R.id.button_apply) {
         Intent intent = new Intent();
         // Apply hands the URIs and paths to the callback, cast to ArrayList because these Intent
         // methods take that type.
         intent.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION,
               (ArrayList) selectionProvider.asListOfUri());
         intent.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH,
               (ArrayList) selectionProvider.asListOfPath());
         intent.putExtra(EXTRA_RESULT_ORIGINAL_ENABLE, originalEnabled);
         if (callback != null) {
            callback.deliverResult(intent);
         }
      } else if (v.getId() == R.id.originalLayout) {
         // The original toggle is refused while any selected image is over the limit, and a dialog
         // shows the count and config.originalMaxSize; otherwise the flag flips.
         int count = countOverSizedImages();
         if (count > 0) {
            IncapableDialog incapableDialog = IncapableDialog.S1("", getString(R.string
                  .error_over_original_count, count, config.originalMaxSize));
            incapableDialog.show(getChildFragmentManager(), IncapableDialog.class.getName());
            return;
         }

         originalEnabled = !originalEnabled;
         originalCheck.setChecked(originalEnabled);
         Objects.requireNonNull(config);
      }
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == android.R.id.home) {
         return true;
      }
      return super.onOptionsItemSelected(item);
   }

   @Override
   public void onSaveInstanceState(@NonNull Bundle outState) {
      super.onSaveInstanceState(outState);
      // Saves the selection, the album position and the original flag, which onViewCreated and
      // albumCollection restore later.
      selectionProvider.saveInstanceState(outState);
      outState.putInt(STATE_CURRENT_SELECTION, albumCollection.d);
      outState.putBoolean(CHECK_STATE, originalEnabled);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Stops the album collection and clears config.onSelectedListener, so the listener on the
      // config for this collectionId is not called after destruction.
      albumCollection.c();
      SelectionSpec spec = config;
      spec.getClass();
      spec.onSelectedListener = null;
   }

   /**
    * Implemented by the host activity or parent fragment. cancel follows the close button, and
    * deliverResult receives every result Intent built here.
    */
   public interface MatisseResultCallback {
      void cancel();

      void deliverResult(Intent result);
   }
}
