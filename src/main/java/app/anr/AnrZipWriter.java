/*
 * Saves report text as a single-entry zip under files/anr/ and uploads it. Given empty content, it
 * instead uploads the next file already waiting there. The archive is named from the current time
 * to the millisecond, and it is uploaded only if writing finishes without error.
 */
package app.anr;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class AnrZipWriter implements Runnable {

    public final AnrUploader uploader;
    public final String content;

    public AnrZipWriter(AnrUploader uploader, String content) {
        this.uploader = uploader;
        this.content = content;
    }

    @Override
    public void run() {
        File toUpload = null;

        // Null or empty content takes the else branch and retries leftover files instead of
        // writing a new archive.
        if (!TextUtils.isEmpty(content)) {
            Objects.requireNonNull(uploader);
            File file = new File(uploader.context.getFilesDir() + "/anr/anr_" +
                    new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS").format(new Date()) + ".zip");
            // If createNewFile fails, the error is only printed, and the exists check below then
            // skips writing.
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Log.e("ANRDetector", file.getName() + " prepare to write !");

            if (file.exists()) {
                FileOutputStream out = null;
                ZipOutputStream zipOut = null;
                try {
                    out = new FileOutputStream(file);
                    zipOut = new ZipOutputStream(out);
                    // "anr_<timestamp>.zip" holds a single entry named "anr_<timestamp>.txt".
                    ZipEntry entry = new ZipEntry(file.getName().replace(".zip", ".txt"));
                    zipOut.putNextEntry(entry);
                    // getBytes encodes with the platform default charset.
                    zipOut.write(content.getBytes());
                    zipOut.closeEntry();
                    zipOut.finish();
                    Log.e("ANRDetector", file.getName() + " write ok!");
                    // toUpload is set only after finish, so an archive whose write failed is not
                    // uploaded now, though it stays on disk where findNextFile can pick it up
                    // later.
                    toUpload = file;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (zipOut != null) {
                        try {
                            // Closing the zip stream also closes out, so the second close is only
                            // a fallback for when the zip stream was never created.
                            zipOut.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            if (toUpload != null) {
                Log.e("ANRDetector", "before upload file:" + toUpload.getName());
                AnrUploader.uploadFile(uploader, toUpload);
            }
        } else {
            // This branch calls the uploader directly without the null check used above.
            toUpload = uploader.findNextFile();
            if (toUpload != null) {
                Log.e("ANRDetector", "before upload next file:" + toUpload.getName());
                AnrUploader.uploadFile(uploader, toUpload);
            }
        }
    }
}
