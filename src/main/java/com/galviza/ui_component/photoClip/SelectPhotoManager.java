/*
 * Lets an activity get an image by picking from the gallery, taking a camera photo, or cropping a
 * given uri, and reports the resulting uri through PhotoSelectCallback. pickPhoto requests a
 * permission for types 1 and 2, then launches the contract registered in the constructor.
 * createIntent builds the matching intent and remembers the type and the camera output uri, which
 * parseResult uses to tag the result. Registration happens in the constructor, so the manager must
 * be created before the activity reaches STARTED.
 */
package com.galviza.ui_component.photoClip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.PermissionUtils;

import java.io.File;
import java.util.List;

import core.LiveVersionInfo;

/**
 * Request types: 1 = pick from gallery, 2 = take a photo, 3 = crop the given uri.
 */
public final class SelectPhotoManager {

    public final ComponentActivity activity;
    /**
     * The result handler reads this field when a result arrives and skips notification when it is
     * null.
     */
    public PhotoSelectCallback callback;
    public ActivityResultLauncher<LiveVersionInfo<Integer, Uri>> launcher;

    public SelectPhotoManager(ComponentActivity activity, PhotoSelectCallback callback) {
        this.activity = activity;
        this.callback = callback;
        // The handler receives a (type, uri) pair. A null uri is reported as a cancel, type 3 as a
        // crop, and any other type as a chosen photo; for example, a camera shot returns (2,
        // pendingUri) and calls onPhotoChosen.
        launcher = activity.registerForActivityResult(new MyActivityResultContract(), result -> {
            if (result instanceof LiveVersionInfo) {
                LiveVersionInfo<?, ?> pic = (LiveVersionInfo<?, ?>) result;
                PhotoSelectCallback current = SelectPhotoManager.this.callback;
                if (pic.second != null) {
                    if (Integer.valueOf(3).equals(pic.first)) {
                        if (current != null) {
                            current.onPhotoCropped((Uri) pic.second);
                        }
                    } else {
                        if (current != null) {
                            current.onPhotoChosen((Uri) pic.second);
                        }
                    }
                } else {
                    if (current != null) {
                        current.onPhotoCanceled(null);
                    }
                }
            }
        });
    }

    /**
     * Only the crop flow uses uri, as the image to crop; the other flows carry it along unused.
     */
    public final void pickPhoto(int type, Uri uri) {
        if (type == 2) {
            PermissionUtils permissionRequest = PermissionUtils.permission("CAMERA");
            permissionRequest.callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    try {
                        // The launch waits for the grant callback, and denial ends the request
                        // without notifying the callback.
                        launcher.launch(new LiveVersionInfo<>(type, uri));
                    } catch (Exception ignored) {
                        // launch failures are ignored
                    }
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever,
                                     List<String> permissionsDenied) {

                }
            });
            permissionRequest.request();
        } else if (type == 1) {
            PermissionUtils permissionRequest = PermissionUtils.permission("STORAGE");
            permissionRequest.callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    try {
                        launcher.launch(new LiveVersionInfo<>(type, uri));
                    } catch (Exception ignored) {
                        // launch failures are ignored
                    }
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever,
                                     List<String> permissionsDenied) {

                }
            });
            permissionRequest.request();
        } else {
            // Type 3, or any other value, needs no permission and launches at once.
            try {
                launcher.launch(new LiveVersionInfo<>(type, uri));
            } catch (Exception ignored) {
                // launch failures are ignored
            }
        }
    }

    public interface PhotoSelectCallback {

        void onPhotoChosen(Uri uri);

        void onPhotoCropped(Uri cropUri);

        /**
         * 表示主动取消
         */
        void onPhotoCanceled(Uri uri);
    }

    /**
     * The contract is an inner class so the camera branch can use the manager's activity for the
     * FileProvider authority. Its fields carry state from createIntent to parseResult, so they
     * reflect only the latest launch.
     */
    public final class MyActivityResultContract
            extends ActivityResultContract<LiveVersionInfo<Integer, Uri>, Object> {
        public Integer requestType;
        public Uri pendingUri;

        @Override
        public Intent createIntent(Context context, LiveVersionInfo<Integer, Uri> input) {
            // A null input yields a null type, which falls through to the crop branch.
            requestType = input == null ? null : input.first;
            Intent intent;
            if (requestType != null && requestType == 1) {
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*"
                );
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else if (requestType != null && requestType == 2) {
                //拍照
                Uri imgUriOri;
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File avatarDir = new File(context.getCacheDir(), "capture");
                // The timestamp gives each capture its own file under cacheDir/capture.
                File out =
                        new File(avatarDir, "avatar_photo_" + System.currentTimeMillis() + ".jpg");
                if (!avatarDir.exists()) {
                    avatarDir.mkdirs();
                }
                out.deleteOnExit();
                //Android 7.0引入了一种限制，不允许在您的应用外部公开file://类型的URI。因此，您需要对应用进行以下修改。
                if (Build.VERSION.SDK_INT < 24) {
                    // Below API 24 the camera app gets a plain file uri; from API 24 on it gets a
                    // content uri under the package's fileprovider authority.
                    imgUriOri = Uri.fromFile(out);
                } else {
                    imgUriOri = FileProvider.getUriForFile(
                            activity,
                            activity.getPackageName() + ".fileprovider",
                            out
                    );
                }
                // The camera writes to this uri rather than returning it, so parseResult reads it
                // back from here.
                pendingUri = imgUriOri;
                intent = intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUriOri);
            } else {
                // Any type other than 1 or 2 opens PhotoClipActivity with the given uri as its
                // data.
                intent = new Intent(
                        context,
                        PhotoClipActivity.class
                ).setData(input != null ? input.second : null);
            }
            return intent;
        }

        @Override
        public Object parseResult(int resultCode, Intent intent) {
            LiveVersionInfo<Integer, Uri> pic;
            // On success the uri comes from the returned intent data, except for the camera, which
            // uses pendingUri. For example, a crop yields (3, the output uri set by
            // PhotoClipActivity).
            if (resultCode == Activity.RESULT_OK) {
                if (requestType != null && requestType == 1) {
                    pic = new LiveVersionInfo<>(
                            1,
                            intent != null ? intent.getData() : null);
                } else if (requestType != null && requestType == 2) {
                    pic = new LiveVersionInfo<>(
                            2,
                            pendingUri);
                } else {
                    pic = new LiveVersionInfo<>(
                            3,
                            intent != null ? intent.getData() : null);
                }
            } else {
                // A non-OK code keeps the type but carries a null uri, which the handler reports
                // as a cancel.
                if (requestType != null && requestType == 1) {
                    pic = new LiveVersionInfo<>(
                            1,
                            null);
                } else if (requestType != null && requestType == 2) {
                    pic = new LiveVersionInfo<>(
                            2,
                            null);
                } else {
                    pic = new LiveVersionInfo<>(
                            3,
                            null);
                }
            }
            return pic;
        }
    }
}
