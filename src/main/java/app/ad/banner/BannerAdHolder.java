/*
 * Shared state for one banner load that the listener and client classes read and write. It holds
 * the ad core, ad data, failure flag, start time and loader.
 */
package app.ad.banner;

import app.ad.loader.AdLoader;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

public class BannerAdHolder {
    public final AdCore core;
    /**
     * Null until assigned; the listeners use it without a null check.
     */
    public AdsDTO ad = null;
    public boolean isRequestFailed = false;
    /**
     * Start time in milliseconds, used to work out load time when the page finishes.
     */
    public long loadStartTime = 0L;
    public AdLoader loader;

    public BannerAdHolder(AdCore core) {
        this.core = core;
    }
}
