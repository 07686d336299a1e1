/*
 * The settings service that AppUtils.getServiceHub hands out: it gives the header pair (format
 * version, flags) that a new settings file starts with.
 */
package app.bundle;

import android.util.Pair;

public class ChoosePreviewListener {
    public static volatile ChoosePreviewListener instance;

    public final ManagerHolder manager;

    public ChoosePreviewListener(ManagerHolder manager) {
        this.manager = manager;
    }

    public Pair<Integer, Integer> getHeaderPair() {
        return new Pair<>(manager.config.version, manager.config.flags);
    }
}
