/*
 * Deletes a file or a directory tree depth-first, children before their parent. It stops at the
 * first entry that fails, leaving the remaining entries in place.
 */
package app.util5;

import java.io.File;

public class FileUtils {

    public static boolean deleteRecursively(File f) {
        if (f == null) {
            return false;
        }
        if (f.isDirectory() && f.list() != null) {
            String[] listFiles = f.list();
            if (listFiles == null) {
                return false;
            }
            for (String name : listFiles) {
                boolean deleteRecursively = deleteRecursively(new File(f, name));
                if (!deleteRecursively) {
                    return false;
                }
            }

        }
        return f.delete();
    }
}
