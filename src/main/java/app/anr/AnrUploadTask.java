/*
 * Uploads a single given file through AnrUploader.uploadFile, which lets the uploader post the
 * next upload onto its handler thread.
 */
package app.anr;

import java.io.File;

public class AnrUploadTask implements Runnable {

    public final AnrUploader uploader;
    public final File file;

    public AnrUploadTask(AnrUploader uploader, File file) {
        this.uploader = uploader;
        this.file = file;
    }

    @Override
    public void run() {
        AnrUploader.uploadFile(uploader, file);
    }
}
