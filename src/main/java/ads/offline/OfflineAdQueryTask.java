/*
 * Looks up a code seat's offline ad in the store and hands the result (null when none) to the
 * callback.
 */
package ads.offline;

import java.util.Map;

public final class OfflineAdQueryTask implements Runnable {
    public final OfflineAdModule module;
    public final String codeSeatId;
    public final Map<String, Object> extras;
    public final OfflineAdModule.Callback callback;
    public final boolean preload;

    public OfflineAdQueryTask(OfflineAdModule module, String codeSeatId, Map<String, Object> extras, OfflineAdModule.Callback callback, boolean preload) {
        this.module = module;
        this.codeSeatId = codeSeatId;
        this.extras = extras;
        this.callback = callback;
        this.preload = preload;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onOfflineAdLoaded(module.findAd(codeSeatId), "");
        }
    }
}
