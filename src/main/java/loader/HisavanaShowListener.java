/*
 * The native ad's listener once it is shown in the layout: the same hand-over of SDK events to the
 * mediation dispatcher as while it loaded, installed in place of the load listener.
 */
package loader;

import ad.mediation.AdEventDispatcher;
import ad.mediation.AdInfo;

public class HisavanaShowListener extends HisavanaLoadListener {

    public HisavanaShowListener(HisavanaNativeLoader loader, AdEventDispatcher dispatcher, AdInfo adInfo) {
        super(loader, dispatcher, adInfo);
    }
}
