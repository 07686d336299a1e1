/*
 * Shows one interstitial ad: the ad being rendered (its markup in a web view, or its picture),
 * whether that load failed and when it started, and the receiver of the ad screen's broadcasts,
 * whose actions start with getBroadcastPrefix(). A close from the ad screen marks the ad shown.
 */
package app.interstitial;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.AdsProtocolBean;

import app.webview.InterstitialWebView;
import core.AppContext;

public class InterstitialAdHolder {
    public final InterstitialAd2 ad;
    public final InterstitialAdSession session;
    public AdsDTO currentBean;
    public AdsProtocolBean protocolBean;
    public String admContent;
    public InterstitialWebView webView;
    public boolean requestFailed;
    public long loadStartTime;
    public AdBroadcastReceiver receiver;

    public InterstitialAdHolder(InterstitialAd2 ad) {
        this.ad = ad;
        this.session = new InterstitialAdSession(String.valueOf(System.identityHashCode(ad)));
        this.session.adHolder = this;
    }

    public String getBroadcastPrefix() {
        return "interstitial_" + session.adUnitId;
    }

    /** Starts listening to the ad screen; a second call while registered does nothing more. */
    public void register() {
        if (receiver == null) {
            receiver = new AdBroadcastReceiver(this, session.listener);
        }
        if (!receiver.registered) {
            IntentFilter filter = new IntentFilter(getBroadcastPrefix() + "_close");
            filter.addAction(getBroadcastPrefix() + "_show");
            AppContext.getContext().registerReceiver(receiver, filter);
            receiver.registered = true;
        }
    }

    /** Hears the ad screen: shown, or closed (then it stops listening). */
    public static class AdBroadcastReceiver extends BroadcastReceiver {
        public final InterstitialAdHolder holder;
        public final Object listener;
        boolean registered;

        public AdBroadcastReceiver(InterstitialAdHolder holder, Object listener) {
            this.holder = holder;
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            holder.session.shown = true;
            if (action.endsWith("_close") && registered) {
                context.unregisterReceiver(this);
                registered = false;
                holder.receiver = null;
            }
        }
    }
}
