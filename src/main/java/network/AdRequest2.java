/*
 * Stand-in for the ad SDK's ad request (ads are not rebuilt and there is no ad server): start()
 * reaches no server, so the callback hears a network error and the loader goes on to its offline
 * fallback and then reports no fill.
 */
package network;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;

import callback.AdRequestCallback;

public class AdRequest2 {
    public AdRequestCallback callback;
    public KeyProvider keyProvider;
    public Object strategy;
    public String url;
    public AdxImpBean impBean;

    /** Gives the request's parameters when it is sent. */
    public interface KeyProvider {
        String getKey();
    }

    public void start() {
        AdRequestCallback current = callback;
        if (current != null) {
            current.onError(TaErrorCode.NETWORK_ERROR);
        }
    }
}
