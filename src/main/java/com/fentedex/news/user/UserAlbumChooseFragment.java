/*
 * A photo-picking screen that embeds a MatisseFragment as a child and shows chosen images in a
 * horizontal, reorderable strip above it. onCreateView fills a selection spec obtained from a_2.a
 * with a generated id and passes only that id to the child through its "id" argument. cancel() and
 * deliverResult() implement MatisseFragment.MatisseResultCallback; the picker's own apply button
 * is hidden, since Next takes its place. The Next button reflects selectedImages. Tapping it
 * takes the URIs from the child fragment and replaces the activity's root content with
 * UserAlbumCropFragment.
 */
package com.fentedex.news.user;

import app.avatar.AlbumObserver;
import app.avatar.ImageSelectCallback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.adapter.UserAlbumChooseImagePreviewAdapter;
import com.fentedex.news.base.NewsBaseFragment;
import com.fentedex.news.databinding.MoreFragmentUserAlbumChooseBinding;
import com.galviza.britenex.R;
import com.zhihu.matisse.ui.MatisseFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import picker.MatisseMimeTypes;

import app.util9.DensityUtils;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import selection.SelectionSpec;
import engine.DefaultImageEngine;

import app.core2.AppInfo;

public class UserAlbumChooseFragment extends NewsBaseFragment implements MatisseFragment.MatisseResultCallback, View.OnClickListener {

    public MoreFragmentUserAlbumChooseBinding binding;

    public MatisseFragment matisseFragment;

    public UserAlbumChooseImagePreviewAdapter imageAdapter;

    public static final Integer requestCode = 1002;

    /**
     * Its size drives updateNextButton's label and clickability.
     */
    public final List<String> selectedImages = new LinkedList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_fragment_user_album_choose, container, false);
        binding = MoreFragmentUserAlbumChooseBinding.bind(view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rcImageView.setLayoutManager(linearLayoutManager);
        // selectedImages goes to the adapter, and the ItemTouchHelper callback wraps the same
        // adapter, so drag gestures on the strip go through it.
        imageAdapter = new UserAlbumChooseImagePreviewAdapter(getContext(), selectedImages);
        imageAdapter.registerAdapterDataObserver(new AlbumObserver(this));
        binding.rcImageView.setAdapter(imageAdapter);

        UserAlbumEditItemTouchHelperCallback userAlbumEditItemTouchHelperCallback = new UserAlbumEditItemTouchHelperCallback(imageAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(userAlbumEditItemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(binding.rcImageView);

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        MatisseFragment matisseFragment;
        final FragmentActivity activity = getActivity();
        final Fragment fragment = this;

        WeakReference<Activity> contextWeakReference = new WeakReference<>(activity);
        WeakReference<Fragment> fragmentWeakReference = new WeakReference<>(fragment);
        // The spec id is the mime type name of each entry joined in iteration order, followed by
        // the text "true".
        Set<MatisseMimeTypes> mimeTypes = MatisseMimeTypes.imageTypes();
        StringBuilder builder = new StringBuilder();
        for (MatisseMimeTypes type : mimeTypes) {
            builder.append(type.mimeTypeName);
        }
        String id = builder.append(true).toString();
        SelectionSpec selectionSpec = SelectionSpec.getInstance(id);
        // A full set of starting values; the mime types, exclusivity, orientation, countable,
        // capture, capture strategy, max selectable, grid size, image engine, single type, preview
        // check and thumbnail scale are assigned again further down, and those later values stay.
        selectionSpec.mimeTypeSet = null;
        selectionSpec.mediaTypeExclusive = true;
        selectionSpec.showSingleMediaType = false;
        selectionSpec.themeId = R.style.Matisse_Zhihu;
        selectionSpec.orientation = 0;
        selectionSpec.countable = false;
        selectionSpec.maxSelectable = 1;
        selectionSpec.maxImageSelectable = 0;
        selectionSpec.maxVideoSelectable = 0;
        selectionSpec.filters = null;
        selectionSpec.capture = false;
        selectionSpec.captureStrategy = null;
        selectionSpec.spanCount = 3;
        selectionSpec.gridExpectedSize = 0;
        selectionSpec.thumbnailScale = 0.5f;
        selectionSpec.imageEngine = new DefaultImageEngine();
        selectionSpec.hasInited = true;
        selectionSpec.originalable = false;
        selectionSpec.autoHideToolbar = false;
        selectionSpec.originalMaxSize = Integer.MAX_VALUE;
        selectionSpec.showPreview = true;
        selectionSpec.previewCheckable = true;
        selectionSpec.pickMode = 1;

        selectionSpec.id = id;
        selectionSpec.mimeTypeSet = mimeTypes;
        selectionSpec.mediaTypeExclusive = true;
        selectionSpec.orientation = -1;
        selectionSpec.countable = true;
        selectionSpec.capture = true;
        CaptureStrategy captureStrategy = new CaptureStrategy(true, AppInfo.packageName + ".fileprovider", "capture");
        selectionSpec.captureStrategy = captureStrategy;

        // maxImageSelectable and maxVideoSelectable were set to 0 above, so this check passes
        // here; it stops the setup only if either held a positive value before maxSelectable is
        // assigned.
        if (selectionSpec.maxImageSelectable > 0 || selectionSpec.maxVideoSelectable > 0) {
            throw new IllegalStateException("already set maxImageSelectable and maxVideoSelectable");
        }
        // This 3 is the same number updateNextButton shows as the denominator of its label.
        selectionSpec.maxSelectable = 3;
        // 90dp is converted to pixels for the current screen through DensityUtils before it is
        // stored in gridExpectedSize.
        int px = DensityUtils.dp2px(requireContext(), 90);

        selectionSpec.gridExpectedSize = px;
        selectionSpec.orientation = 1;
        selectionSpec.imageEngine = new DefaultImageEngine();
        selectionSpec.showSingleMediaType = true;
        selectionSpec.previewCheckable = false;
        selectionSpec.onSelectedListener = new ImageSelectCallback(this);
        selectionSpec.thumbnailScale = 0.87f;

        requestCode.intValue();
        matisseFragment = null;
        // If getActivity() returned null, matisseFragment stays null.
        Activity context = contextWeakReference.get();
        if (context != null) {
            matisseFragment = new MatisseFragment();
            Bundle args = new Bundle();
            args.putString("id", selectionSpec.id);
            matisseFragment.setArguments(args);
        }
        this.matisseFragment = matisseFragment;

        // When no child was created, this throws NullPointerException before the transaction is
        // used.
        Objects.requireNonNull(this.matisseFragment);

        Fragment restored = fragmentManager.findFragmentById(R.id.view_images_choose);
        if (restored instanceof MatisseFragment) {
            this.matisseFragment = (MatisseFragment) restored;
        } else {
            transaction.add(R.id.view_images_choose, this.matisseFragment);
        }
        // The add is queued and does not run inside this call; commitAllowingStateLoss also avoids
        // the exception that commit() throws after state has been saved.
        transaction.commitAllowingStateLoss();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The null checks let this step be skipped when there is no child or its i field is still
        // unset.
        if (null != matisseFragment && null != matisseFragment.applyButton) {
            matisseFragment.applyButton.setVisibility(View.GONE);
        }
        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsReporter.report(new Report.Builder().action("choice_photo").build());
                // The chosen URIs come from the child fragment through matisseFragment.selectionProvider,
                // not from selectedImages.
                List<Uri> currentImagesUri = matisseFragment.selectionProvider.asListOfUri();
                new StringBuilder().append("UserAlbumChooseFragment currentImagesUri").append(currentImagesUri);
                FragmentActivity activity = requireActivity();
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // putParcelableArrayList needs an ArrayList, hence the cast.
                ArrayList<Uri> images = (ArrayList<Uri>) currentImagesUri;
                Fragment fragment;
                // With nothing chosen, no fragment is built and the tap does nothing.
                if (images.size() == 0) {
                    fragment = null;
                } else {
                    fragment = new UserAlbumCropFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("album_images_path", images);
                    fragment.setArguments(bundle);
                }
                if (fragment != null) {
                    // The crop fragment replaces whatever fills activity_root in the activity's
                    // own manager and receives the URIs under "album_images_path".
                    transaction.replace(R.id.activity_root, fragment);
                    transaction.commitAllowingStateLoss();
                }
            }
        });
        updateNextButton();

    }

    @Override
    public void deliverResult(Intent result) {
    }

    /**
     * With an empty list the button reads "Next", uses the plain background and is not clickable.
     * With two images, for example, it reads "Next(2/3)" and uses the highlighted background.
     */
    public final void updateNextButton() {

        if (selectedImages.size() == 0) {
            binding.tvNext.setText("Next");
            binding.tvNext.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_circle_bg_23dp));
            binding.tvNext.setClickable(false);
        } else {
            binding.tvNext.setClickable(true);
            binding.tvNext.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_watermelon_bg_23dp));
            binding.tvNext.setText(String.format("Next(%d/%d)", selectedImages.size(), 3));
        }
    }

    @Override
    public void cancel() {
        // Cancelling the picker behaves like pressing back in the host activity.
        requireActivity().onBackPressed();
    }

    @Override
    public void onClick(View v) {

    }
}
