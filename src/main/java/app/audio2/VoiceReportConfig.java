/*
 * Reads the voice report switch, minimum level and interval from Firebase Remote Config once, when
 * the class loads, into constants that stay fixed afterwards. lastReportTime is a mutable static
 * that other code can use to record when the last report happened. The interval value is stored
 * exactly as Remote Config returns it, with no unit conversion.
 */
package app.audio2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceReportConfig {

    public static final VoiceReportConfig INSTANCE = null;

    public static final boolean isEnabled;

    public static final long reportMinDecibel;

    public static final long reportIntervalMillis;
    public static long lastReportTime;

    static {
        boolean enabled = isEnabled = FirebaseRemoteConfig.getInstance().getBoolean("voice_report_enable");
        reportMinDecibel = FirebaseRemoteConfig.getInstance().getLong("voice_report_min");
        reportIntervalMillis = FirebaseRemoteConfig.getInstance().getLong("voice_report_interval");
        // log texts are built but not used
        Intrinsics.stringPlus("init LOW_DECIBEL_REPORT_MIN=", Boolean.valueOf(enabled));
        Intrinsics.stringPlus("init LOW_DECIBEL_REPORT_INTERVAL=", Long.valueOf(reportMinDecibel));
        Intrinsics.stringPlus("init LOW_DECIBEL_REPORT_ENABLE=", Long.valueOf(reportIntervalMillis));
    }
}
