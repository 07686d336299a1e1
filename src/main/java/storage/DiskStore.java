/*
 * One cache folder on disk, which a disk cache is opened in.
 */
package storage;

import java.io.File;

public class DiskStore {
    public final File directory;

    public DiskStore(File directory) {
        this.directory = directory;
    }
}
