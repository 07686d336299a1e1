/*
 * Reads an ANR trace file into a string and forwards it to the singleton's LooperMonitor as the
 * trace text of a new report.
 */
package app.anr;

import android.app.ActivityManager;
import android.content.Context;

import java.io.File;

import app.util6.AppUtils;

public class AnrReporter implements AnrCallback {
    public Context context;

    public AnrReporter(Context context) {
        this.context = context;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }


    public void reportTrace(String log) {
        final File file = new File(log);
        String str = null;
        if (file.exists()) {
            // If the file is missing, str stays null and the report still goes out, just without
            // trace text.
            str = AppUtils.readFileToString(file);
        }
        AnrDetector.getInstance().looperMonitor.reportAnr(null, null, str);
    }

}
