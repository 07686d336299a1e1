/*
 * Stand-in: the Hisavana ad SDK's native ad (not served) for one ad id, as the ad layout drives it.
 * core is the SDK's ad object: the layout sets its listener and calls load(). With no ad server to
 * ask, a load finds no ad and tells the listener so (the layout then hides its slot), and
 * registerView has no ad to bind.
 */
package nativeads;

import android.view.View;

import com.cloud.hisavana.sdk.api.view.TNativeView;

import java.util.List;

import ad.mediation.AdListener2;
import nativead.NativeAdData;

public class NativeAdHolder {
    public final String adId;
    public final Core core = new Core();

    public NativeAdHolder(String adId) {
        this.adId = adId;
    }

    public void registerView(TNativeView view, List<View> clickableViews, NativeAdData adData) {
    }

    public static class Core {
        public AdListener2 listener;

        public void load() {
            if (listener != null) {
                listener.onAdLoadFailed();
            }
        }
    }
}
