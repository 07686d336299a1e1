/*
 * Loads the images of native ads and reports loads and clicks. A LoadTask starts one ad's main
 * image, icon and optional video. The two image callbacks count down a shared counter, and the one
 * that reaches zero calls deliver. Deliver starts the parent task, or at the root hands out the
 * ads whose main image loaded. AdTouchListener stores touch coordinates that AdClickListener sends
 * with each throttled click report.
 */
package ads.ssp;

import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.cloud.hisavana.sdk.api.view.AdCloseView;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import ad.ssp.AdLoader2;
import app.ad.callback.ImageLoadCallback;
import app.ad.image.AdImage;
import listener.AdListener2;
import logging.AdLogger;
import ads.offline.AdClickGuard;
import ads.request.AdBeanConverter;
import ads.ssp.loader.AdImageLoader;
import nativead.NativeAdData;
import ssp.track.DownUpPointBean;

public class NativeAdLoader {

    public final PlatformAdLoader listener;

    /**
     * These stay -1 until a touch is recorded, so a click reported without a preceding touch
     * carries -1.
     */
    public float downX = -1;
    public float downY = -1;
    public float upY = -1;
    public float upX = -1;

    public NativeAdLoader(PlatformAdLoader l2) {
        this.listener = l2;
    }

    public List<NativeAdData> loadedAds = null;
    public List<AdsDTO> ads;

    public class AdClickListener implements View.OnClickListener {

        public final AdsDTO ad;
        public final NativeAdData adItem;

        public AdClickListener(AdsDTO dto, NativeAdData item) {
            this.ad = dto;
            this.adItem = item;
        }

        @Override
        public void onClick(View view) {
            if (view == null || ad == null) {
                return;
            }
            long clicktime = System.currentTimeMillis();
            // Close-view clicks on online ads go to the shared AdClickGuard instead of being
            // reported as ad clicks, at most once per 2000 ms measured from
            // AdClickGuard.lastClickTime.
            if (view instanceof AdCloseView && !ad.isOfflineAd()) {
                if (clicktime - AdClickGuard.lastClickTime >= 2000L) {
                    AdClickGuard.lastClickTime = clicktime;
                    AdClickGuard guard = AdClickGuard.Holder.INSTANCE;
                    // Weak references let the guard refer to the loader and the ad without keeping
                    // them alive.
                    guard.loaderRef = new WeakReference<>(listener);
                    guard.adRef = new WeakReference<>(adItem);
                    guard.handleClick(view.getContext(), listener, ad);
                }
                return;
            }
            // Clicks within CLICK_GUARD_MS of the last reported one are dropped. If the last click
            // was at 5000 ms, a click at 5800 is ignored and one at 6100 is reported.
            if (clicktime - lastClickTime > NativeAdLoader.CLICK_GUARD_MS) {
                try {
                    AdBeanConverter.reportClick(view.getContext(), ad,
                            new DownUpPointBean(downX, downY, upX, upY,
                                    view.getMeasuredHeight(), view.getMeasuredWidth()));
                    AdListener2 adListener = listener.adListener;
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                    // Updated only after the report and the listener call succeed, so a click
                    // whose report throws does not start a new guard window.
                    lastClickTime = clicktime;
                } catch (Throwable e) {
                    AdLogger.getInstance().error(Log.getStackTraceString(e));
                }
            }
        }
    }

    public long lastClickTime;
    private static final int CLICK_GUARD_MS = 1000;

    public class AdTouchListener implements View.OnTouchListener {

        public AdTouchListener(AdsLoadedCallback callBack) {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 记录点击区域
            int action = event.getAction();
            // ACTION_DOWN records the down point and, after the break, the up point too, so both
            // are set before the finger lifts; ACTION_UP updates only the up point.
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                {
                    downX = event.getX();
                    downY = event.getY();
                    break;
                }
                case MotionEvent.ACTION_UP:
                {
                    break;
                }
                default:
                {
                    return false;
                }
            }
            upX = event.getX();
            upY = event.getY();
            // Returning false leaves the touch unconsumed, so the view's click listener still
            // fires.
            return false;
        }
    }

    public final Map<NativeAdData, List<View>> viewsByAd = new HashMap<>();

    public static class LoadTask {
        public final NativeAdData ad;
        public final AdImageLoader.AdLoadCallback callback;
        public LoadTask parent;
        /**
         * Created by start; the image callbacks and finishOne depend on it, so they must not run
         * before start.
         */
        public AtomicInteger pending;

        public LoadTask(NativeAdData ad, int index, AdImageLoader.AdLoadCallback callback) {
            this.ad = ad;
            this.callback = callback;
        }

        public final void start() {
            if (ad == null) {
                // A task without an ad delivers at once, handing control to its parent or to the
                // final callback.
                deliver();
                return;
            }
            // Set before either load starts, because loadImage can fail synchronously and count
            // down within this call. Only the two images are counted, so the video never holds
            // back delivery.
            pending = new AtomicInteger(2);
            loadImage(ad.image, ad.adBean, 2, new MainImageCallback(this));
            loadImage(ad.icon, ad.adBean, 1, new IconImageCallback(this));
            loadVideo();
        }

        public final void loadImage(NativeAdData.AdImage image, AdsDTO ad, int type, ImageLoadCallback callback) {
            if (image != null && !TextUtils.isEmpty(image.url)) {
                AdImageLoader.loadImage(image.url, ad, type, callback);
            } else {
                // Reporting the failure through the callback keeps the countdown moving, so a
                // missing URL cannot stall the task.
                AdLogger.getInstance().log(3, "NativeGemini", "image url is null");
                callback.onFailed(TaErrorCode.INVALID_URL);
            }
        }

        public static void finishOne(@NonNull LoadTask task) {
            // With pending at 2, the first image outcome leaves 1 and the second reaches 0 and
            // delivers.
            if (task.pending.decrementAndGet() <= 0) {
                task.deliver();
            }
        }

        public final void deliver() {
            // Tasks form a chain: finishing one starts its parent, and only a task without a
            // parent reports to the callback.
            if (parent != null) {
                parent.start();
            } else if (callback != null) {
                // The root task's callback must be an AdsLoadedCallback, or this cast throws.
                AdsLoadedCallback loadedCallback = (AdsLoadedCallback) callback;
                AdLoader2 adLoader = loadedCallback.loader.listener;
                // The loading flag is cleared whether or not a listener is set.
                adLoader.requesting = false;
                if (adLoader.adListener != null) {
                    // only ads whose main image has loaded are handed out
                    ArrayList<NativeAdData> list = new ArrayList<>();
                    for (NativeAdData item : loadedCallback.ads) {
                        NativeAdData.AdImage mainImage = item.image;
                        if (mainImage != null && mainImage.loaded) {
                            list.add(item);
                        }
                    }
                    // The listener is called even when no main image loaded, in which case it
                    // receives an empty list.
                    loadedCallback.loader.listener.adListener.onAdLoaded(list);
                    if (!list.isEmpty()) {
                        for (NativeAdData item : list) {
                            if (item != null) {
                                AdsDTO dto = item.adBean;
                                if (dto == null) {
                                    continue;
                                }
                                AdBeanConverter.reportLoaded(dto);
                            }
                        }
                    }
                }
            }
        }

        public final void loadVideo() {
            if (ad != null && !TextUtils.isEmpty(ad.videoUrl)) {
                // When AdImageLoader.videoPreloaded is set, the video is marked loaded without
                // being fetched.
                if (!AdImageLoader.videoPreloaded) {
                    AdImageLoader.loadImage(ad.videoUrl, ad.adBean, 3, new ImageLoadCallback() {
                        @Override
                        public void onFailed(TaErrorCode code) {
                            if (ad != null) {
                                ad.videoLoaded = false;
                            }
                        }

                        @Override
                        public void onLoaded(int loadType, AdImage adWindFileInfo) {
                            if (ad != null) {
                                ad.videoLoaded = true;
                            }
                        }
                    });
                } else if (ad != null) {
                    ad.videoLoaded = true;
                }
            }
        }
    }
}
