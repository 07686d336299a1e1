/*
 * Click-URL helpers of the SSP ad exposure page: whether a click URL is the SSP's own
 * click-tracking URL (on the ad API's host), and that URL with the touch points and the ad's
 * request ids added as query parameters.
 */
package ssp.track;

import android.net.Uri;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import host.ApiHost;

public final class TrackingUtils {
    private TrackingUtils() {
    }

    public static boolean isAdClickUrl(String url) {
        return url != null && url.startsWith(ApiHost.getBaseUrl());
    }

    /** The ad's click URL (impression URL when click is false) with the down and up points. */
    public static String buildPointUrl(DownUpPointBean point, AdsDTO ad, boolean click) {
        String url = click ? ad.getClickUrl() : ad.getImpressionUrl();
        return Uri.parse(url == null ? "" : url).buildUpon()
                .appendQueryParameter("down_x", String.valueOf(point.downX))
                .appendQueryParameter("down_y", String.valueOf(point.downY))
                .appendQueryParameter("up_x", String.valueOf(point.upX))
                .appendQueryParameter("up_y", String.valueOf(point.upY))
                .appendQueryParameter("image_h", String.valueOf(point.imageH))
                .appendQueryParameter("image_w", String.valueOf(point.imageW))
                .build().toString();
    }

    /** The request ids that let the SSP match the click to its ad, as "&key=value" pairs. */
    public static String buildVerifyParams(AdsDTO ad) {
        return "&rid=" + Uri.encode(ad.getRid() == null ? "" : ad.getRid())
                + "&clickid=" + Uri.encode(ad.getClickid() == null ? "" : ad.getClickid());
    }
}
