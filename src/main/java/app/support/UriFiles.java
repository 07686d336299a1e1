/*
 * Files behind content uris: the shown file name, and a copy of the content in the app's cache
 * folder for an upload.
 */
package app.support;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class UriFiles {

    private UriFiles() {
    }

    /** The name the content provider shows for the uri, else its last path segment. */
    public static String getFileName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(0);
                if (name != null) {
                    return name;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri.getLastPathSegment();
    }

    /** Copies the uri's content to a new file in the cache folder, or gives null when it can't. */
    public static File copyUriToFile(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String name = getFileName(context, uri);
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + (name == null ? "file" : name));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The file the uri points at, copied to the cache when it has no path of its own. */
    public static File uriToFile(Context context, Uri uri) {
        File file = UriUtils.uri2File(uri);
        return file != null ? file : copyUriToFile(context, uri);
    }
}
