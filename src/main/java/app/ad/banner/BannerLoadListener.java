/*
 * Image callback that records on the holder's ad whether the banner image loaded. It sets the
 * AC-ready flag to true on success and to false on failure.
 */
package app.ad.banner;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

import app.ad.callback.ImageLoadCallback;
import app.ad.image.AdImage;

public class BannerLoadListener extends ImageLoadCallback {
    public final BannerAdHolder holder;

    public BannerLoadListener(BannerAdHolder bannerAdHolder) {
        holder = bannerAdHolder;
    }

    @Override
    public void onFailed(TaErrorCode taErrorCode) {
        // holder.ad must already be set, since it is used without a null check.
        holder.ad.setACReady(false);
    }

    @Override
    public void onLoaded(int resourceSize, AdImage resource) {
        holder.ad.setACReady(true);
    }
}
