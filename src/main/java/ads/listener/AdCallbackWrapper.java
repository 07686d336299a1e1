/*
 * Keeps the event dispatcher and ad description given at construction as final fields for this
 * AdCallback2 implementation.
 */
package ads.listener;

import ad.mediation.AdEventDispatcher;
import ad.mediation.AdInfo;
import ads.base.AdCallback2;

public class AdCallbackWrapper implements AdCallback2 {
    public final AdEventDispatcher adHandler;
    public final AdInfo adInfo;

    public AdCallbackWrapper(VideoAdTask videoAdTask, AdEventDispatcher adHandler, AdInfo adInfo) {
        this.adHandler = adHandler;
        this.adInfo = adInfo;

    }

}
