/*
 * Shows a user's avatar full screen in a zoomable photo view, lets the viewer save it to storage
 * and, when the avatar belongs to the signed-in non-tourist user, lets them replace it. Each click
 * flow checks storage or camera permission first and, if missing, requests it under codes 1 to 3
 * so onRequestPermissionsResult can resume the same action once granted. A new picture comes from
 * the gallery or camera through ImagePicker and goes to AvatarCropActivity. After a successful
 * crop the avatar is reloaded from the account data and RESULT_OK is passed back to the caller.
 */
package com.fentedex.news.user;

import app.avatar.ImagePicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.AppUtils;
import com.fentedex.news.base.NewsBaseActivity;
import com.github.chrisbanes.photoview.PhotoView;
import com.galviza.britenex.R;

import java.util.concurrent.ConcurrentHashMap;

import app.country.CountryManager;
import app.country.InjectorHolder;
import app.imagesave.ImageSaveUtils;
import app.imagesave.SaveImageTask;
import app.util9.ImageLoader;

public class UserAvatarPreviewActivity extends NewsBaseActivity implements View.OnClickListener, ChangeAvatarDialogFragment.AvatarPickListener {

    /**
     * Avatar address from the launching intent; replaced after a successful crop and read by
     * downloadAvatar, so a save after changing the photo uses the new address.
     */
    public String imgUrl;
    /**
     * Set from KEY_IS_ME; together with the account's tourist flag it decides whether the
     * change-photo entry is shown.
     */
    public boolean isMe;

    public PhotoView photoView;

    /**
     * Base for permission request codes: plus 1 for saving, plus 2 for the camera, plus 3 for the
     * gallery, matched again in onRequestPermissionsResult.
     */
    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the language is applied by the time the layout inflates.
        InjectorHolder.getInstance().applyLanguage(this, CountryManager.getLanguage3());
        setContentView(R.layout.more_activity_user_avatar_preview);

        isMe = getIntent().getBooleanExtra("KEY_IS_ME", false);
        imgUrl = getIntent().getStringExtra("KEY_IMG_URL");

        ImageView ivBack = (AppCompatImageView) findViewById(R.id.iv_back);
        ImageView ivDownLoad = (AppCompatImageView) findViewById(R.id.iv_download);
        photoView = findViewById(R.id.photo_view);
        View changePhoto = findViewById(R.id.change_photo);

        // Hidden for other users' avatars and for tourist accounts, so only the signed-in owner
        // can open the change dialog.
        changePhoto.setVisibility(isMe && !AccountHelper.getInstance().isTourist ? View.VISIBLE : View.GONE);

        ivBack.setOnClickListener(this);
        ivDownLoad.setOnClickListener(this);
        changePhoto.setOnClickListener(this);

        // 预览大图
        if (!TextUtils.isEmpty(imgUrl)) {
            // The default drawable is passed for both placeholder slots; an empty address skips
            // loading and shows it directly.
            ImageLoader.loadImageWithPlaceholder(this, imgUrl, photoView, R.drawable.ic_follow_default, R.drawable.ic_follow_default);
        } else {
            photoView.setImageResource(R.drawable.ic_follow_default);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_download) {
            if (AppUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                downloadAvatar();
            } else {
                // Without permission the save waits for the result callback under code 1, and
                // nothing is saved if it is denied.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, DEFAULT_CODE + 1);
            }
        } else if (id == R.id.change_photo) {
            ChangeAvatarDialogFragment changeAvatarDialogFragment = new ChangeAvatarDialogFragment();
            Bundle bundle = new Bundle();
            // Turns off the dialog's view-photo choice, since this screen is already the full-size
            // view.
            bundle.putBoolean("KEY_SHOW_VIEW_PHOTO", false);
            changeAvatarDialogFragment.setArguments(bundle);
            // The dialog calls back into pickPhoto, takePhoto or onDialogDismissed through this
            // listener.
            changeAvatarDialogFragment.listener = this;
            changeAvatarDialogFragment.show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onViewPhoto() {

    }

    @Override
    public void onChooseAlbum() {
        if (AppUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ImagePicker.openGallery(this);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, DEFAULT_CODE + 3);
        }
    }

    @Override
    public void onTakePhoto() {
        // Both camera and storage are required; if either is missing, both are requested together
        // under code 2.
        if (AppUtils.hasPermission(this, Manifest.permission.CAMERA) && AppUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ImagePicker.openCamera(this);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, DEFAULT_CODE + 2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is handled as a gallery result whose picked Uri comes in data, 102 as a camera
        // result whose Uri is read back from ImagePicker; both hand the Uri to cropping under code
        // 11.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    Intent intent = new Intent(this, AvatarCropActivity.class);
                    intent.putExtra("KEY_IMG_URL", uri);
                    startActivityForResult(intent, 11);
                }
            }
        } else if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = ImagePicker.getCaptureUri(this);
                if (uri != null) {
                    Intent intent = new Intent(this, AvatarCropActivity.class);
                    intent.putExtra("KEY_IMG_URL", uri);
                    startActivityForResult(intent, 11);
                }
            }
        } else if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                // The new address is read from the account info, not from the result intent.
                imgUrl = AccountHelper.getInstance().accountInfo.avatar;
                if (!TextUtils.isEmpty(imgUrl)) {
                    ImageLoader.loadImageWithPlaceholder(this, imgUrl, photoView, R.drawable.ic_follow_default, R.drawable.ic_follow_default);
                } else {
                    photoView.setImageResource(R.drawable.ic_follow_default);
                }
                // Only set after a successful crop, so the caller sees RESULT_OK just when the
                // avatar was changed here.
                setResult(Activity.RESULT_OK);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == DEFAULT_CODE + 1) {
            // Starts false for an empty result array, as with a cancelled request; each entry
            // overwrites it and the loop stops at the first denial, so granted is true only if
            // every permission was granted, e.g. [GRANTED, DENIED] yields false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted = result == PackageManager.PERMISSION_GRANTED;
                if (!granted) {
                    break;
                }
            }
            if (granted) {
                downloadAvatar();
            }
        } else if (requestCode == DEFAULT_CODE + 2) {
            // Same all-granted check, here for camera plus storage; on success the camera opens
            // directly.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted = result == PackageManager.PERMISSION_GRANTED;
                if (!granted) {
                    break;
                }
            }
            if (granted) {
                ImagePicker.openCamera(this);
            }
        } else if (requestCode == DEFAULT_CODE + 3) {
            // Same all-granted check for storage; on success the gallery opens directly.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted = result == PackageManager.PERMISSION_GRANTED;
                if (!granted) {
                    break;
                }
            }
            if (granted) {
                ImagePicker.openGallery(this);
            }
        }
    }


    /**
     * Does nothing without an address; otherwise it reports a download button click for the
     * address before starting SaveImageTask.
     */
    public final void downloadAvatar() {
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        // Copying the field means the task gets the address from the moment of the click, even if
        // a later crop replaces imgUrl.
        String url = imgUrl;
        ImageSaveUtils.ImageSaveCallback callback = new ImageSaveUtils.ImageSaveCallback() {};
        ConcurrentHashMap<String, String> savingUrls = ImageSaveUtils.pendingTasks;
        if (!TextUtils.isEmpty(url)) {
            AnalyticsReporter.report(new Report.Builder().itemId(url).channelId("download").sid(null).actionParam(null).action("button_click").refer("micro_pic").build());
            // saves the image on a background thread
            new Thread(new SaveImageTask(url, this, false, null, null, callback)).start();
        }
    }
}
