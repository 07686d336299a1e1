/*
 * AdLoader failure listener that sets the holder's isRequestFailed flag.
 * BannerWebViewClient.onPageFinished then reports the load as an error.
 */
package app.ad.banner;

import app.ad.loader.AdLoader;

public class BannerCloseListener implements AdLoader.FailureListener {
    public final BannerAdHolder holder;

    public BannerCloseListener(BannerAdHolder bannerAdHolder) {
        holder = bannerAdHolder;
    }

    @Override
    public void onLoadFailed() {
        // The flag is only ever set, never reset, so one failure counts for the rest of the load.
        holder.isRequestFailed = true;
    }
}
