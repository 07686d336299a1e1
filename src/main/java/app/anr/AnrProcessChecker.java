/*
 * When the watchdog callback fires, this polls the system for an error-state entry for the current
 * process. If the system confirms that the process is not responding, it passes that entry to the
 * singleton's LooperMonitor as an ANR report. The detector's reporter supplies the Context, so it
 * must be an AnrReporter. Polling runs on the calling thread and blocks it for up to about 31
 * seconds.
 */
package app.anr;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.util.Log;

import java.util.List;

import xcrash.ICrashCallback;

public class AnrProcessChecker implements ICrashCallback {

    public final AnrDetector detector;

    public AnrProcessChecker(AnrDetector detector) {
        this.detector = detector;
    }

    @Override
    public void onCrash(String log, String emergency) throws Exception {
        // The cast throws ClassCastException if the reporter is any other AnrCallback.
        AnrReporter reporter = (AnrReporter) detector.reporter;
        Log.e("ANRDetector", "anrwatchdog maybe anr");
        Context context = reporter.context;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.ProcessErrorStateInfo processErrorStateInfo = null;

        // poll about once a second until the system reports this process as not responding
        long loopCount = 0;
        while (true) {
            // This can return null when no process is in an error state, so that case just falls
            // through to the next sleep.
            List<ActivityManager.ProcessErrorStateInfo> processes = manager.getProcessesInErrorState();
            if (processes != null) {
                for (ActivityManager.ProcessErrorStateInfo process : processes) {
                    if (process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && process.pid == Process.myPid()) {
                        processErrorStateInfo = process;
                        break;
                    }
                }
            }
            if (processErrorStateInfo != null) {
                break;
            }
            try {
                Thread.sleep(1000);
            } catch (Exception e1) {

            }
            loopCount++;
            // Each pass sleeps one second, so after the 31st sleep loopCount is 31 and polling
            // gives up.
            if (loopCount > 30L) {
                break;
            }
        }
        if (processErrorStateInfo != null) {
            Log.e("ANRDetector", "processErrorStateInfo " + processErrorStateInfo.shortMsg);
            // Only the system error info is sent; there is no trace text or message builder.
            AnrDetector.getInstance().looperMonitor.reportAnr(processErrorStateInfo, null, null);
        } else {
            Log.e("ANRDetector", "processErrorStateInfo is null");
        }
    }
}
