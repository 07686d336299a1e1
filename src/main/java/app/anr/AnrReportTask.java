/*
 * Runs on the uploader's thread: writes one ANR report's text to a new file in the app's anr
 * folder, then uploads it (AnrUploader.uploadFile goes on with any other files left there).
 */
package app.anr;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class AnrReportTask implements Runnable {
    public final AnrUploader uploader;
    public final String report;

    public AnrReportTask(AnrUploader uploader, String report) {
        this.uploader = uploader;
        this.report = report;
    }

    @Override
    public void run() {
        File dir = new File(uploader.context.getFilesDir() + "/anr/");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        File file = new File(dir, "anr_" + System.currentTimeMillis() + ".txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(report.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("ANRDetector", "write report failed", e);
            return;
        }
        AnrUploader.uploadFile(uploader, file);
    }
}
