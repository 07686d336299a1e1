/*
 * Listens to a Facebook native ad's MediaView and passes only video completion on to the AdMob
 * native ad callback held by the given AppModule; every other playback and fullscreen event is
 * ignored.
 */
package app.ads.facebook;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

public class FacebookNativeVideoListener implements MediaViewListener {

    public final AppModule nativeAd;

    public FacebookNativeVideoListener(AppModule appAdModule) {
        nativeAd = appAdModule;
    }

    @Override
    public void onVolumeChange(MediaView mediaView, float v) {

    }

    @Override
    public void onPause(MediaView mediaView) {

    }

    @Override
    public void onPlay(MediaView mediaView) {

    }

    @Override
    public void onComplete(MediaView mediaView) {
        // The callback is read from the module at completion time, and nothing is reported while
        // it is null.
        MediationNativeAdCallback callback = nativeAd.nativeAdCallback;
        if (callback != null) {
            callback.onVideoComplete();
        }
    }

    @Override
    public void onEnterFullscreen(MediaView mediaView) {

    }

    @Override
    public void onExitFullscreen(MediaView mediaView) {

    }

    @Override
    public void onFullscreenBackground(MediaView mediaView) {

    }

    @Override
    public void onFullscreenForeground(MediaView mediaView) {

    }
}
