/*
 * The native ad's listener while it loads: hands each SDK event of the slot to the mediation
 * dispatcher with the slot's entry (a load that finds no ad is a load failure).
 */
package loader;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

import ad.mediation.AdError2;
import ad.mediation.AdEventDispatcher;
import ad.mediation.AdInfo;
import ad.mediation.AdListener2;

public class HisavanaLoadListener implements AdListener2 {
    public final HisavanaNativeLoader loader;
    public final AdEventDispatcher dispatcher;
    public final AdInfo adInfo;

    public HisavanaLoadListener(HisavanaNativeLoader loader, AdEventDispatcher dispatcher, AdInfo adInfo) {
        this.loader = loader;
        this.dispatcher = dispatcher;
        this.adInfo = adInfo;
    }

    @Override
    public void onAdLoadFailed() {
        TaErrorCode empty = TaErrorCode.RESPONSE_AD_IS_EMPTY;
        dispatcher.dispatchLoadFailed(adInfo, new AdError2(empty.getErrorCode(), empty.getErrorMessage()));
    }

    @Override
    public void onAdLoaded() {
        dispatcher.dispatchLoaded(adInfo);
    }

    @Override
    public void onAdShown() {
        dispatcher.dispatchShow(adInfo);
    }

    @Override
    public void onAdShowFailed(AdError2 error) {
        dispatcher.dispatchShowFailed(adInfo, error);
    }

    @Override
    public void onAdDismissed() {
        dispatcher.dispatchClose(adInfo);
    }

    @Override
    public void onClick() {
        dispatcher.dispatchClick(adInfo);
    }

    @Override
    public void onClose() {
        dispatcher.dispatchClose(adInfo);
    }
}
