/*
 * Stand-in: the Hisavana ad SDK's record of the ad last clicked (not served) under the code's
 * name, which the ad landing page closes when the user asks: the ad itself and, for a native ad,
 * its data. Held weakly so a closed ad can go.
 */
package ads.offline;

import java.lang.ref.WeakReference;

import nativead.NativeAdData;

public final class AdClickGuard {
    public WeakReference<Object> adRef;
    public WeakReference<NativeAdData> nativeAdRef;

    private AdClickGuard() {
    }

    public static final class AdClickGuardHolder {
        public static final AdClickGuard INSTANCE = new AdClickGuard();

        private AdClickGuardHolder() {
        }
    }
}
