/*
 * Keyframe for a video ad request whose libraries field carries a NativeAdHolder. It is static
 * while that holder reports ready. update schedules the holder's destruction via LifecycleHost and
 * forgets the request.
 */
package ads.listener;

import ad.mediation.AdController;
import ads.LifecycleHost;
import ads.nativead.NativeAdDestroyer;
import ads.nativead.NativeAdHolder;
import app.keyframe.BaseKeyframe;
import version.RegistrationContinuation;

import java.util.Objects;

public class VideoAdTask extends BaseKeyframe {

    public RegistrationContinuation adRequest;

    public VideoAdTask(AdController controller) {
        super(1);
        this.value = controller;
    }

    @Override
    public boolean isStatic() {
        if(this.adRequest == null)
            return false;
        // The request's libraries object is cast to NativeAdHolder, so anything of another type
        // throws ClassCastException here. A missing request or holder counts as not ready.
        NativeAdHolder nativeAdLoader = (NativeAdHolder) adRequest.libraries;

        if (nativeAdLoader != null) {
            return nativeAdLoader.isReady();
        } else
            return false;
    }

    @Override
    public void update() {
        RegistrationContinuation request = this.adRequest;
        if(request != null) {
            NativeAdHolder adLoader = (NativeAdHolder) request.libraries;
            // A request without a holder throws here, and the request is then kept rather than
            // cleared.
            Objects.requireNonNull(adLoader);
            LifecycleHost.addDestroyTask(new NativeAdDestroyer(adLoader));
            // Dropping the request makes isStatic false and makes later updates no-ops until a new
            // request is set.
            adRequest = null;
        }
    }
}
