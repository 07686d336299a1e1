/*
 * Where the template photo filler writes the pictures it compresses: compress_image in the app's
 * cache folder (an empty path would make the filler fall back to the external cache folder).
 */
package util;

import java.io.File;

import com.fentedex.common.BaseApp;

public final class StoragePaths {
    private StoragePaths() {
    }

    public static String folderPath() {
        return new File(BaseApp.getAppContext2().getCacheDir(), "compress_image").getPath();
    }
}
