/*
 * Picks a target video height from the measured bandwidth, remote-config thresholds and a count of
 * recent playback freezes. pickVideoLevel maps bandwidth to an index into levelHeights and moves
 * one step lower when recordFreeze has logged enough freezes within the configured window.
 * recordFreeze and getRecentFreezeCount share freezeCount and lastFreezeTime, and the count is
 * treated as zero once that window has passed since the last freeze.
 */
package app.video2;

import android.text.TextUtils;

import com.fentedex.news.activity.BackgroundTask;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.atomic.AtomicInteger;

import app.util9.AppUtilHolder;
import app.util9.PrefsCache;

public class VideoQuality {
    // Video height per quality level; -1 keeps the original resolution
    public static final int[] levelHeights = {
        -1,
        480,
        360,
        240,
        144
    };

    /**
     * Freezes counted since the window last restarted; it is reset only inside recordFreeze.
     */
    public static final AtomicInteger freezeCount = new AtomicInteger(0);
    public static long lastFreezeTime = 0;

    public static int getRecentFreezeCount() {
        // The remote value is in seconds. With an interval of 60, a freeze 61000 ms ago makes this
        // return 0 even though freezeCount still holds the old number.
        if (System.currentTimeMillis() - lastFreezeTime > FirebaseRemoteConfig.getInstance().getLong("video_freeze_interval") * 1000L) {
            return 0;
        }
        return freezeCount.get();
    }

    public static int pickVideoLevel(long bandwidth) {
        // A positive debug value is returned as it is, not as an entry of levelHeights.
        int debugLevel = PrefsCache.getNewsPrefs().getInt("debug_video_level", 0);
        if (debugLevel > 0) {
            return debugLevel;
        }
        int level = 0;
        // Bandwidth above the original-quality threshold leaves level 0 (keep resolution) unless
        // the debug codec preference is set, in which case the lower tiers are checked anyway.
        if (bandwidth <= FirebaseRemoteConfig.getInstance().getLong("video_speed_origin") || !TextUtils.isEmpty(PrefsCache.getNewsPrefs().getString("debug_h265_h264", ""))) {
            if (bandwidth > FirebaseRemoteConfig.getInstance().getLong("video_speed_480p")) {
                level = 1;
            } else if (bandwidth > FirebaseRemoteConfig.getInstance().getLong("video_speed_360p")) {
                level = 2;
            } else if (bandwidth > FirebaseRemoteConfig.getInstance().getLong("video_speed_240p")) {
                level = 3;
            } else {
                level = 4;
            }
        }
        if (getRecentFreezeCount() >= FirebaseRemoteConfig.getInstance().getLong("video_freeze_count")) {
            level++;
        }
        // Clamps the index. For example, level 4 plus a freeze step gives 5, which is clamped to 4
        // and returns 144.
        return levelHeights[level >= levelHeights.length ? levelHeights.length - 1 : level];
    }

    public static void recordFreeze() {
        // A stale count is cleared first, so the first freeze after a quiet window counts as 1.
        if (System.currentTimeMillis() - lastFreezeTime > FirebaseRemoteConfig.getInstance().getLong("video_freeze_interval") * 1000L) {
            freezeCount.set(0);
        }
        freezeCount.incrementAndGet();
        lastFreezeTime = System.currentTimeMillis();
        if (PrefsCache.getNewsPrefs().getBoolean("recommend_debug", false)) {
            AppUtilHolder.postMain(BackgroundTask.JANK_REPORT);
        }
    }
}
