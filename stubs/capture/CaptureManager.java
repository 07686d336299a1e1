/*
 * Stand-in for Matisse's MediaStoreCompat (com.zhihu.matisse, the image picker, which no registry
 * serves) under the code's name: the picker's camera capture. It makes the file the camera app
 * writes to (in the strategy's folder, shared through its FileProvider authority), keeps its path
 * and uri, and starts the camera for a picture or a video, answering the host under requestCode.
 */
package capture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CaptureManager {
    private final WeakReference<Activity> activity;
    private final WeakReference<Fragment> fragment;
    public CaptureStrategy captureStrategy;
    public Uri currentPhotoUri;
    public String currentPhotoPath;

    public CaptureManager(Activity activity, Fragment fragment) {
        this.activity = new WeakReference<>(activity);
        this.fragment = new WeakReference<>(fragment);
    }

    public void dispatchCaptureIntent(Context context, int requestCode) {
        dispatch(context, MediaStore.ACTION_IMAGE_CAPTURE, "JPEG", ".jpg", requestCode);
    }

    public void dispatchVideoCaptureIntent(Context context, int requestCode) {
        dispatch(context, MediaStore.ACTION_VIDEO_CAPTURE, "VIDEO", ".mp4", requestCode);
    }

    private void dispatch(Context context, String action, String prefix, String suffix, int requestCode) {
        Intent intent = new Intent(action);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return;
        }
        File file;
        try {
            file = createFile(context, prefix, suffix);
        } catch (IOException e) {
            return;
        }
        currentPhotoPath = file.getAbsolutePath();
        currentPhotoUri = FileProvider.getUriForFile(context, captureStrategy.authority, file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, currentPhotoUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Fragment host = fragment.get();
        if (host != null) {
            host.startActivityForResult(intent, requestCode);
        } else if (activity.get() != null) {
            activity.get().startActivityForResult(intent, requestCode);
        }
    }

    /** A new file in the strategy's folder: public pictures (before Android 10) or the app's own. */
    private File createFile(Context context, String prefix, String suffix) throws IOException {
        File root = captureStrategy.isPublic && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = captureStrategy.directory != null ? new File(root, captureStrategy.directory) : root;
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("can't make " + dir);
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file = new File(dir, prefix + "_" + stamp + suffix);
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("can't make " + file);
        }
        return file;
    }
}
