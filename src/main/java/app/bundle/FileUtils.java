/*
 * File checks: whether a path exists, and whether a file decodes as an image.
 */
package app.bundle;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;

public class FileUtils {

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** Reads only the bounds, so a file counts as an image when the decoder finds a size. */
    public static boolean isImageFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 && options.outHeight > 0;
    }
}
