/*
 * Lazily created singleton that holds the ANR pieces: context, config, reporter callback and
 * LooperMonitor, plus a callback that logs and then deletes an xcrash trace file. Only
 * traceCallback and the start timestamps get values on construction; the other fields start null.
 */
package app.anr;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.util6.AppUtils;
import xcrash.ICrashCallback;

public class AnrDetector {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    public volatile static AnrDetector instance;

    public Context context;
    public AnrConfig config = null;

    public AnrCallback reporter;

    public LooperMonitor looperMonitor;

    public ICrashCallback traceCallback = new ICrashCallback() {
        @Override
        public void onCrash(String logPath, String emergency) throws Exception {
            Log.e("ANRDetector", logPath + " " + emergency);
            final File file = new File(logPath);
            if (file.exists()) {
                // The whole file is read into memory and logged before it is deleted, so each
                // trace is shown once.
                String didStr = AppUtils.readFileToString(file);
                Log.e("ANRDetector", didStr);
                file.delete();
            }
        }
    };
    public String processName;

    /**
     * Both start stamps are taken when the singleton is first constructed, not when the process
     * starts.
     */
    public final long startUptime = SystemClock.uptimeMillis();
    public final String startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date());

    public static AnrDetector getInstance() {
        if (instance == null) {
            synchronized (AnrDetector.class) {
                if (instance == null) {
                    instance = new AnrDetector();
                }
            }
        }
        return instance;
    }
}
