/*
 * Handles the seat config result for one AdLoader2 and chooses the next step. It first sets
 * adSource and posts a media call report. It then rejects a missing cache, a missing seat or a
 * reached show limit through nativeListener.onError. Otherwise it resets the loader's flags and
 * starts its timer for a network load. Without network or in cacheOnly mode, it starts the timer
 * and falls back to the offline store, unless networkFailed calls for NETWORK_ERROR.
 */
package ad.ssp;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.ConfigCodeSeatDTO;
import com.galviza.britenex.R;

import ads.TaskLauncher;
import ads.filter.NetworkUtils;

import ads.offline.ImpressionModule;
import ads.offline.ManagerHolder;
import ads.offline.OfflineAdLookupTask;
import ads.offline.OfflineAdModule;

import app.ad.report.MediaCallReportTask;

import core.AppContext;

import device.info.EventBus;

import logging.AdLogger;

import strategy.AdStrategyProvider;

public class ConfigResultCallback implements ImpressionModule.ConfigCallback {

    public final AdLoader2 owner;

    public ConfigResultCallback(AdLoader2 adLoader) {
        owner = adLoader;
    }

    @Override
    public void onConfigLoaded(boolean isLocalConfigExist, ConfigCodeSeatDTO codeSeat) {
        AdLogger.getInstance().log(Log.DEBUG, "ssp", "loadAdInternal ");
        // adSource 0 means a network load with the cache not forced; 1 means no network or
        // cacheOnly, which later tags every ad as source 3.
        if (NetworkUtils.isNetworkAvailable() && !owner.cacheOnly) {
            owner.adSource = 0;
        } else {
            owner.adSource = 1;
        }
        owner.configCodeSeat = codeSeat;
        int sourceType = owner.getSourceType();
        // The report is posted for every result, before any of the rejection checks below.
        EventBus.post(new MediaCallReportTask(sourceType, owner.triggerId, owner.codeSeatId,
                owner.loadCount, owner.adSource, null, null, null));
        if (!isLocalConfigExist) {
            AdLogger.getInstance().log(Log.DEBUG, "ssp", "There is no local config cache");
            if (owner.nativeListener != null) {
                // Errors go through nativeListener.onError, which cancels the timer, posts the
                // failure event and notifies the listener, all without an offline fallback.
                owner.nativeListener.onError(TaErrorCode.CONFIG_CACHE_IS_NOT_EXIT_ERROR);
            }
            owner.requesting = false;
        } else {
            if (codeSeat == null) {
                AdLogger.getInstance().log(Log.DEBUG, "ssp", "当前代码位不存在 ----->" + owner.codeSeatId);
                if (owner.nativeListener != null) {
                    owner.nativeListener.onError(TaErrorCode.CONFIG_IS_NOT_EXIT_ERROR);
                }
                owner.requesting = false;
                return;
            }

            // Only with logging enabled: a diagnostic message and an offline lookup with no
            // callback, so neither affects this load.
            if (AdStrategyProvider.isLogEnabled()) {
                TaskLauncher.submit(String.format(AppContext.getContext().getString(R.string.ssp_log_msg1), codeSeat.isOfflineAdEnable(), codeSeat.getAdShowCountLimit(), codeSeat.getCurrentShowTimes(), codeSeat.getCarouselTime(), codeSeat.getCarouselCount()), 1);
                // 按代码位查询离线广告，不带回调
                OfflineAdModule offlineAdModule = OfflineAdModule.InstanceHolder.INSTANCE;
                String codeSeatId = owner.codeSeatId;
                AdLogger.getInstance().log(Log.DEBUG, "OfflineProviderManager", "getAdByCodeSeatId " + codeSeatId);
                if (!TextUtils.isEmpty(codeSeatId)) {
                    ManagerHolder managerHolder = ManagerHolder.InstanceHolder.INSTANCE;
                    OfflineAdLookupTask lookupTask = new OfflineAdLookupTask(offlineAdModule, codeSeatId);
                    Handler handler = managerHolder.handler;
                    if (handler != null) {
                        handler.post(lookupTask);
                    }
                }
            }

            // A limit of -1 or below means unlimited; otherwise the seat may load while the shown
            // count stays below the limit. Example: limit 3 with 2 shows proceeds, while 3 shows
            // is rejected.
            if (codeSeat.getAdShowCountLimit() <= -1
                    || codeSeat.getCurrentShowTimes() < codeSeat.getAdShowCountLimit()) {
                // Network path: this method only resets the flags and starts the timer, and only
                // when isReady returns true.
                if (NetworkUtils.isNetworkAvailable() && !owner.cacheOnly) {
                    if (owner.isReady()) {
                        owner.timedOut = false;
                        owner.loaded = false;
                        owner.shown = false;
                        owner.failed = false;
                        owner.startTimer();
                    }
                } else {
                    // networkFailed turns the offline case into a NETWORK_ERROR without trying the
                    // store.
                    if (owner.networkFailed) {
                        if (owner.nativeListener != null) {
                            owner.nativeListener.onError(TaErrorCode.NETWORK_ERROR);
                        }
                        owner.requesting = false;
                    } else {
                        // Flags are reset and the timer started before the fallback, so the
                        // offline result is also bounded by timeoutMillis.
                        owner.timedOut = false;
                        owner.loaded = false;
                        owner.shown = false;
                        owner.failed = false;
                        owner.startTimer();
                        AdLoader2.fallbackToOffline(owner);
                    }
                }
            } else {
                // Show limit reached: report CONFIG_SHOW_COUNT_LIMIT_ERROR and release the
                // request.
                AdLogger.getInstance().log(Log.DEBUG, "ssp", "当前代码位展示次数达到上限 ----- " + "已展示次数=" + codeSeat.getCurrentShowTimes() + "  展示上限=" + codeSeat.getAdShowCountLimit());
                if (owner.nativeListener != null) {
                    owner.nativeListener.onError(TaErrorCode.CONFIG_SHOW_COUNT_LIMIT_ERROR);
                }
                owner.requesting = false;
            }
        }
    }
}
