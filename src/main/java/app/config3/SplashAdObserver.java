/*
 * Receives the ad spot response, stores the first ad of the first spot through AdCache and, when
 * that ad has an image URL, starts a Glide load of that image.
 */
package app.config3;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.AdSpots;
import com.fentedex.news.data.Ads;
import com.fentedex.news.data.AdsData;
import com.bumptech.glide.Glide;

import java.util.List;

import mr.v_2;
import or.c_2;

public class SplashAdObserver implements v_2<BaseResponse<AdsData>> {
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
    @SuppressLint("CheckResult")
    public void onNext(BaseResponse<AdsData> baseResponse) {
        List<AdSpots> list;
        // A null response, null data, or a null or empty spot list leaves the stored splash ad
        // untouched.
        if (!(baseResponse == null || baseResponse.data == null || (list = ((AdsData) baseResponse.data).adSpots) == null || list.isEmpty())) {
            AdSpots adSpots = ((AdsData) baseResponse.data).adSpots.get(0);
            // A null first spot clears the stored splash ad instead.
            if (adSpots == null) {
                AdCache.saveSplashAd(null);
                return;
            }
            Ads firstAd = adSpots.getFirstAd();
            AdCache.saveSplashAd(firstAd);
            if (firstAd != null && !TextUtils.isEmpty(firstAd.imgUrl)) {
                // The image is loaded with AdCache.requestOptions and delivered to an
                // AdImageTarget, whose callbacks discard it.
                Glide.with(BaseApp.getAppContext2()).load(firstAd.imgUrl).apply(AdCache.requestOptions).into(new AdImageTarget(this));
            }
        }
    }
}
