/*
 * Stores the ad list of an article list response under the second splash native ad key through
 * AdCache.saveSplashNativeAd2.
 */
package app.config3;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListArticle;

import mr.v_2;
import or.c_2;

public class NativeAdObserver implements v_2<BaseResponse<ListArticle>> {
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
    public void onNext(BaseResponse<ListArticle> baseResponse) {
        ListArticle t = baseResponse.data;
        // Missing data or a null or empty ad list removes the stored value, so a stale list is not
        // kept.
        if (t == null || t.ads == null || t.ads.isEmpty()) {
            AdCache.saveSplashNativeAd2(null);
        } else {
            AdCache.saveSplashNativeAd2(((ListArticle) baseResponse.data).ads);
        }
    }
}
