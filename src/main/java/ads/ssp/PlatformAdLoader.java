/*
 * Loads native feed ads for one placement. An AdxAdLoader fetches AdsDTO beans and hands them to
 * onAdsReceived, which either reports a bid or turns each bean into NativeAdData, drops entries
 * that fail conversion or contain a stored sensitive keyword, and chains one load task per
 * surviving ad through NativeAdLoader. A timer starts once those tasks begin, and handleTimeout
 * delivers whatever has already been converted. Converted ads are saved to AdStorage before each
 * new response replaces them and again on destroy, while the show callback tracks impressions and
 * counts shows of offline ads.
 */
package ads.ssp;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.NativeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import base.BaseAdLoader;
import core.AdCallbackAdapter;
import core.AdCallbacks;
import app.ad.view.AdStorage;
import app.ads.handler.AdsResultHandler;
import app.services.LayoutUtils;
import logging.AdLogger;
import nativead.NativeAdData;
import nativead.NativeAdData.AdImage;
import ads.offline.ImpressionTracker;
import ads.offline.OfflineAdModule;
import ads.filter.SharedPrefs;
import ads.request.AdxAdLoader;
import app.regex.StringUtils;
import com.google.android.gms.common.util.CollectionUtils;

/**
 * 信息流广告加载器
 */
public class PlatformAdLoader extends BaseAdLoader {
    /**
     * 本地广告加载逻辑处理器
     */
    public final NativeAdLoader adState;
    /**
     * 本地广告实体类（ad server返回）
     */
    public List<AdsDTO> ads;
    /**
     * 信息流广告Adx请求器
     */
    public final AdxAdLoader adRequest;

    /**
     * adRequest reports to the inherited nativeListener. NativeAdLoader keeps this loader as
     * state.loader and later reads its ads and nativeListener through it, so it is built last,
     * once adRequest exists.
     */
    public PlatformAdLoader(String placementId) {
        super(placementId);
        adRequest = new AdxAdLoader(placementId, 1);
        adRequest.listener = nativeListener;
        adState = new NativeAdLoader(this);
    }

    /**
     * 请求结果回调
     */
    @Override
    public void onAdsReceived(List<AdsDTO> adBeans) {
        // This runs before ads is overwritten, while adState.loadedAds still holds the previous
        // response's converted ads, so those are saved to AdStorage before the new list replaces
        // them.
        persistAds();
        this.ads = adBeans;
        boolean loading = false;
        // adBeans must not be null here. Bidding mode only reports the first bean, or null for an
        // empty list, and does no conversion, filtering or timer.
        if (biddingMode) {
            reportBidSuccess(adBeans.isEmpty() ? null : adBeans.get(0));
        } else {
            AdLogger.get().log(3, "ssp", "loadPlatformAd start load ad");
            NativeAdLoader state = adState;
            // state.loader.ads is the list assigned just above, so adBeans mirrors the new
            // response.
            state.ads = state.listener.ads;
            if (!CollectionUtils.isEmpty(state.ads)) {
                // 转换为信息流广告数据，并过滤敏感词
                List<AdsDTO> beans = state.ads;
                List<NativeAdData> list;
                if (beans == null) {
                    list = null;
                } else {
                    list = new ArrayList<>();
                    // Each bean yields at most one NativeAdData. Null beans, beans without a
                    // native object and beans whose conversion throws are skipped, so 3 beans with
                    // one lacking a native object yield at most 2 entries.
                    for (AdsDTO bean : beans) {
                        if (bean == null) {
                            continue;
                        }
                        NativeAdData data = new NativeAdData();
                        data.adBean = bean;
                        if (bean.getNativeObject() != null) {
                            try {
                                // Every converted bean gets a fresh id: the 36-character UUID with
                                // its four dashes removed, leaving 32 characters.
                                bean.setUuid(UUID.randomUUID().toString().replaceAll("-", ""));
                                bean.getId();
                                bean.getNativeObject().getVersion();
                                data.callToAction = bean.getNativeObject().getButtonTxt(bean.getInstallApk());
                                data.body = bean.getNativeObject().getDescriptionTxt();
                                data.headline = bean.getNativeObject().getTitleTxt();
                                data.price = String.valueOf(bean.getFirstPrice());
                                // 缺失数值时转换失败
                                bean.getFirstPrice().doubleValue();
                                bean.isOfflineAd();
                                data.starRating = String.valueOf(bean.getNativeObject().getRating());
                                bean.getRid();
                                AdImage image = new AdImage();
                                // Only the first main image is used, and the image url is empty
                                // when the list is null, empty or starts with null. A
                                // non-MainImagesDTO entry or a null width or height throws here,
                                // which discards the whole ad through the catch below.
                                if (bean.getNativeObject().getMainImages() != null
                                        && bean.getNativeObject().getMainImages().size() > 0
                                        && bean.getNativeObject().getMainImages().get(0) != null) {
                                    NativeBean.MainImagesDTO mainImage =
                                            (NativeBean.MainImagesDTO) bean.getNativeObject().getMainImages().get(0);
                                    mainImage.getHeight().intValue();
                                    mainImage.getWidth().intValue();
                                    image.url = mainImage.getUrl();
                                } else {
                                    image.url = "";
                                }
                                data.image = image;
                                AdImage icon = new AdImage();
                                if (bean.getNativeObject().getLogo() != null) {
                                    bean.getNativeObject().getLogo().getHeight().intValue();
                                }
                                if (bean.getNativeObject().getLogo() != null) {
                                    bean.getNativeObject().getLogo().getWidth().intValue();
                                }
                                // The icon url is empty when there is no logo. A null logo width
                                // or height throws above and drops the ad.
                                icon.url = bean.getNativeObject().getLogo() == null ? ""
                                        : bean.getNativeObject().getLogo().getUrl();
                                data.icon = icon;
                                data.adChoiceImageUrl = bean.getAdChoiceImageUrl() != null
                                        ? bean.getAdChoiceImageUrl() : "";
                                if (bean.getAdChoiceClickUrl() != null) {
                                    bean.getAdChoiceClickUrl();
                                }
                                bean.getAdvSeatType();
                                data.materialStyle = bean.getMaterialStyle();
                            } catch (Throwable t) {
                                AdLogger.get().logError(Log.getStackTraceString(t));
                                data = null;
                            }
                        } else {
                            data = null;
                        }
                        if (data == null) {
                            continue;
                        }
                        String title = data.headline;
                        String description = data.body;
                        boolean sensitive = false;
                        // The keyword check runs only when the title or description is non-empty.
                        // An ad is dropped as soon as one non-empty keyword is found by
                        // StringUtils.contains in either text.
                        if (!TextUtils.isEmpty(description) || !TextUtils.isEmpty(title)) {
                            SharedPrefs sharedPrefs = LayoutUtils.getInstance();
                            Set<String> keywords = SharedPrefs.reservedNames;
                            SharedPreferences preferences = sharedPrefs.prefs;
                            if (preferences != null) {
                                // If the preferences exist but hold no keyword set, keywords
                                // becomes null and no ad is dropped. DEFAULT_SET applies only when
                                // the preferences object itself is missing.
                                keywords = preferences.getStringSet("sensitive_keywords", null);
                            }
                            AdLogger.get().log(3, "SensitiveUtil", "Sensitive keywords is:=" + keywords);
                            if (keywords != null) {
                                for (String keyword : keywords) {
                                    if (!TextUtils.isEmpty(keyword)
                                            && (StringUtils.contains(description, keyword, false, 2)
                                            || StringUtils.contains(title, keyword, false, 2))) {
                                        sensitive = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (sensitive) {
                            continue;
                        }
                        AdLogger.get().log(3, "SensitiveUtil", "sensitive check is pass");
                        list.add(data);
                    }
                }
                // loadedAds now holds only ads that passed conversion and filtering. handleTimeout
                // and persistAds read this list later.
                state.loadedAds = list;
                if (!CollectionUtils.isEmpty(list)) {
                    List<NativeAdData> loaded = state.loadedAds;
                    if (loaded != null && !loaded.isEmpty()) {
                        // 串联加载任务并启动第一个
                        AdsLoadedCallback callback = new AdsLoadedCallback(state, loaded, 0);
                        NativeAdLoader.LoadTask head = null;
                        NativeAdLoader.LoadTask tail = null;
                        for (NativeAdData data : loaded) {
                            NativeAdLoader.LoadTask task = new NativeAdLoader.LoadTask(data, 0, callback);
                            if (head == null) {
                                head = task;
                            } else {
                                tail.parent = task;
                            }
                            tail = task;
                        }
                        if (head != null) {
                            head.start();
                        }
                    }
                    loading = true;
                } else {
                    // Every converted ad was dropped, so the listener gets error 10002 and no
                    // timer starts.
                    AdsResultHandler listener = state.listener.nativeListener;
                    if (listener != null) {
                        listener.onError(new TaErrorCode(10002,
                                "PlatformUtil.getTadNativeInfoList(mAdBeans) return is empty"));
                    }
                }
            } else {
                // The response held no beans, so the listener gets RESPONSE_AD_IS_EMPTY and no
                // timer starts.
                AdsResultHandler listener = state.listener.nativeListener;
                if (listener != null) {
                    listener.onError(TaErrorCode.RESPONSE_AD_IS_EMPTY);
                }
            }
            // The timer starts only when at least one ad survived and its load tasks have begun.
            if (loading) {
                startTimer();
            }
        }
    }

    /**
     * When the timer fires with at least one converted ad, the whole loadedAds list is delivered
     * as loaded, even if some load tasks have not finished, and the base timeout handling is
     * skipped. With nothing converted, the base class handles the timeout.
     */
    @Override
    public void handleTimeout() {
        if (adState != null && !CollectionUtils.isEmpty(adState.loadedAds)) {
            nativeListener.onAdLoaded(adState.loadedAds);
            return;
        }
        super.handleTimeout();
    }

    /**
     * Each non-null converted ad is turned back into an AdsDTO and saved. Nothing is saved before
     * the first response has been converted. This runs both from onAdsReceived and from
     * PlatformAdDestroyer.
     */
    public final void persistAds() {
        if (adState != null && adState.loadedAds != null) {
            for (NativeAdData ad : adState.loadedAds) {
                if (ad != null) {
                    AdsDTO adSource = ad.adBean;
                    AdStorage.Holder.INSTANCE.save(adSource); // 保存广告实体类
                }
            }
        }
    }

    /**
     * Lets PlatformAdDestroyer reach the private callSuperDestroy, which always runs the
     * BaseAdLoader version of onDestroy.
     */
    public static void destroyBase(PlatformAdLoader loader) {
        loader.callSuperDestroy();
    }

    @Override
    public void onNativeLoaded(List<NativeAdData> nativeAdInfoList) {
        for (NativeAdData nativeAdData : nativeAdInfoList) {

        }
    }

    @Override
    public boolean isReady() {
        boolean isConfigReady = true;
        adRequest.loadAd(requestId, loadTimeoutType, triggerId, null, null, null);
        return isConfigReady;
    }

    /**
     * Returns the first bean of the latest response, or null when it was empty. ads stays null
     * until the first onAdsReceived, so this needs a response first.
     */
    @Override
    public AdsDTO getCurrentAd() {
        return ads.size() > 0 ? ads.get(0) : null;
    }

    @Override
    public int getSourceType() {
        return 1;
    }

    private void callSuperDestroy() {
        super.onDestroy();
    }

    /**
     * 广告处理回调
     */
    public final AdCallbacks.ShowListener adCallback = new AdCallbackAdapter() {

        @Override
        public void onShow(Object o) {
            // The argument must be an AdsDTO or null, or the cast throws.
            AdsDTO ad = (AdsDTO) o;
            super.onShow(ad);

            // The show is forwarded only when the ad is non-null and a native listener is set.
            if (adState != null && ad != null && adState.listener.nativeListener != null) {
                adState.listener.nativeListener.onAdShow();
                // The impression is tracked by pmid only when the ad carries an impression
                // request. Only then is an offline ad's show count raised by one, say from 2 to 3,
                // and the ad saved again to OfflineAdStore.
                if (ad.getImpBeanRequest() != null) {
                    //曝光上报接口
                    ImpressionTracker.Holder.INSTANCE.track(ad.getImpBeanRequest().pmid);
                    if (ad.isOfflineAd()) {
                        ad.setShowNum(ad.getShowNum() + 1);
                        OfflineAdModule.InstanceHolder.INSTANCE.save(ad);
                    }
                }
            }
        }
    };
}
