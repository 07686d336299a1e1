/*
 * Stand-in: the Hisavana ad SDK's file helper (not served) under the code's name: whether a local
 * file (an offline ad page) is there.
 */
package files;

import java.io.File;

public final class PathUtils {
    private PathUtils() {
    }

    public static boolean exists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }
}
