/*
 * Keyframe that holds a native ad request and its loaded data for an AdController. It is static
 * only when both are present. update queues the request's loader for destruction through
 * LifecycleHost and resets both fields.
 */
package ads.listener;

import ad.mediation.AdController;
import ads.LifecycleHost;
import nativead.NativeAdData;
import ads.ssp.PlatformAdDestroyer;
import ads.ssp.PlatformAdLoader;
import app.ads2.AdRequest2;
import app.keyframe.BaseKeyframe;

import java.util.Objects;

public class NativeAdTask extends BaseKeyframe {

    public AdRequest2 adRequest;
    public NativeAdData adData;

    public NativeAdTask(AdController controller) {
        super(1);
        this.value = controller;
    }

    @Override
    public boolean isStatic() {
        return adData != null && adRequest != null;
    }

    @Override
    public void update() {
        AdRequest2 request = this.adRequest;
        if(request != null) {
            PlatformAdLoader loader = request.loader;
            Objects.requireNonNull(loader);
            LifecycleHost.addDestroyTask(new PlatformAdDestroyer(loader));
            adRequest = null;
            // Both fields are cleared together, so isStatic turns false and a repeated update
            // queues nothing.
            adData = null;
        }
    }
}
