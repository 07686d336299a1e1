/*
 * What the phone's system allows: the keep-alive extras (killing the idle process, the
 * notification header, grouped notifications) are made for the Transsion phones' systems
 * (TECNO, Infinix, itel); the launcher badge count works there and on MIUI.
 */
package app.util9;

import android.os.Build;

public final class KillSelfSupport {

    private KillSelfSupport() {
    }

    private static boolean brandIs(String... brands) {
        for (String brand : brands) {
            if (brand.equalsIgnoreCase(Build.MANUFACTURER) || brand.equalsIgnoreCase(Build.BRAND)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isTranssion() {
        return brandIs("TECNO", "Infinix", "itel", "TECNO MOBILE LIMITED", "INFINIX MOBILITY LIMITED");
    }

    public static boolean isMiui() {
        return brandIs("Xiaomi", "Redmi", "POCO");
    }

    public static boolean isSupported() {
        return isTranssion();
    }

    public static boolean isEnabled() {
        return isTranssion();
    }

    public static boolean isHeaderEnabled() {
        return isTranssion();
    }

    public static boolean isBadgeSupported() {
        return isTranssion() || isMiui();
    }
}
