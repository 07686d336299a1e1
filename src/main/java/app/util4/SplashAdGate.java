/*
 * Decides whether a splash ad may show, passing when either a random draw against the caller's
 * probability succeeds or a remote-configured gap in hours has passed since the time stored in
 * preferences.
 */
package app.util4;

import app.util9.PrefsCache;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Random;

public class SplashAdGate {
    public static final int NONE = 0;

    public static boolean shouldShowSplashAd(float probability) {
        // Probability
        boolean byProbability = false;
        if (probability > 0 &&
                (probability >= 1 ||
                        (new Random().nextInt(10000) <= probability * 10000))) {
            byProbability = true;
        }

        // Interval
        long interval;
        long remoteInterval = FirebaseRemoteConfig.getInstance().getLong("splash_native_ad_interval_time");
        if (remoteInterval > 0) {
            interval = remoteInterval;
        } else {
            interval = 12;
        }
        long lastTime = PrefsCache.getKeyValuePrefs().getLong("splash_ad_last_show_time", 0);
        // With the default 12 hours the check needs 43,200,000 ms since the stored time; a missing
        // time reads as 0, so it passes.
        boolean byInterval = System.currentTimeMillis() - interval * 60 * 60 * 1000 >= lastTime;

        return byProbability || byInterval;
    }
}
