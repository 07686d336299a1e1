/*
 * Stores the ad list of an article list response as the splash open ad through
 * AdCache.saveSplashOpenAd.
 */
package app.config3;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListArticle;

import mr.v_2;
import or.c_2;

public class OpenAdObserver implements v_2<BaseResponse<ListArticle>> {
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
        // Missing data or a null or empty ad list removes the stored open ad rather than keeping
        // an old one.
        if (t == null || t.ads == null || t.ads.isEmpty()) {
            AdCache.saveSplashOpenAd(null);
        } else {
            AdCache.saveSplashOpenAd(((ListArticle) baseResponse.data).ads);
        }
    }
}
