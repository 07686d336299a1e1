/*
 * Stand-in for the splash ad service (ad services are not rebuilt): it serves no splash ads, so
 * isEnabled() answers false and there is no loader; the home screen then never opens the splash
 * over a foreground return.
 */
package app.listener;

import android.content.Context;

public final class SplashAdManager {
    private static final SplashAdManager INSTANCE = new SplashAdManager();

    /** The loader of the splash ad slot; null while no ad service is present. */
    public SplashAdLoader adLoader;

    public static SplashAdManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return false;
    }

    /** Loads and answers for the ad of one slot, e.g. "splash_ad". */
    public interface SplashAdLoader {
        boolean isReady(String slot);

        void preload(Context context, String slot, Object listener);
    }
}
