/*
 * The second step of editing the profile photo wall, after UserAlbumChooseFragment: the chosen
 * images (argument "album_images_path") are cropped one at a time in a uCrop view, with a row of
 * thumbnails to move between them. Tapping a thumbnail (AlbumThumbnailClickListener) crops and
 * saves the current image and selects the tapped one. Done crops the current image too and then
 * uploads every image (AlbumCropCallback schedules AlbumUploadTask); each upload reply
 * (AvatarUploadObserver) records the link, and once all links are in, the ordered list is saved as
 * the photo wall (AvatarSaveCallback closes the screen with RESULT_OK).
 *
 * Each crop is written to crop_<index>.jpg in the cache, so AlbumCropCallback reads the image's
 * slot back from the digit before the extension; saveCroppedUri then copies it to its own file, so
 * a later crop of the same slot never reads and writes one file.
 */
package com.fentedex.news.user;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.fentedex.news.base.NewsBaseFragment;
import com.fentedex.news.databinding.MoreFragmentAlbumCropFragmentBinding;
import com.fentedex.news.databinding.MoreLayoutAlbumCropPrevireItemBinding;
import com.galviza.britenex.R;
import com.yalantis.ucrop.view.GestureCropImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.avatar.AlbumCropCallback;
import app.avatar.AlbumThumbnailClickListener;
import app.avatar.DismissListener;
import app.util4.ToastUtils;

public class UserAlbumCropFragment extends NewsBaseFragment {

    public static final String KEY_IMAGES = "album_images_path";
    public static final Bitmap.CompressFormat COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
    private static final String CROP_DIR = "album_crop";

    public MoreFragmentAlbumCropFragmentBinding binding;
    public GestureCropImageView cropImageView;
    /** The images being edited, in photo wall order; a slot holds its saved crop once cropped. */
    public List<Uri> uris = new ArrayList<>();
    /** Upload replies: each image's uri to its link on the server. */
    public final Map<Uri, String> uploadedUrls = new HashMap<>();
    /** The links in image order, rebuilt on each upload run. */
    public final List<String> uploadedLinks = new ArrayList<>();
    /** One thumbnail per image; the selected one has a highlighted background. */
    public final List<View> thumbnails = new ArrayList<>();
    /** One mark per image under its thumbnail; the selected one is marked. */
    public final List<View> indicators = new ArrayList<>();
    /** The image in the crop view, or -1 when none. */
    public int selectedPosition = 0;
    /** The upload progress dialog while it shows; DismissListener clears it. */
    public Dialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            ArrayList<Uri> images = args.getParcelableArrayList(KEY_IMAGES);
            if (images != null) {
                uris = new ArrayList<>(images);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MoreFragmentAlbumCropFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cropImageView = binding.ucrop.getCropImageView();
        binding.backIcon.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.done.setOnClickListener(v -> onDone());

        AlbumThumbnailClickListener thumbnailClickListener = new AlbumThumbnailClickListener(this);
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        for (int i = 0; i < uris.size(); i++) {
            MoreLayoutAlbumCropPrevireItemBinding item =
                    MoreLayoutAlbumCropPrevireItemBinding.inflate(inflater, binding.cropArea, true);
            item.image.setOnClickListener(thumbnailClickListener);
            thumbnails.add(item.image);
            indicators.add(item.indicator);
            updateThumbnail(item.image, false, uris.get(i));
        }
        if (uris.isEmpty()) {
            selectedPosition = -1;
            return;
        }
        selectImage(0);
        thumbnails.get(0).setBackgroundColor(getResources().getColor(R.color.lightish_red));
        indicators.get(0).setSelected(true);
    }

    /** Crops the current image and, once it is saved, uploads them all. */
    private void onDone() {
        if (uris.isEmpty() || cropImageView == null) {
            return;
        }
        showLoading(true);
        int current = selectedPosition;
        if (current >= 0 && current < thumbnails.size()) {
            updateThumbnail(thumbnails.get(current), true, null);
        }
        cropImageView.cropAndSaveImage(COMPRESS_FORMAT, 90, new AlbumCropCallback(this, current, true));
    }

    /** Shows image position in the crop view; its crop is written to that slot's crop file. */
    public void selectImage(int position) {
        if (position < 0 || position >= uris.size() || cropImageView == null) {
            return;
        }
        selectedPosition = position;
        Uri output = Uri.fromFile(new File(cropDir(), "crop_" + position + ".jpg"));
        try {
            cropImageView.setImageUri(uris.get(position), output);
        } catch (Exception e) {
            showMessage(getString(R.string.avatar_failed));
        }
    }

    /**
     * Redraws one thumbnail: dimmed while its crop is being saved, at full strength otherwise, and
     * with image shown in it when one is given.
     */
    public void updateThumbnail(View thumbnail, boolean saving, @Nullable Uri image) {
        if (thumbnail == null) {
            return;
        }
        thumbnail.setAlpha(saving ? 0.5f : 1f);
        if (image != null && thumbnail instanceof ImageView && getContext() != null) {
            Glide.with(this).load(image).into((ImageView) thumbnail);
        }
    }

    /**
     * Copies the crop just written for slot index to a file of its own and returns that file's
     * uri; the crop's own uri comes back when the copy fails.
     */
    public Uri saveCroppedUri(Uri cropped, int index) {
        if (cropped == null || cropped.getPath() == null) {
            return cropped;
        }
        File target = new File(cropDir(), "album_" + index + "_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = new FileInputStream(new File(cropped.getPath()));
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            return cropped;
        }
        return Uri.fromFile(target);
    }

    private File cropDir() {
        File dir = new File(requireContext().getCacheDir(), CROP_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public void showLoading(boolean show) {
        if (show) {
            if (dialog == null && getActivity() != null) {
                ProgressDialog progress = new ProgressDialog(getActivity());
                progress.setMessage(getString(R.string.loading));
                progress.setCancelable(false);
                progress.setOnDismissListener(new DismissListener(this));
                dialog = progress;
                progress.show();
            }
        } else if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /** Ends the upload and tells the user why; an empty message only ends it. */
    public void showMessage(String message) {
        showLoading(false);
        if (message != null && !message.isEmpty()) {
            ToastUtils.showToast(message);
        }
    }

    @Override
    public void onDestroyView() {
        showLoading(false);
        super.onDestroyView();
    }
}
