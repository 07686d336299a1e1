/*
 * Opens the system gallery (request code 101) or camera (request code 102) for an avatar image;
 * openCamera keeps the output file in the static captureFile so getCaptureUri can rebuild the same
 * URI when the result comes back.
 */
package app.avatar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;

import java.io.File;

public class ImagePicker {

    public static File captureFile;

    public static void openGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, 101);
        }
    }

    public static Uri getCaptureUri(Context context) {
        // Null until openCamera has run in this process.
        if (captureFile == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(captureFile);
        }
        // The authority, package name plus ".fileprovider", has to match the one openCamera used.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", captureFile);
    }

    public static void openCamera(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        int n = App.DEFAULT_VALUE;
        // Photos go to a capture folder in the app cache, created on first use.
        File dir = new File(BaseApp.getAppContext().getCacheDir(), "capture");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Set before a camera app is resolved, so it is replaced even when none is found.
        captureFile = new File(dir, "avatar_photo_" + System.currentTimeMillis() + ".jpg");

        Uri saveUri;
        // Below Android N a plain file URI is passed; from N on a FileProvider content URI is
        // used, since file URIs may not be shared with other apps there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            saveUri = Uri.fromFile(captureFile);
        } else {
            saveUri = FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".fileprovider", captureFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, saveUri);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, 102);
        }
    }
}
