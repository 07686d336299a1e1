/*
 * Loads splash ads from the network and then downloads each ad's image. Once every download has
 * reported back, the ads whose images arrived are appended to the splash cache under the placement
 * id, and the outcome goes to a weakly held listener. onAdsLoaded sets up two counters, each image
 * callback calls handleAdResponse, and the last callback decides whether to report the cached
 * list, a cache error or nothing. The listener hears nothing unless useSplashPool is set.
 */
package app.splash.ads;

import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.request.AdxImpBean;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import app.ads.handler.AdsResultHandler;
import logging.AdLogger;
import imageloader.AdImageLoader;
import imagecallback.ImageLoadCallback;
import imagedata.AdImage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class NetworkSplashLoader extends AdsResultHandler {

    public final boolean useSplashPool;
    /**
     * Held weakly so a pending download does not keep the listener alive; every use checks the
     * referent for null.
     */
    public WeakReference<AdsResultHandler> callbackRef;
    public AdxImpBean impBean;
    /**
     * Image callbacks still outstanding; onAdsLoaded replaces it with a fresh counter for each
     * batch.
     */
    public AtomicInteger pendingCount;
    /**
     * Images that downloaded successfully in the current batch.
     */
    public AtomicInteger downloadedCount;

    public static void handleAdResponse(NetworkSplashLoader s, List<AdsDTO> imageList) {
        // Serializes callbacks from concurrent image loads; only the callback whose decrement
        // reaches zero goes on to report.
        synchronized (s) {
            int pendingCount = s.pendingCount.decrementAndGet();
            // Example: with three ads, the first two callbacks bring the count to 2 and then 1 and
            // return; the third reaches 0 and reports.
            if (imageList != null && pendingCount == 0) {
                String pmid ;
                AdsResultHandler splashListener;
                if(s.downloadedCount != null && s.downloadedCount.get() > 0) {
                    AdLogger.getInstance().log(3, "ssp_splash", "doAdResponse() - At least one succeeded imageList="+ s.downloadedCount.get());
                    List<AdsDTO> cacheList = new ArrayList<>();
                    // Only ads flagged as downloaded are cached; ads whose images failed are
                    // dropped even though they were in the response.
                    for (AdsDTO item : imageList) {
                        if(item != null && item.getImageIsDownload()) {
                            cacheList.add(item);
                        }
                    }
                    boolean b = false;
                    if (s.impBean == null) {
                        pmid = "";
                    } else {
                        pmid = s.impBean.pmid;
                    }
                    // The final argument asks SplashCacheWriter to append to any list already
                    // cached for this placement rather than replace it.
                    b = SplashCacheWriter.cacheSplashList(pmid, cacheList, true);
                    WeakReference<AdsResultHandler> splashListenerRef = s.callbackRef;
                    if (splashListenerRef != null) {
                        splashListener = splashListenerRef.get();
                    } else {
                        splashListener = null;
                    }
                    // Without useSplashPool, neither a successful cache nor a failed one reaches
                    // the listener.
                    if (b) {
                        if (splashListener != null && s.useSplashPool) {
                            AdLogger.getInstance().log(5, "ssp_splash", "*----> doAdResponse() - The ad data cache succeeded，load from splash pool fail ，load from network success，end load splash");
                            splashListener.onAdsLoaded(cacheList);
                        }
                    } else {
                        if (splashListener != null && s.useSplashPool) {
                            AdLogger.getInstance().log(3, "ssp_splash", "*----> doAdResponse() - The ad data cache failed，load from splash pool fail ，load from network fail，end load splash");
                            TaErrorCode adError2 = new TaErrorCode(101, "cacheSplash is false");
                            splashListener.onError(adError2);
                        }
                    }
                } else {
                    // Reached when no image downloaded, so nothing is cached.
                    WeakReference<AdsResultHandler> splashListenerRef = s.callbackRef;
                    if (splashListenerRef != null) {
                        splashListener = splashListenerRef.get();
                    } else {
                        splashListener = null;
                    }
                    if (splashListener != null && s.useSplashPool) {
                        AdLogger.getInstance().log(3, "ssp_splash", "doAdResponse() - The ad material cache failed，load from splash pool fail ，load from network fail，end load splash");
                        TaErrorCode adError2 = new TaErrorCode(101, "");
                        splashListener.onError(adError2);
                    } else {
                        AdLogger.getInstance().log(3, "ssp_splash","doAdResponse() - The ad data cache success，The ad material cache failed，load from splash pool success，end load splash");
                    }
                }
            }
        }
    }

    public NetworkSplashLoader(AdxImpBean pSplashBean, AdsResultHandler pListener, boolean useSplashPool) {
        long current = System.currentTimeMillis();
        this.impBean = pSplashBean;
        this.callbackRef = new WeakReference<>(pListener);
        this.useSplashPool = useSplashPool;
    }



    @Override
    public void handleLoadFailure(List list, TaErrorCode code, AdxImpBean bean) {
        // Load failures go through onError, and the list and bean passed in are ignored.
        onError(code);
    }

    @Override
    public void onAdsLoaded(List<AdsDTO> ads) {
        // An empty list is ignored: no counters are set and the listener hears nothing.
        if (ads.size() > 0) {
            String l = "*----> request splash ad from network success，adBeans.size()="+ads.size();
            // The counter starts at the number of ads, so reporting waits for one callback per ad.
            pendingCount = new AtomicInteger(ads.size());
            downloadedCount = new AtomicInteger();
            AdLogger.getInstance().log(3, "ssp_splash", l);
            for (AdsDTO ad : ads) {
                if (ad == null) {
                    AdLogger.getInstance().log(3, "ssp_splash", "adItem is null,terminate flow");
                    // A null entry is skipped but still counts down the pending total.
                    handleAdResponse(NetworkSplashLoader.this, ads);
                    continue;
                }

                AdImageLoader.load(ad.getAdImgUrl(), ad, 2, new ImageLoadCallback() {
                    @Override
                    public void onFailure(TaErrorCode taErrorCode) {
                        // A failed image still counts down the pending total, so one failure does
                        // not stall the batch.
                        AdLogger.getInstance().log(3, "ssp_splash", "ad data cache success，but ad material cache fail，adItem.id="+ad.getId());
                        handleAdResponse(NetworkSplashLoader.this, ads);
                    }

                    @Override
                    public void onSuccess(int position,AdImage pBitmap) {
                        // Marking the ad as downloaded is what lets handleAdResponse keep it in
                        // the cached list.
                        if (downloadedCount != null) {
                            ad.setImageIsDownload(Boolean.TRUE);
                            downloadedCount.incrementAndGet();
                            handleAdResponse(NetworkSplashLoader.this, ads);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onError(TaErrorCode adError) {
        String a = adError == null ? "" : adError.getErrorMessage();
        AdLogger.getInstance().log(3, "ssp_splash","TranSplash onError adError="+a);
        AdsResultHandler result = callbackRef.get();
        // The failure is handed back through the listener's handleLoadFailure only for splash-pool
        // loads; otherwise it is only logged.
        if(result != null && useSplashPool) {
            result.handleLoadFailure(null, adError, impBean);
            AdLogger.getInstance().log(5, "ssp_splash", "*----> load ad from splash pool error, load from network error, end load splash");
        }
    }

}
