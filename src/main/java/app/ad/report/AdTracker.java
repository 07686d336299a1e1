/*
 * Stand-in for the ad SDK's event tracking (ad services are not rebuilt here): each ad event is
 * sent through the app's own analytics report as an "ad_*" action with the ad's id, code seat and
 * the event's numbers, so that loads, shows, clicks, closes and failures stay visible.
 */
package app.ad.report;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;

import java.util.List;

public class AdTracker {

    static Report.Builder builder(String action, Object ad) {
        Report.Builder builder = new Report.Builder().action(action);
        if (ad instanceof AdsDTO) {
            AdsDTO dto = (AdsDTO) ad;
            builder.itemId(dto.getId()).channelId(dto.getCodeSeatId());
        }
        return builder;
    }

    /** A load outcome (state 2 loaded, 3 failed) after durationMs. */
    public static void track(Object ad, int trigger, int state, int type, long durationMs) {
        AnalyticsReporter.report(builder("ad_load", ad).sourceType(String.valueOf(type))
                .progress(String.valueOf(state)).refer(String.valueOf(trigger)).intervalTime(durationMs).build());
    }

    public static void report(Object ad, int trigger, int state, int type, long durationMs) {
        track(ad, trigger, state, type, durationMs);
    }

    public static void trackAds(List<?> ads, Object trigger, Object extra) {
        if (ads == null) {
            return;
        }
        for (Object ad : ads) {
            AnalyticsReporter.report(builder("ad_fill", ad).build());
        }
    }

    public static void reportFailure(List<AdsDTO> ads, TaErrorCode errorCode, AdxImpBean request) {
        String code = errorCode == null ? "" : String.valueOf(errorCode.getErrorCode());
        if (ads == null) {
            AnalyticsReporter.report(new Report.Builder().action("ad_fail").actionParam(code).build());
            return;
        }
        for (AdsDTO ad : ads) {
            AnalyticsReporter.report(builder("ad_fail", ad).actionParam(code).build());
        }
    }

    public static void trackClick(String url, Object ad) {
        AnalyticsReporter.report(builder("ad_click", ad).refer(url).build());
    }

    public static void trackClose(Object ad) {
        AnalyticsReporter.report(builder("ad_close", ad).build());
    }

    /** Other ad events: trigger names the event, type its kind, extra any detail. */
    public static class Reporter {
        public static void report(AdsDTO ad, String trigger, int type, String extra) {
            AnalyticsReporter.report(builder("ad_event", ad).refer(trigger)
                    .sourceType(String.valueOf(type)).actionParam(extra).build());
        }
    }
}
