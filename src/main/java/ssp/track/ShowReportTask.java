/*
 * Runnable that reports one ad URL. A URL recognised as a show URL becomes the ad's impression URL
 * and is sent as a show request with the touch points. Any other URL goes out as a click request.
 */
package ssp.track;

import android.text.TextUtils;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import logging.AdLogger;

/**
 * 曝光上报任务
 */
public class ShowReportTask implements Runnable {
    public final String url;
    public final AdsDTO ad;
    public final DownUpPointBean pointBean;

    public ShowReportTask(String url, AdsDTO ad, DownUpPointBean pointBean) {
        this.url = url;
        this.ad = ad;
        this.pointBean = pointBean;
    }

    @Override
    public void run() {
        boolean isShowUrl = TrackingUtils.isShowUrl(url);
        if (isShowUrl) {
            ad.setImpressionUrl(url);
            reportShow(ad, pointBean);
        } else {
            // Unlike ClickReportTask, this click request carries the ad's own click id, second
            // auction price and settlement ratio.
            String jsonStr = TrackingUtils.buildClickRequest(url, ad.getClickid(),
                    ad.getAuctionSecondPrice(), ad.getSettlementRatio());
            TrackingUtils.execute(jsonStr);
        }
    }


    /**
     * 曝光上报
     */
    private void reportShow(AdsDTO ad, DownUpPointBean pointBean) {
        // If the ad, its impression URL or the point data is missing, this logs at level 3 and
        // sends nothing.
        if (null == ad || TextUtils.isEmpty(ad.getImpressionUrl()) || null == pointBean) {
            AdLogger.getLogger().log(3, "ssp_track",
                    "reportServerShow --> null == url || null == pointBean");
            return;
        }
        AdLogger.getLogger().log(3, "ssp_track",
                "TrackingManager --> processUrl --> pointBean = " + pointBean.toString());
        String val = TrackingUtils.buildShowRequest(pointBean, ad, false);
        TrackingUtils.execute(val);
    }

}
