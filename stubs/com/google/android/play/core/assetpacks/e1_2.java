/*
 * The short name that the code gives Play Asset Delivery's pack-status rules, as library code
 * merged into app classes reads them: d(status) whether a status is final (completed, failed,
 * canceled), f(old, new) whether an update from old to new is stale (it goes back, or the old one
 * was final).
 */
package com.google.android.play.core.assetpacks;

public final class e1_2 {
    private e1_2() {
    }

    /** Completed (4), failed (5) and canceled (6) are final. */
    public static boolean d(int status) {
        return status == 4 || status == 5 || status == 6;
    }

    public static boolean f(int oldStatus, int newStatus) {
        if (d(oldStatus)) {
            return true;
        }
        return newStatus < oldStatus;
    }
}
