/*
 * Watches the xcrash trace directory and parses a file once it is closed after writing, provided
 * its name contains ".trace.xcrash". It scans lines for the crash type, crash time and pid. If the
 * crash is an ANR for this process and more than ten seconds newer than the last one handled, it
 * stores that time in the shared AnrConfig and passes the path to the AnrReporter listener.
 * config.anrTime therefore keeps one ANR from being reported twice.
 */
package app.anr;

import android.os.FileObserver;
import android.os.Process;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;

public class TraceFileObserver extends FileObserver {

    public final AnrConfig config;

    public TraceFileObserver(AnrConfig config, String path, int mask) {
        super(path, mask);
        this.config = config;
    }

    @Override
    public void onEvent(int event, @Nullable String path) {
        // The event path is relative to the watched directory, so it is joined to the static trace
        // path.
        String logPath = AnrConfig.tracePath + "/" + path;
        Log.e("ANRDetector", "ANR xcrash file " + Integer.toHexString(event) + " " + logPath);
        if (logPath != null && logPath.contains(".trace.xcrash")) {
            // Only the close-after-write bit is handled, so a file that is still being written is
            // not parsed.
            if ((FileObserver.CLOSE_WRITE & event) > 0) {
                BufferedReader reader = null;
                String crahsTyep = null;
                long crashTime = 0;
                int pid = 0;
                try {
                    reader = new BufferedReader(new FileReader(logPath));
                    String line = reader.readLine();
                    boolean isAnr = false;
                    while (line != null) {
                        Log.e("ANRDetector", "ANR line= " + line);
                        if (line.startsWith("Crash type: ")) {
                            // 12 is the length of "Crash type: ", so only the value remains.
                            crahsTyep = line.substring(12);
                            Log.e("ANRDetector", "crahsTyep=" + crahsTyep);
                        } else if (line.startsWith("Crash time: ")) {
                            try {
                                // This drops 13 leading characters and the last one, then turns
                                // the ISO 'T' into a space. Parsing with a ParsePosition stops at
                                // the seconds, so any trailing text is ignored. A failed parse
                                // returns null and throws NullPointerException, which is caught
                                // here, leaving crashTime at 0.
                                String str = line.substring(13, line.length() - 1).replace("T", " ");
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                crashTime = df.parse(str, new ParsePosition(0)).getTime();
                                Log.e("ANRDetector", "crashTime=" + (crashTime - config.anrTime));
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                            }
                        } else if (line.startsWith("pid: ")) {
                            if (line.contains(">>")) {
                                // The pid is the leading number of the text from index 5 up to
                                // the character before ">>", trimmed.
                                String pidStr = line.substring(5, line.indexOf(">>") - 1).trim().split("[^0-9]", 2)[0];
                                try {
                                    pid = Integer.parseInt(pidStr);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                Log.e("ANRDetector", "pid=" + pid + " " + Process.myPid());
                            }
                        }
                        // This is checked after every line, so the scan stops as soon as all three
                        // fields qualify. With anrTime 5000, a crash parsed at 14000 is only 9000
                        // newer and is skipped; one at 16000 is reported.
                        if (crahsTyep != null && crahsTyep.contains("anr") &&
                                crashTime - config.anrTime > 10000 && pid == Process.myPid()) {
                            Log.e("ANRDetector", "get anr from fileobserver " + Thread.currentThread().getName());
                            // The time is stored before reporting, so later events for the same
                            // file fall inside the ten-second window.
                            config.anrTime = crashTime;
                            isAnr = true;
                            break;
                        }
                        line = reader.readLine();
                    }
                    if (isAnr && config.listener != null) {
                        ((AnrReporter) config.listener).reportTrace(logPath);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The reader is closed on every path, including parse exceptions caught above.
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
