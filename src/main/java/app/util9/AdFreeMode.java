/*
 * Whether ads stay off: they do while the app runs restricted (RestrictedChannels), as on
 * preinstalled builds before their configuration arrives.
 */
package app.util9;

import app.core2.RestrictedChannels;

public final class AdFreeMode {

    private AdFreeMode() {
    }

    public static boolean isEnabled() {
        return RestrictedChannels.isRestricted();
    }
}
