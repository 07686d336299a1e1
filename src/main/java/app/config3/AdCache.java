/*
 * Holds ad data for the app: user center banners are cached in a static field after one background
 * request, and splash, open, native and list ads are written as Gson JSON into the news
 * preferences, where a null or empty value removes its key instead. The save methods use apply, so
 * each write is queued and the call returns before it reaches disk.
 */
package app.config3;

import androidx.annotation.Nullable;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.Ads;
import com.fentedex.news.data.AdsData;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.UserCenterAdData;
import com.fentedex.news.network.ApiService;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import app.dispatch.ApiFactory;
import app.util9.PrefsCache;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;
import mr.v_2;
import or.c_2;

import app.util9.GsonUtils;

public class AdCache {
    /**
     * Filled only by a banner response with bizCode 10000; it stays null before that, so every
     * call until then starts a new request.
     */
    public static List<UserCenterAdData> userCenterBannerList;
    /**
     * Glide options shared with SplashAdObserver so splash images are cached on disk in both
     * source and transformed form.
     */
    public static RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

    public static List<UserCenterAdData> getUserCenterBanners() {
        if (userCenterBannerList != null) {
            return userCenterBannerList;
        }
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        // Loads the banners in the background; callers get null until the response arrives
        ((ApiService) ApiFactory.getService(ApiService.class)).getUserCenterBannerList("microblog_detail", Boolean.valueOf(false)).compose(ResponseTransformer.INSTANCE).subscribe(new v_2<BaseResponse<List<UserCenterAdData>>>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable th) {
            }

            @Override
            public void onSubscribe(c_2 disposable) {
            }

            @Override
            public void onNext(BaseResponse<List<UserCenterAdData>> baseResponse) {
                // Other bizCodes leave the field null, so the next call asks again.
                if (baseResponse.bizCode == 10000) {
                    AdCache.userCenterBannerList = (List) baseResponse.data;
                }
            }
        });
        return null;
    }

    public static void saveListAd(@Nullable AdsData adsData) {
        if (adsData == null) {
            PrefsCache.getNewsPrefs().edit().remove("list_ad").apply();
        } else {
            PrefsCache.getNewsPrefs().edit().putString("list_ad", GsonUtils.toJson(adsData)).apply();
        }
    }

    /**
     * Both a null and an empty list remove the key, so this method never stores an empty list.
     */
    public static void saveSplashNativeAd2(@Nullable List<ListArticle.Ad> list) {
        if (list == null || list.isEmpty()) {
            PrefsCache.getNewsPrefs().edit().remove("splash_native_ad2").apply();
        } else {
            PrefsCache.getNewsPrefs().edit().putString("splash_native_ad2", GsonUtils.toJson(list)).apply();
        }
    }

    /**
     * Only null removes the key; any ad object, even one without an image URL, is stored.
     */
    public static void saveSplashAd(@Nullable Ads ads) {
        if (ads == null) {
            PrefsCache.getNewsPrefs().edit().remove("splash_ad").apply();
        } else {
            PrefsCache.getNewsPrefs().edit().putString("splash_ad", GsonUtils.toJson(ads)).apply();
        }
    }

    public static void saveSplashOpenAd(@Nullable List<ListArticle.Ad> list) {
        if (list == null || list.isEmpty()) {
            PrefsCache.getNewsPrefs().edit().remove("splash_open_ad").apply();
        } else {
            PrefsCache.getNewsPrefs().edit().putString("splash_open_ad", GsonUtils.toJson(list)).apply();
        }
    }
}
