/*
 * Stand-in for uCrop (com.yalantis.ucrop), which no registry serves at a version built on androidx
 * (the served 2.2.0 uses the old support library and has no UCropFragment): the crop
 * screen as a fragment: it shows the source picture in a crop view, and cropAndSaveImage writes
 * the crop to the destination and hands the host (a UCropFragmentCallback) the result.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.UCropView;

import java.io.IOException;

public class UCropFragment extends Fragment {
    public static class UCropResult {
        public final int mResultCode;
        public final Intent mResultData;

        public UCropResult(int resultCode, Intent resultData) {
            this.mResultCode = resultCode;
            this.mResultData = resultData;
        }
    }

    private GestureCropImageView cropImageView;

    static UCropFragment newInstance(Bundle args) {
        UCropFragment fragment = new UCropFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        UCropView view = new UCropView(inflater.getContext());
        cropImageView = view.getCropImageView();
        Bundle args = requireArguments();
        cropImageView.setTargetAspectRatio(args.getFloat(UCrop.EXTRA_ASPECT_RATIO, 0));
        cropImageView.setMaxResultImageSizeX(args.getInt(UCrop.EXTRA_MAX_SIZE_X, 0));
        cropImageView.setMaxResultImageSizeY(args.getInt(UCrop.EXTRA_MAX_SIZE_Y, 0));
        try {
            cropImageView.setImageUri(args.getParcelable(UCrop.EXTRA_INPUT_URI), args.getParcelable(UCrop.EXTRA_OUTPUT_URI));
        } catch (IOException e) {
            finish(new UCropResult(Activity.RESULT_CANCELED, new Intent().putExtra(UCrop.EXTRA_ERROR, e)));
        }
        return view;
    }

    public void cropAndSaveImage() {
        if (cropImageView == null) {
            return;
        }
        UCropFragmentCallback host = host();
        if (host != null) {
            host.loadingProgress(true);
        }
        cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                Intent data = new Intent()
                        .putExtra(UCrop.EXTRA_OUTPUT_URI, resultUri)
                        .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, imageWidth)
                        .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, imageHeight);
                finish(new UCropResult(Activity.RESULT_OK, data));
            }

            @Override
            public void onCropFailure(Throwable t) {
                finish(new UCropResult(Activity.RESULT_CANCELED, new Intent().putExtra(UCrop.EXTRA_ERROR, t)));
            }
        });
    }

    private void finish(UCropResult result) {
        UCropFragmentCallback host = host();
        if (host != null) {
            host.loadingProgress(false);
            host.onCropFinish(result);
        }
    }

    private UCropFragmentCallback host() {
        if (getParentFragment() instanceof UCropFragmentCallback) {
            return (UCropFragmentCallback) getParentFragment();
        }
        return getActivity() instanceof UCropFragmentCallback ? (UCropFragmentCallback) getActivity() : null;
    }
}
