/*
 * Image callback that tells the core's ad listener whether the banner image loaded. On success it
 * also runs AdBeanConverter on the holder's ad.
 */
package app.ad.banner;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;

import ads.request.AdBeanConverter;
import app.ad.callback.ImageLoadCallback;
import app.ad.image.AdImage;

public class BannerLoadedListener extends ImageLoadCallback {
    public final BannerAdHolder holder;

    public BannerLoadedListener(BannerAdHolder bannerAdHolder) {
        holder = bannerAdHolder;
    }

    @Override
    public void onLoaded(int resourceSize, AdImage resource) {
        // With no listener, success is ignored entirely, so the conversion is also skipped.
        if (holder.core.adListener != null) {
            holder.core.adListener.onAdLoaded();
            // The conversion runs after onAdLoaded returns, so the listener sees the ad before
            // conversion.
            AdBeanConverter.convert(holder.ad);
        }
    }

    @Override
    public void onFailed(TaErrorCode taErrorCode) {
        if (holder.core.adListener != null) {
            holder.core.adListener.onError(taErrorCode);
        }
    }
}
