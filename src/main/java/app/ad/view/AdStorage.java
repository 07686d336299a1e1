/*
 * Keeps one view binder per ad, so that a banner shown again binds through the same binder.
 */
package app.ad.view;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.util.Map;
import java.util.WeakHashMap;

public class AdStorage {

    public static class Holder {
        public static final AdStorage INSTANCE = new AdStorage();
    }

    private final Map<AdsDTO, AdViewBinder> binders = new WeakHashMap<>();

    public synchronized AdViewBinder get(AdsDTO ad) {
        AdViewBinder binder = binders.get(ad);
        if (binder == null) {
            binder = new AdViewBinder();
            binders.put(ad, binder);
        }
        return binder;
    }

    /** Keeps a freshly loaded ad, so that its banner binds through one binder from then on. */
    public synchronized void save(AdsDTO ad) {
        get(ad);
    }
}
