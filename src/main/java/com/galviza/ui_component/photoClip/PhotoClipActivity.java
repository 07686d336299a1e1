/*
 * Hosts a square image crop screen. onCreate reads the source image from the intent data and
 * embeds a crop fragment in the container, and the done view asks that fragment to crop and save.
 * The fragment reports through onCropFinish, which returns the output uri as the activity result
 * and closes the screen. The binding is built lazily on the first getBinding call, so
 * setContentView in onCreate is what inflates the layout.
 */
package com.galviza.ui_component.photoClip;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;
import com.galviza.ui_component.databinding.ActivityPhotoClipBinding;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.UCropFragmentCallback;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;

import titlebar.TitleBarUtils;

public final class PhotoClipActivity extends AppCompatActivity implements UCropFragmentCallback {

    /**
     * Looks up container, done and title_bar in that order, tracking the current id so the
     * exception names the first missing view. The title bar's FrameLayout serves as both the root
     * and the single view of its binding.
     */
    public final Lazy<ActivityPhotoClipBinding> bindingDelegate = LazyKt.lazy(() -> {
        View view = getLayoutInflater().inflate(R.layout.activity_photo_clip, null, false);
        // id reported when a required child view is missing
        int missingId = R.id.container;
        FrameLayout container = ViewBindings.findChildViewById(view, R.id.container);
        if (container != null) {
            missingId = R.id.done;
            TextView done = ViewBindings.findChildViewById(view, R.id.done);
            if (done != null) {
                missingId = R.id.title_bar;
                View titleBar = ViewBindings.findChildViewById(view, R.id.title_bar);
                if (titleBar != null) {
                    FrameLayout titleBarRoot = (FrameLayout) titleBar;
                    LayoutTitleBarHolderBinding titleBarBinding =
                            new LayoutTitleBarHolderBinding(titleBarRoot, titleBarRoot);
                    return new ActivityPhotoClipBinding((ConstraintLayout) view, container, done, titleBarBinding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    });

    public final ActivityPhotoClipBinding getBinding() {
        return bindingDelegate.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        TitleBarUtils.addTitleBarToActivity(this, 0, null, null, 7);
        Uri uri = getIntent().getData();
        // With no source uri there is nothing to crop, so the activity closes without setting a
        // result.
        if (uri == null) {
            finish();
            return;
        }
        UCrop.Options uCropSetting = new UCrop.Options();
        uCropSetting.setHideBottomControls(true);
        Uri destinationUri =
                Uri.fromFile(new File(getCacheDir(), "crop_avatar_tmp" + ".jpg"));
        UCropFragment uCropFragment = UCrop
                .of(uri, destinationUri)
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(720, 720)
                .withOptions(uCropSetting)
                .getFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, uCropFragment);
        transaction.commitAllowingStateLoss();
        // The listener captures the same fragment instance placed in the container above.
        getBinding().done.setOnClickListener(v -> uCropFragment.cropAndSaveImage());
    }

    @Override
    public void loadingProgress(boolean showLoader) {
    }

    @Override
    public void onCropFinish(UCropFragment.UCropResult result) {
        // A null result, or any code other than RESULT_OK, is returned as RESULT_CANCELED.
        boolean isSuccess = result != null && result.mResultCode == RESULT_OK;
        if (isSuccess) {
            Intent intent = new Intent();
            intent.setData((Uri) result.mResultData.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI));
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
