/*
 * Requests ads for one code seat and reports the checked result to an AdsResultHandler. The
 * constructor fixes the seat id and ad type. loadAd drops any earlier request, builds an
 * AdxImpBean for the impression, then configures and starts an AdRequest2. The request's callback
 * validates the response, filters the ads and calls onAdsLoaded or handleLoadFailure. The callback
 * reads the listener field each time, so after destroy() clears it no further reports are made.
 */
package ads.request;

import android.text.TextUtils;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;
import com.cloud.hisavana.sdk.data.bean.response.AdResponseBody;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.AdsProtocolBean;
import com.cloud.hisavana.sdk.data.bean.response.DataDTO;
import com.cloud.hisavana.sdk.data.bean.response.NativeBean;
import com.galviza.britenex.R;

import ads.TaskLauncher;

import app.ad.report.AdTracker;
import app.ads.handler.AdsResultHandler;
import app.device.CommonUtils;

import host.ApiHost;

import logging.AdLogger;

import network.AdRequest2;

import callback.AdRequestCallback;

import strategy.AdStrategyProvider;

import core.AppContext;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

//请求并获取ad
public class AdxAdLoader {

    /**
     * Expected seat type; a response whose code seat type differs is rejected.
     */
    public int adType;
    public AdRequest2 adRequest;
    /**
     * Sent as pmid; the response must echo it exactly.
     */
    public String codeSeatId;
    /**
     * Rebuilt on every loadAd; attached to each accepted ad and to every failure report.
     */
    public AdxImpBean impressionBean;
    public AdsResultHandler listener = null;//回调

    /**
     * Points at the same list the callback filters, so ads removed during validation disappear
     * from it too. It is set before the seat id and type checks, so it can hold ads that those
     * checks then rejected.
     */
    public List<AdsDTO> adList;

    /**
     * Clears the listener, so any callback that still runs from an earlier load reports nothing.
     */
    public void destroy() {
        cancelPreviousRequest();
        listener = null;
        AdLogger.getLogger().log(3, "ssp_load", "adx ad destroy");
    }

    /**
     * Always returns true once the request is started; the outcome arrives only through the
     * callback. Each call asks for one ad.
     */
    public boolean loadAd(String requestId, int requestType, String triggerId, String gameName, String gameScene, Map<String, Object> extInfo) {
        cancelPreviousRequest();

        impressionBean = new AdxImpBean();
        impressionBean.adt = adType;
        impressionBean.pmid = codeSeatId;
        impressionBean.mAdCount = 1;
        impressionBean.requestId = requestId;
        impressionBean.requestType = requestType;
        impressionBean.triggerId = triggerId;
        impressionBean.gameName = gameName;
        impressionBean.gameScene = gameScene;
        impressionBean.extInfo = extInfo == null ? null : new com.google.gson.Gson().toJson(extInfo);

        adRequest = new AdRequest2();
        adRequest.callback = new AdRequestCallback() {
            @Override
            public void onResponse(int requestCode, Object response) {
                AdResponseBody responseBody = (AdResponseBody) response;
                CommonUtils.syncServerTime(responseBody);
                // Code 0 is the only success. Any other code, or a null body, goes to the failure
                // branch with the server's code and message.
                if (responseBody != null && responseBody.getCode() == 0) {
                    AdLogger.getLogger().log(3, "ssp_load", "start load ad... \n" +
                            " -1-> impBean = " + impressionBean + " \n -2-> got data from net, response is : " + responseBody);

                    //server有返回时
                    DataDTO data = responseBody.getData();
                    if (data == null) {
                        AdLogger.getLogger().log(3, "ssp_load", "response.getData() is null");
                        if (listener == null) {
                            return;
                        }
                        // Empty-data failures pass no ad list, unlike the seat id and type
                        // mismatches below.
                        listener.handleLoadFailure(null, TaErrorCode.RESPONSE_AD_IS_EMPTY, impressionBean);
                        return;
                    }
                    final List<AdsDTO> ads = data.getAds();
                    if (ads == null || ads.isEmpty()) {
                        AdLogger.getLogger().log(3, "ssp_load", "ads list is empty");
                        if (listener == null) {
                            return;
                        }
                        listener.handleLoadFailure(null, TaErrorCode.RESPONSE_AD_IS_EMPTY, impressionBean);
                        return;
                    }
                    adList = ads;

                    // Scales are read before the seat checks. TextUtils.equals treats two nulls as
                    // equal, so a response with no seat id matches a loader built with a null id.
                    final List<String> scales = data.getScales();
                    //pmid是否断匹配
                    if (!TextUtils.equals(data.getCodeSeatId(), codeSeatId)) {
                        AdLogger.getLogger().log(3, "ssp_load", "response pmid is diffrent with request's");
                        if (listener == null) {
                            return;
                        }
                        listener.handleLoadFailure(ads, TaErrorCode.RESPONSE_PMID_DIFFRENT_ERROR, impressionBean);
                        return;
                    }
                    //adt是否断匹配
                    if (adType != data.getCodeSeatType()) {
                        AdLogger.getLogger().log(3, "ssp_load", "response adt is diffrent with request's");
                        if (listener == null) {
                            return;
                        }
                        listener.handleLoadFailure(ads, TaErrorCode.RESPONSE_ADT_DIFFRENT_ERROR, impressionBean);
                        return;
                    }
                    String adSeatType = responseBody.getData().getAdSeatType();
                    // Filters in place through the iterator, so removals change both ads and
                    // adList. Dropped ads are only logged, not reported.
                    for (Iterator<AdsDTO> iterator = ads.iterator(); iterator.hasNext(); ) {
                        AdsDTO sspAd = iterator.next();
                        if (sspAd == null) {
                            AdLogger.getLogger().log(3, "ssp_load", "ad is null,remove from list");
                            iterator.remove();
                            continue;
                        }
                        //判断natived数据源不能少，否则不展示广告
                        if (sspAd.getCodeSeatType() == 1) {
                            // Seat type 1 ads need a first main image with a non-empty URL. For
                            // example, an ad whose image list is empty is removed, while ads of
                            // other types skip this check.
                            NativeBean nativeObject = sspAd.getNativeObject();
                            if (nativeObject == null || nativeObject.getMainImages() == null) {
                                AdLogger.getLogger().log(3, "ssp_load", "Native ad's nativeObject is empty,remove from list");
                                iterator.remove();
                                continue;
                            }
                            List<NativeBean.MainImagesDTO> images = nativeObject.getMainImages();
                            if (images == null || images.isEmpty()) {
                                AdLogger.getLogger().log(3, "ssp_load", "Native ad's mainImages is empty,remove from list");
                                iterator.remove();
                                continue;
                            }
                            NativeBean.MainImagesDTO mainImagesDTO = images.get(0);
                            if (mainImagesDTO == null || TextUtils.isEmpty(mainImagesDTO.getUrl())) {
                                AdLogger.getLogger().log(3, "ssp_load", "Native ad's url is empty,remove from list");
                                iterator.remove();
                                continue;
                            }
                        }


                        // Each surviving ad gets its fill time plus the response-wide cache time,
                        // A/B test and extra info, along with the impression bean and seat type.
                        sspAd.setFill_ts(System.currentTimeMillis());//ad填充时间
                        sspAd.setCacheTime(data.getCacheTime());
                        sspAd.setAbTest(data.getAbTest());
                        sspAd.setExtInfo(data.getExtInfo());
                        sspAd.setImpBeanRequest(impressionBean);
                        sspAd.setAdSeatType(adSeatType);

                        sspAd.setAuctionSecondPrice(sspAd.getSecondPrice());
                        // A UUID with its hyphens stripped is 32 hex characters, one per ad.
                        sspAd.setUuid(UUID.randomUUID().toString().replaceAll("-", ""));
                        // Scales are attached only to ads with adm markup, and only when the
                        // response sent them.
                        if (!TextUtils.isEmpty(sspAd.getAdm()) && scales != null) {
                            sspAd.setScales(scales);
                        }
                    }
                    // A cleared listener ends the callback here, before even the all-filtered
                    // failure.
                    if (listener == null) {
                        return;
                    }
                    // When every ad has been filtered out, this is reported as SELF_AD_BE_FILTER
                    // rather than as an empty response.
                    if (ads.isEmpty()) {
                        listener.handleLoadFailure(null, TaErrorCode.SELF_AD_BE_FILTER, impressionBean);
                        return;
                    }
                    AdLogger.getLogger().log(3, "ssp_load", "AD load success ---->onAdResponse");
                    //load成功
                    listener.onAdsLoaded(ads);

                    //离线广告不处理
                    AdsDTO adsProtocolBean = ads.get(0);
                    // Only the first ad's offline flag is checked. Offline results still reach the
                    // listener but skip tracking and the count message.
                    if (adsProtocolBean == null || adsProtocolBean.isOfflineAd()) {
                        return;
                    }

                    AdTracker.trackAds(ads,null,null);
                    // Submits the formatted message with the number of surviving ads.
                    TaskLauncher.submit(String.format(AppContext.getContext().getString(R.string.ssp_log_msg4), ads.size()), 2);
                } else {
                    AdLogger.getLogger().log(3, "ssp_load", "业务错误 --> " + (responseBody != null ? "error,response code is :" + responseBody.getCode() + ",response msg is " + responseBody.getMessage() + " ******" : " error, response is null"));
                    if (listener == null) {
                        return;
                    }
                    //请求失败
                    if (responseBody == null){
                        // A null body gets the fixed code 10001, because there is no server code
                        // to forward.
                        listener.handleLoadFailure(null, new TaErrorCode(10001, "response is null"), impressionBean);
                    }else {
                        listener.handleLoadFailure(null, new TaErrorCode(responseBody.getCode(), responseBody.getMessage()), impressionBean);
                    }
                }
            }

            @Override
            public void onError(TaErrorCode adError) {
                // Transport errors are forwarded as they are, with no ad list; the log line is
                // skipped when the error is null.
                if (listener != null) {
                    listener.handleLoadFailure(null, adError, impressionBean);
                }
                if (adError != null) {
                    AdLogger.getLogger().log(3, "ssp_load", "load ad error adError=" + adError.getErrorMessage());
                }
            }
        };

        //请求参数
        adRequest.keyProvider = new AdRequest2.KeyProvider() {
            @Override
            public String getKey() {
                // The parameters are built from the impressionBean field at the moment the request
                // asks for its key, not when loadAd runs.
                return AppModule.buildRequestParams(impressionBean);
            }
        };

        //策略
        adRequest.strategy = AdStrategyProvider.getStrategy();
        //请求地址
        adRequest.url = ApiHost.getBaseUrl() + "/isavana/trafficdispatch/v1/consumer-not-login/addispatch/query/getAdData";
        adRequest.impBean = impressionBean;

        adRequest.start(); // 发起请求

        return true;
    }

    /**
     * Only drops the loader's reference and the request's callback field; it makes no call on the
     * request itself.
     */
    public final void cancelPreviousRequest() {
        if (adRequest != null) {
            AdLogger.getLogger().log(3, "ssp_load", "Called AdxBannerView more than once. Auto reset request.");
            if (adRequest.callback != null) {
                adRequest.callback = null;
            }
            adRequest = null;
        }
    }

    public AdxAdLoader(String codeSeatId, int adt) {
        this.codeSeatId = codeSeatId;
        this.adType = adt;
    }
}
