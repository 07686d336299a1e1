/*
 * Holds the splash ad being shown, so that the splash screen can reach it and close it.
 */
package ads.offline;

import ads.nativead.NativeAdHolder;

public final class SplashCloser {
    public NativeAdHolder currentAd;

    public static final class Holder {
        public static final SplashCloser INSTANCE = new SplashCloser();

        private Holder() {
        }
    }
}
