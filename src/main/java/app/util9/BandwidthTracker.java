/*
 * Keeps download-speed figures taken from the Facebook network connection class library.
 * startSampling2 and stopSampling2 mark the edges of a sampling window. After the window,
 * stopSampling2 reads the measured kbps, raises the peak kilobytes per second and, while sampling
 * is set, folds the reading into smoothedKbps. recordSample smooths durations the same way while
 * recording is set. All state is static and shared by every caller.
 */
package app.util9;

import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.DeviceBandwidthSampler;

import java.util.Locale;

public class BandwidthTracker {

    public static boolean sampling;
    public static boolean recording;
    public static int maxBytesPerSecond;
    public static int maxSampledBytesPerSecond;

    public static double smoothedKbps = -1;
    public static int sampleCount;
    /**
     * Evaluates to 20. After 20 samples, both averages switch to fixed 0.95 and 0.05 weights.
     */
    public static final int SMOOTHING_THRESHOLD = (int) Math.ceil(20 / 1 / 1);

    public static void recordSample(long duration) {
        if (recording) {
            // Averaging is done in the log domain, as a weighted geometric mean, so values must be
            // positive for a finite result. During the first samples the old value weighs
            // 0.95n/(n+1): at n = 1 that is 0.475 against 0.525 for the new sample. Past 20
            // samples, an old 1000 and a new 2000 give 1000 × 2^0.05, about 1035.
            if (sampleIndex > SMOOTHING_THRESHOLD) {
                smoothedSample = (long) Math.exp(0.95 * Math.log(smoothedSample) + 0.05 * Math.log(duration));
            } else if (sampleIndex > 0) {
                double w1 = (0.95 * sampleIndex) / (sampleIndex + 1.0);
                double w2 = (1.0 - w1);
                smoothedSample = (long) Math.exp(w1 * Math.log(smoothedSample) + w2 * Math.log(duration));
            } else {
                smoothedSample = duration;
            }
            sampleIndex++;
        }
    }

    public static long smoothedSample = 0l;
    public static int sampleIndex = 0;

    public static String getCurrentQuality() {
        Enum currentBandwidthQuality = ConnectionClassManager.getInstance().getCurrentBandwidthQuality();
        return currentBandwidthQuality != null ? currentBandwidthQuality.toString() : "unknown";
    }

    public static double getDownloadKbps() {
        return ConnectionClassManager.getInstance().getDownloadKBitsPerSecond();
    }

    public static String getDownloadSpeedText() {
        // This holds kilobytes per second: 1000 kbps formats as 125.00, and Locale.US keeps the
        // decimal point a dot.
        double bps = getDownloadKbps() / 8;
        return String.format(Locale.US, "%.2f", bps);
    }

    public static void startSampling2() {
        DeviceBandwidthSampler.getInstance().startSampling();
    }

    public static void stopSampling2() {
        DeviceBandwidthSampler.getInstance().stopSampling();
        double downloadKbps = getDownloadKbps();
        // The cast applies before the shift, so kbps is truncated and then divided by 8: 800.7
        // kbps gives 100.
        int currentKBps = (int) downloadKbps >> 3;
        if (currentKBps > maxBytesPerSecond) {
            maxBytesPerSecond = currentKBps;
        }

        if (sampling) {
            if (sampleCount > SMOOTHING_THRESHOLD) {
                smoothedKbps = Math.exp(0.95 * Math.log(smoothedKbps) + 0.05 * Math.log(downloadKbps));
            } else if (sampleCount > 0) {
                double w1 = (0.95 * sampleCount) / (sampleCount + 1.0);
                double w2 = (1.0 - w1);
                smoothedKbps = Math.exp(w1 * Math.log(smoothedKbps) + w2 * Math.log(downloadKbps));
            } else {
                // The first sample replaces the starting -1 outright, because the log formula
                // cannot take a negative value.
                smoothedKbps = downloadKbps;
            }
            sampleCount++;

            if (currentKBps > maxSampledBytesPerSecond) {
                maxSampledBytesPerSecond = currentKBps;
            }
        }
    }

}
