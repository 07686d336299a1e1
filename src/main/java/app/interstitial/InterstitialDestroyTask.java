/*
 * Destroy callback that tears down an interstitial: it stops the ADX loader, resets the base
 * loader state, then releases the holder's broadcast receiver.
 */
package app.interstitial;

import ads.LifecycleHost;
import core.AppContext;
import logging.AdLogger;

public class InterstitialDestroyTask implements LifecycleHost.DestroyCallback {
    public final InterstitialAd2 interstitial;

    public InterstitialDestroyTask(InterstitialAd2 interstitial){
        this.interstitial = interstitial;
    }
    
    @Override
    public void onDestroy() {
        interstitial.loader.destroy();
        InterstitialAd2.callSuperReset(interstitial);
        InterstitialAdHolder renderer = interstitial.renderer;
        if(renderer.receiver!=null){
            AppContext.getContext().unregisterReceiver(renderer.receiver);
            // Nulling the field makes a repeated destroy skip unregistering, which Android rejects
            // for a receiver that is no longer registered.
            renderer.receiver = null;
        }
        AdLogger.getInstance().log(3, "ssp", "destroy");
    }
}
