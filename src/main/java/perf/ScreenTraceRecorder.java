/*
 * Copies frame counts onto a performance Trace, logs them, and returns the same trace.
 */
package perf;

import com.google.firebase.perf.metrics.Trace;

import logging.PerfLogger;
import metrics.FrameCounts;

public class ScreenTraceRecorder {
    public static final PerfLogger logger = PerfLogger.getInstance();

    public static Trace recordCounters(Trace trace, FrameCounts counts) {
        // Each count is stored only when positive, so zero counts add no metric. For example, 120
        // total, 5 slow and 0 frozen frames write two metrics.
        int totalFrames = counts.totalFrames;
        if (totalFrames > 0) {
            trace.putMetric("", totalFrames);
        }
        int slowFrames = counts.slowFrames;
        if (slowFrames > 0) {
            trace.putMetric("", slowFrames);
        }
        int frozenFrames = counts.frozenFrames;
        if (frozenFrames > 0) {
            trace.putMetric("", frozenFrames);
        }
        logger.debug("Screen trace: " + trace.getName() + "" + counts.totalFrames + "" + counts.slowFrames + "" + counts.frozenFrames);
        return trace;
    }
}
