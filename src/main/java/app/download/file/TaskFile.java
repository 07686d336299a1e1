/*
 * Holds one File, taken unchanged from the dir argument; version is not stored.
 */
package app.download.file;

import java.io.File;

public class TaskFile {
    public final File file;

    public TaskFile(File dir, long version) {
        this.file = dir;
    }
}
