/*
 * Base loader that drives one ad placement through config lookup, network or offline loading, a
 * load timeout, and callbacks to an external AdListener2. loadAd creates fresh trigger and request
 * ids and submits a ConfigLoadTask. ConfigResultCallback then either starts the timer for a
 * network load or falls back to the offline store through fallbackToOffline. Every result, whether
 * from the network or from OfflineAdCallback, enters through nativeListener, which tags ad
 * sources, drops late results once timedOut is set, calls the subclass hooks and forwards to
 * adListener. The flags requesting, timedOut, loaded, shown and failed are shared with those
 * helper classes and are written from their callbacks.
 */
package ad.ssp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.BidInfo;
import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO;
import com.galviza.britenex.R;

import ads.AdLog;
import ads.ConcurrentGate;
import ads.LifecycleHost;
import ads.TaskLauncher;
import ads.Timeout;
import ads.TimeoutRunnable;

import ads.offline.EmptyDismissListener;
import ads.offline.ManagerHolder;
import ads.offline.OfflineAdModule;
import ads.offline.OfflineAdQueryTask;

import app.ad.report.AdEventTask;
import app.ad.report.AdEventWithExtraTask;
import app.ad.report.AdTracker;

import app.ads.handler.AdsResultHandler;
import app.ads2.AdView2;
import app.storage.RequestIdGenerator;

import core.AppContext;

import device.info.EventBus;

import listener.AdListener2;

import logging.AdLogger;

import nativead.NativeAdData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 广告加载停靠对象，屏蔽各广告形式的差异化，统一回调对外表现形式
 */
public abstract class AdLoader2 {

    /**
     * 加载超时时间
     */
    public int timeoutMillis = 60000;


    /**
     * 请求、数据上报使用过程中ID
     */
    public String requestId, triggerId;

    /**
     * 代码位ID
     */
    public String codeSeatId;

    /**
     * 广告监听,按需修改监听对象
     */
    public AdListener2 adListener;

    /**
     * Holds the handler, runnable, callback and delay for the load timeout; startTimer and
     * cancelTimer rebuild and clear it.
     */
    public final Timeout timer = new Timeout();

    /**
     * When true, failures and timeouts are reported through onBiddingFailed instead of onError or
     * onTimeOut.
     */
    public boolean biddingMode;

    public int loadTimeoutType = 1;

    /**
     * 是否超时
     */
    public boolean timedOut = false;

    /**
     * 是否请求
     */
    public boolean requesting = false;

    /**
     * 广告是否被加载到了
     */
    public boolean loaded = false;

    /**
     * 广告渲染是否成功
     */
    public boolean shown = false;

    public boolean destroyed = false;

    /**
     * Number of show callbacks still expected; onAdShow decrements it on every call and latches
     * shown once it reaches zero or below, so with the default 1 only the first show reaches the
     * listener.
     */
    public AtomicInteger remainingShows = new AtomicInteger(1);

    /**
     * Passed unchanged into the MediaCallReportTask that ConfigResultCallback posts for each
     * config result.
     */
    public int loadCount = 1;

    /**
     * 是否已加载失败并转为获取离线广告
     */
    public boolean failed = false;

    /**
     * When true, ConfigResultCallback treats the network as unavailable: adSource becomes 1 and
     * the load takes the offline path.
     */
    public boolean cacheOnly;

    /**
     * 当前代码位配置
     */
    public ConfigCodeSeatDTO configCodeSeat;

    /**
     * 使用广告源的来源类型
     */
    public int adSource;

    /**
     * Offline store status text; OfflineAdCallback fills it when no offline ad is found,
     * fallbackToOffline clears it first, and onError sends it with the failure event.
     */
    public String cacheStatus;

    /**
     * Consulted only when the network path is not taken: true makes ConfigResultCallback report
     * NETWORK_ERROR instead of trying the offline store.
     */
    public boolean networkFailed;

    /**
     * Checked by ConfigResultCallback on the network path; when it returns false the flags are not
     * reset and no timer is started.
     */
    public abstract boolean isReady();

    /**
     * 处理从配置获取到的广告数据，由各广告组件自行决策
     */
    public abstract void onAdsReceived(List<AdsDTO> adsList);

    /**
     * 获取当前广告加载器的加载广告类型
     */
    public abstract int getSourceType();

    /**
     * Supplies the ad passed to the load event and to close tracking.
     */
    public abstract AdsDTO getCurrentAd();

    /**
     * 加载超时回调
     */
    public final Timeout.TimeoutCallback timerCallback = new LoaderTimeoutCallback();

    /** The timer's callback: TimeoutRunnable reaches this loader through it. */
    public final class LoaderTimeoutCallback implements Timeout.TimeoutCallback {
        public final AdLoader2 loader = AdLoader2.this;
    }

    /**
     * Single entry point for every load result and user interaction; the load and error callbacks
     * check timedOut, so anything arriving after handleTimeout is only logged and never forwarded.
     */
    public AdsResultHandler nativeListener = new AdsResultHandler() {
        @Override
        public void onAdsLoaded(List<AdsDTO> adList) {
            // An empty list ends the request here without going through onError, so the listener
            // gets no callback for it.
            if (!adList.isEmpty()) {
                for (AdsDTO adsDTO : adList) {
                    if (adsDTO != null) {
                        // Source tag rule: adSource 1 (no network or cacheOnly) marks every ad 3;
                        // otherwise an offline ad gets 2 and a network ad 1. Example: adSource 0
                        // with one offline and one online ad gives sources 2 and 1.
                        if (adSource == 1) {
                            adsDTO.setSource(3);
                        } else if (adsDTO.isOfflineAd()) {
                            adsDTO.setSource(2);
                        } else {
                            adsDTO.setSource(1);
                        }
                        adsDTO.setTriggerId(triggerId);
                    }
                }

                // Only the first ad's impression bean records whether the load timed out (1) or
                // not (0).
                AdsDTO currentAd = adList.get(0);
                if (currentAd != null) {
                    AdxImpBean impBean = currentAd.getImpBeanRequest();
                    if (impBean != null) {
                        impBean.isTimeOut = timedOut ? 1 : 0;
                    }
                }
                // Late results are discarded, but requesting is cleared so a later loadAd call is
                // accepted.
                if (!timedOut) {
                    AdLoader2.this.onAdsReceived(adList);
                } else {
                    AdLogger.getInstance().log(Log.DEBUG, "ssp", "Request time out");
                    requesting = false;
                }
            } else {
                AdLogger.getInstance().log(Log.DEBUG, "ssp", "adList is empty");
                requesting = false;
            }
        }

        @Override
        public void handleLoadFailure(List<AdsDTO> adsDTO, TaErrorCode errorCode, AdxImpBean impBean) {
            impBean.isTimeOut = timedOut ? 1 : 0;
            super.handleLoadFailure(adsDTO, errorCode, impBean);
            // failed is set by fallbackToOffline, so a first failure tries the offline store once
            // and a failure after that reaches onError instead of looping.
            if (failed) {
                onError(errorCode);
            } else {
                fallbackToOffline(AdLoader2.this);
            }
        }

        @Override
        public void onAdLoaded() {
            // Cleared even for a late load, so the loader can be used again.
            requesting = false;
            if (!timedOut) {
                // Stopping the timer first keeps handleTimeout from firing after the ad is already
                // loaded.
                cancelTimer();
                loaded = true;
                onLoaded();
                EventBus.post(new AdEventTask(getCurrentAd(), triggerId, adSource));
                if (adListener != null) {
                    AdLogger.getInstance().log(Log.DEBUG, "ssp", "onAdLoaded");
                    adListener.onAdLoaded();
                }
                EmptyDismissListener.InstanceHolder.INSTANCE.trigger(3);
            } else {
                AdLogger.getInstance().log(Log.DEBUG, "ssp", "Request time out");
            }
        }

        @Override
        public void onAdLoaded(List<NativeAdData> nativeData) {
            requesting = false;
            if (!timedOut) {
                cancelTimer();
                onNativeLoaded(nativeData);
                loaded = true;
                // The load event and the listener call need both a listener and a non-null list;
                // null entries are removed before the list is handed over.
                if (adListener != null && nativeData != null) {
                    EventBus.post(new AdEventTask(getCurrentAd(), triggerId, adSource));
                    AdLogger.getInstance().log(Log.DEBUG, "ssp", "onAdLoaded TadNativeInfos size is:=" + nativeData.size());
                    ArrayList<NativeAdData> nativeAdData = new ArrayList<>();
                    for (NativeAdData adData : nativeData) {
                        if (adData != null) {
                            nativeAdData.add(adData);
                        }
                    }
                    if (nativeAdData.size() > 0) {
                        adListener.onAdLoaded(nativeAdData);
                    }
                }
                EmptyDismissListener.InstanceHolder.INSTANCE.trigger(3);
            } else {
                AdLogger.getInstance().log(Log.DEBUG, "ssp", "Request time out");
            }
        }

        @Override
        public void onAdShow() {
            AdLoader2.this.onShown();
            // Decremented on every show, even when no listener is set, and onShown is also called
            // every time.
            remainingShows.decrementAndGet();
            // Once shown is true, further show callbacks no longer reach the listener; shown is
            // only updated while a listener is set.
            if (adListener != null && !shown) {
                shown = remainingShows.get() <= 0;
                AdLog.getInstance().log(Log.DEBUG, "ssp", "onAdShow");
                adListener.onAdShow();
            }
        }

        @Override
        public void onAdClicked() {
            // The subclass hook runs before the listener, so subclass state is updated before
            // external code reacts.
            AdLoader2.this.onClickHook();
            if (adListener != null) {
                AdLogger.getInstance().log(Log.DEBUG, "ssp", "onAdClicked");
                adListener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            // Close callbacks always run the hook and close tracking, then notify the listener if
            // one is set; the three overloads differ only in what they pass on.
            AdLoader2.this.onClosedHook();
            AdTracker.trackClose(getCurrentAd());
            if (adListener != null) {
                AdLogger.getInstance().log(Log.DEBUG, "ssp", "onAdClosed");
                adListener.onAdClosed();
            }
        }

        @Override
        public void onAdClosed(AdView2 callBackAdView) {
            AdLoader2.this.onClosedHook();
            AdTracker.trackClose(getCurrentAd());
            if (adListener != null) {
                AdLogger.getInstance().log(Log.DEBUG, "ssp", "onAdClosed");
                adListener.onAdClosed(callBackAdView);
            }
        }

        @Override
        public void onAdClosed(NativeAdData nativeAdData) {
            AdLoader2.this.onClosedHook();
            AdTracker.trackClose(getCurrentAd());
            if (adListener != null) {
                AdLogger.getInstance().log(Log.DEBUG, "ssp", "onAdClosed");
                adListener.onAdClosed(nativeAdData);
            }
        }

        @Override
        public void onError(TaErrorCode adErrorCode) {
            // requesting is cleared for every error, including late ones; everything else is
            // skipped once timedOut is set.
            requesting = false;
            if (!timedOut) {
                cancelTimer();
                onFailed(adErrorCode);
                // The error event carries no ad but includes cacheStatus, which OfflineAdCallback
                // may have filled.
                EventBus.post(new AdEventWithExtraTask(null, triggerId, adSource, cacheStatus));
                if (adListener != null) {
                    AdLogger.getInstance().log(Log.DEBUG, "ssp", "adErrorCode: =" + adErrorCode.getErrorCode() + "  adError：=" + adErrorCode.getErrorMessage());
                    if (biddingMode) {
                        adListener.onBiddingFailed(adErrorCode);
                    } else {
                        adListener.onError(adErrorCode);
                    }
                }
            } else {
                AdLogger.getInstance().log(Log.DEBUG, "ssp", "Request time out");
            }
        }

        @Override
        public void onTimeOut() {
            handleTimeout();
        }
    };


    /**
     * 加载失败后转为按代码位获取离线广告
     */
    public static void fallbackToOffline(AdLoader2 adLoader) {
        // Setting failed before the query means an offline miss or failure ends in onError rather
        // than another fallback.
        adLoader.failed = true;
        // Cleared so a status left from an earlier attempt is not reported.
        adLoader.cacheStatus = "";
        TaskLauncher.submit(AppContext.getContext().getString(R.string.ssp_log_msg10), 2);
        OfflineAdModule offlineAdModule = OfflineAdModule.InstanceHolder.INSTANCE;
        String codeSeatId = adLoader.codeSeatId;
        OfflineAdCallback callback = new OfflineAdCallback(adLoader);
        AdLogger.getInstance().log(Log.DEBUG, "OfflineProviderManager", "getAdByCodeSeatId " + codeSeatId);
        // Nothing is queued when the seat id is empty or the shared handler is absent; otherwise
        // the query runs on that handler and reports through OfflineAdCallback.
        if (!TextUtils.isEmpty(codeSeatId)) {
            ManagerHolder managerHolder = ManagerHolder.InstanceHolder.INSTANCE;
            OfflineAdQueryTask queryTask = new OfflineAdQueryTask(offlineAdModule, codeSeatId, new ConcurrentHashMap<>(), callback, false);
            Handler handler = managerHolder.handler;
            if (handler != null) {
                handler.post(queryTask);
            }
        }
    }

    /**
     * 重置状态并移除回调监听
     */
    public void reset() {
        // Clearing adListener means later callbacks still run hooks and reports but reach no
        // external listener; requesting and remainingShows keep their values.
        this.destroyed = true;
        cancelTimer();
        this.timedOut = false;
        this.loaded = false;
        this.shown = false;
        this.failed = false;
        this.adListener = null;
    }

    public void handleTimeout() {
        // Set before notifying, so any load or error callback arriving afterwards is dropped by
        // nativeListener.
        timedOut = true;
        if (adListener != null) {
            AdLogger.getInstance().log(Log.DEBUG, "ssp", "onTimeOut");
            if (biddingMode) {
                adListener.onBiddingFailed(TaErrorCode.LOAD_AD_TIMEOUT_ERROR);
            } else {
                adListener.onTimeOut();
            }
        }
    }

    public void startTimer() {
        // Clears the timeout flag so a restarted load is not treated as late.
        timedOut = false;
        // 先清除上一次的超时任务，再重新计时
        timer.callback = null;
        Handler handler = timer.handler;
        if (handler != null) {
            // removeCallbacksAndMessages(null) drops everything pending on the old handler, so a
            // previous timeout cannot fire after a restart.
            handler.removeCallbacksAndMessages(null);
            timer.handler = null;
        }
        timer.timeoutTask = null;
        timer.callback = timerCallback;
        // The delay comes from timeoutMillis, 60000 ms (one minute) by default.
        timer.timeoutMs = timeoutMillis;
        if (timer.handler == null) {
            // A main looper handler, so the timeout runs on the UI thread.
            timer.handler = new Handler(Looper.getMainLooper());
        }
        if (timer.timeoutTask == null) {
            timer.timeoutTask = new TimeoutRunnable(timer);
        }
        // A failure to post is only printed, which leaves the load with no timeout.
        try {
            timer.handler.postDelayed(timer.timeoutTask, timer.timeoutMs);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Nulling the handler and runnable also lets startTimer build fresh ones next time.
     */
    public void cancelTimer() {
        timer.callback = null;
        Handler handler = timer.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            timer.handler = null;
        }
        timer.timeoutTask = null;
    }


    /**
     * No-op hooks for subclasses; nativeListener calls each one before notifying adListener.
     */
    public void onLoaded() {
    }

    public void onNativeLoaded(List<NativeAdData> nativeData) {
    }

    public void onShown() {
    }

    public void onFailed(TaErrorCode adErrorCode) {
    }

    public void onClickHook() {
    }


    public void onClosedHook() {
    }

    /**
     * 开始加载广告，请求进行中时忽略
     */
    public void loadAd() {
        // requesting is set by ConfigLoadTask.execute and cleared by each result path, so a call
        // while a load is in flight does nothing.
        if (requesting) {
            return;
        }
        // Every accepted load gets a new triggerId, which tags ads, events and the bidding token.
        triggerId = RequestIdGenerator.generateRequestId();
        requestId = ConcurrentGate.generateId();
        requestConfig(requestId);
    }

    /**
     * 请求代码位配置
     */
    public void requestConfig(String requestId) {
        this.requestId = requestId;
        // The task, once run by LifecycleHost, sets requesting and looks up the seat config.
        LifecycleHost.submit(new ConfigLoadTask(this));
    }

    public AdLoader2(String seat) {
        this.codeSeatId = seat;
    }


    /**
     * 向监听回调竞价成功信息
     */
    public void reportBidSuccess(AdsDTO currentAd) {
        // requesting is cleared even when no ad or listener is present.
        requesting = false;
        if (currentAd != null && adListener != null) {
            BidInfo bidInfo = new BidInfo();
            // The bid uses the ad's first price, the seat id and the creative id, with triggerId
            // as the bidding token and USD as currency.
            bidInfo.setPrice(currentAd.getFirstPrice());
            bidInfo.setCodeSeatId(codeSeatId);
            bidInfo.setAdCreativeId(currentAd.getAdCreativeId());
            bidInfo.setBiddingToken(triggerId);
            bidInfo.setCurrency("USD");
            adListener.onBiddingSuccess(bidInfo);
        }
    }
}
