/*
 * Works out where a saved picture or video goes and returns a Uri for it. From API 29 up,
 * getMediaUri inserts a MediaStore row and returns its content Uri. Below that it returns a file
 * Uri in the public Movies or Pictures folder, and scanMediaFile then asks the media scanner to
 * index that file. getDownloadUri names a download by the Md5Utils hash of its url plus the url's
 * extension, and always puts it in the Movies folder.
 */
package app.util9;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

public class MediaFileUtils {
    public static File getMediaFile(String fileName, boolean isVideo) {
        String type = isVideo ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
        File destDir = Environment.getExternalStoragePublicDirectory(type);
        if (!destDir.exists()) {
            destDir.mkdir();
        }
        return new File(destDir, fileName);
    }

    public static Uri insertMediaUri(Context context, String fileName, boolean isVideo) {
        String state = Environment.getExternalStorageState();
        ContentResolver contentResolver = context.getContentResolver();

        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        contentValues.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
        contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
        String mimeType = isVideo ? "video/*" : "image/*";
        contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, mimeType);

        Uri destUri;
        // When external storage is not mounted, the row goes into the internal volume's table
        // instead, and the insert result is returned to the caller unchanged.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            destUri = contentResolver.insert(isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            destUri = contentResolver.insert(isVideo ? MediaStore.Video.Media.INTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI, contentValues);
        }
        return destUri;
    }

    public static Uri getMediaUri(Context context, String fileName, boolean isVideo) {
        return Build.VERSION.SDK_INT >= 29 ? insertMediaUri(context, fileName, isVideo) : Uri.fromFile(getMediaFile(fileName, isVideo));
    }

    public static Uri getDownloadUri(Context context, String url) {
        // The same url always gives the same name, so repeated downloads of one url resolve to one
        // file.
        String fileName = Md5Utils.stringMd5(url) + getFileExtension(url);
        return Uri.fromFile(getMediaFile(fileName, true));
    }

    public static String getFileExtension(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            // Only the last path segment is read, so a query or fragment never counts: a url whose
            // path ends in clip.mp4 gives .mp4. Because index must be above 0, a segment whose
            // only dot comes first, such as .mp4, gives an empty string. So do names with no dot,
            // empty input and any parse failure.
            String path = Uri.parse(url).getLastPathSegment();
            if (path != null) {
                int index = path.lastIndexOf('.');
                if (index > 0) {
                    return path.substring(index);
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    public static void scanMediaFile(Context context, Uri destUri) {
        // Android 10之前要执行扫描文件操作
        if (Build.VERSION.SDK_INT < 29) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, destUri));
        }
    }
}
