/*
 * Appends one block of logged text to a log file, on the log executor's single thread so that
 * blocks keep their order.
 */
package app.dispatch;

import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class LogFileWriteTask implements Runnable {
    public final String filePath;
    public final String text;

    public LogFileWriteTask(String filePath, String text) {
        this.filePath = filePath;
        this.text = text;
    }

    @Override
    public void run() {
        try (FileOutputStream out = new FileOutputStream(filePath, true)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            out.write('\n');
        } catch (IOException e) {
            Log.e("MORE", "log write failed: " + e.getMessage());
        }
    }
}
