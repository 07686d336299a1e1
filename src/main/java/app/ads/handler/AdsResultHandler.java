/*
 * Base ad listener that gives default handling for load results: a no-op hook for loaded ads and a
 * failure path that reports and logs the failure, which subclasses may override.
 */
package app.ads.handler;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.galviza.britenex.R;

import listener.AdListener2;

import ads.TaskLauncher;

import app.ad.report.AdTracker;

import core.AppContext;

import java.util.List;

public abstract class AdsResultHandler extends AdListener2 {

    public void onAdsLoaded(List<AdsDTO> ads) {

    }

    /**
     * 默认的加载失败上报的处理（子类可重写进行预处理再调用），保留了足够的灵活性
     */
    public void handleLoadFailure(List<AdsDTO> ads, TaErrorCode errorCode, AdxImpBean requestBean) {
        // A null request bean counts as not offline, so its failure is still reported.
        boolean isStubAd = false;
        if (requestBean != null) {
            isStubAd = requestBean.offlineAd;
        }
        if (!isStubAd) {
            List<AdsDTO> failAds = null;
            // An empty list is passed on as null, the same as no list.
            if (ads != null && ads.size() > 0) {
                failAds = ads;
            }
            AdTracker.reportFailure(failAds, errorCode, requestBean);
            // The log message comes from the application context's string resources and is
            // submitted with 2.
            TaskLauncher.submit(AppContext.getContext().getString(R.string.ssp_log_msg5), 2);
        }
    }
}
