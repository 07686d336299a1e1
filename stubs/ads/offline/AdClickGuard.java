/*
 * Stand-in: the Hisavana ad SDK's click guard (not served) under the code's name: it keeps the ad
 * last clicked (the ad and, for a native ad, its data and loader, held weakly so a closed ad can
 * go) for the ad landing page, which closes it when the user asks, and it handles the ads' close
 * views: a tap on one, at most one per 2 s across all ads (lastClickTime), closes that ad (its
 * listener hears onAdClosed; a banner's container is hidden). Holder and AdClickGuardHolder are
 * the two names under which the code reaches the one instance.
 */
package ads.offline;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.lang.ref.WeakReference;

import ads.ssp.PlatformAdLoader;
import app.ad.banner.AdCore;
import app.ads2.AdView2;
import listener.AdListener2;
import nativead.NativeAdData;

public final class AdClickGuard {
    /** When an ad's close view was last tapped (ms). */
    public static long lastClickTime;

    public WeakReference<Object> adRef;
    public WeakReference<NativeAdData> nativeAdRef;
    public WeakReference<PlatformAdLoader> loaderRef;

    private AdClickGuard() {
    }

    /** A native ad's close view was tapped: the ad recorded in adRef closes. */
    public void handleClick(Context context, PlatformAdLoader loader, AdsDTO ad) {
        Object item = adRef == null ? null : adRef.get();
        if (item instanceof NativeAdData) {
            nativeAdRef = new WeakReference<>((NativeAdData) item);
        }
        AdListener2 listener = loader == null ? null : loader.adListener;
        if (listener == null) {
            return;
        }
        if (item instanceof NativeAdData) {
            listener.onAdClosed((NativeAdData) item);
        } else {
            listener.onAdClosed();
        }
    }

    /** Lets a banner's close view close the banner. */
    public void bind(Context context, View closeView, AdCore core, AdsDTO ad, int type) {
        if (closeView == null || core == null) {
            return;
        }
        closeView.setOnClickListener(view -> {
            long now = System.currentTimeMillis();
            if (now - lastClickTime < 2000L) {
                return;
            }
            lastClickTime = now;
            adRef = new WeakReference<>(core);
            ViewGroup container = core.container;
            AdListener2 listener = core.adListener;
            if (listener != null) {
                if (container instanceof AdView2) {
                    listener.onAdClosed((AdView2) container);
                } else {
                    listener.onAdClosed();
                }
            }
            if (container != null) {
                container.setVisibility(View.GONE);
            }
        });
    }

    /** Forgets the ad last clicked (its loader is being destroyed). */
    public void reset() {
        adRef = null;
        nativeAdRef = null;
        loaderRef = null;
    }

    public static final class Holder {
        public static final AdClickGuard INSTANCE = new AdClickGuard();

        private Holder() {
        }
    }

    public static final class AdClickGuardHolder {
        public static final AdClickGuard INSTANCE = Holder.INSTANCE;

        private AdClickGuardHolder() {
        }
    }
}
