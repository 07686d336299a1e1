/*
 * A download stopped because external storage is not mounted or has 200 MB or less free.
 */
package app.download4;

public class StorageFullException extends DownloadException {
    public StorageFullException() {
        super("storage full", 0);
    }
}
