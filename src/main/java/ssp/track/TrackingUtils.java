/*
 * Click-URL helpers of the SSP ad exposure page: whether a click URL is the SSP's own
 * click-tracking URL (on the ad API's host), and that URL with the touch points and the ad's
 * request ids added as query parameters. The report tasks also build their show and click
 * requests here (the tracking URL with its parameters) and send them with execute, a plain GET.
 */
package ssp.track;

import android.net.Uri;

import java.net.HttpURLConnection;
import java.net.URL;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import host.ApiHost;
import logging.AdLogger;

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
    /** Whether url is the SSP's own impression-tracking URL (on the ad API's host, a show path). */
    public static boolean isShowUrl(String url) {
        if (url == null || !url.startsWith(ApiHost.getBaseUrl())) {
            return false;
        }
        String path = Uri.parse(url).getPath();
        return path != null && (path.contains("show") || path.contains("imp"));
    }

    /** The click-tracking URL with the click id, the price and the settlement ratio when known. */
    public static String buildClickRequest(String url, String clickId, Double price, Double ratio) {
        Uri.Builder builder = Uri.parse(url == null ? "" : url).buildUpon()
                .appendQueryParameter("clickid", clickId == null ? "" : clickId);
        if (price != null) {
            builder.appendQueryParameter("price", String.valueOf(price));
        }
        if (ratio != null) {
            builder.appendQueryParameter("ratio", String.valueOf(ratio));
        }
        return builder.build().toString();
    }

    /** The impression URL with the touch points and the ad's request ids. */
    public static String buildShowRequest(DownUpPointBean point, AdsDTO ad, boolean click) {
        return buildPointUrl(point, ad, click) + buildVerifyParams(ad);
    }

    /** Sends one built request as a GET on the calling (background) thread; failures are logged. */
    public static void execute(String request) {
        if (request == null || request.isEmpty()) {
            return;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            AdLogger.getLogger().log(3, "ssp_track", "execute --> " + connection.getResponseCode());
        } catch (Exception e) {
            AdLogger.getLogger().log(3, "ssp_track", "execute --> " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
