/*
 * Computes push timing values in milliseconds. Each getter prefers the live server config, then
 * falls back to a stored preference, and then to a fixed default.
 */
package app.push2;

import app.bundle.AppUtils;

import com.transsion.push.bean.ConfigInfo;
import com.transsion.push.config.PushRepository;

public final class PushIntervals {

    public static long getUploadInterval() {
        int interval;
        // Wi-Fi and other networks read separate config fields and preference keys, so mobile
        // timing can be tuned apart from Wi-Fi.
        if ("wifi".equals(AppUtils.getNetworkCategory())) {
            ConfigInfo.Config config = PushRepository.getInstance().getConfig();
            if (config != null && config.uploadInterval > 0) {
                interval = config.uploadInterval;
            } else {
                interval = PushRepository.getInstance().getSpValue("app_upload_interval", -1);
                if (interval <= 0) {
                    // Neither source gave a positive value, so this uses 14400000 ms, which is
                    // four hours.
                    return 14400000L;
                }
            }
        } else {
            ConfigInfo.Config config = PushRepository.getInstance().getConfig();
            if (config != null && config.mobileUploadInterval > 0) {
                interval = config.mobileUploadInterval;
            } else {
                interval = PushRepository.getInstance().getSpValue("app_m_upload_interval", -1);
                if (interval <= 0) {
                    return 14400000L;
                }
            }
        }
        // Config and preferences hold seconds; for example, 3600 becomes 3600000 ms.
        return interval * 1000;
    }

    public static long getAlarmCheckInterval() {
        int interval;
        ConfigInfo.Config config = PushRepository.getInstance().getConfig();
        if (config != null && config.alarmCheckInterval > 0) {
            interval = config.alarmCheckInterval;
        } else {
            interval = PushRepository.getInstance().getSpValue("app_check_interval", -1);
            if (interval <= 0) {
                // The default alarm check interval is two hours.
                return 7200000L;
            }
        }
        return interval * 1000;
    }

    public static long getRetryInterval() {
        ConfigInfo.Config config = PushRepository.getInstance().getConfig();
        if (config != null && config.retryInterval > 0) {
            return config.retryInterval * 1000;
        }
        // Uses the config value in seconds when it is positive, and 20 seconds otherwise.
        return 20000L;
    }

    public static boolean isSelfDestroying() {
        int selfDestroying = PushRepository.getInstance().getSpValue("push_self_destroying",
                1);
        // Only a stored 2 turns this on; the default 1 and any other value mean off.
        return 2 == selfDestroying;
    }

    public static long getSelfDestroyingInterval() {
        // The value is stored in seconds and defaults to 86400, which is one day.
        return PushRepository.getInstance().getSpValue("push_self_destroying_interval",
                86400) * 1000;
    }

    public static long getTrackerReportInterval() {
        long interval = PushRepository.getInstance().getSpValue("tracker_report_interval", -1L);
        // Clamps the value to between 15 minutes and 24 hours, so the missing-value default of -1
        // becomes 900000 ms.
        interval = Math.max(900000L, interval);
        interval = Math.min(86400000L, interval);
        return interval;
    }
}
