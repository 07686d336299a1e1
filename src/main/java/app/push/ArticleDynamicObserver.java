/*
 * Merges a dynamic article response into the shared ManagerHolder.currentArticle and then starts a
 * second dynamic fetch for it. onNext acts only when the response id matches the current article.
 * It merges with the response first, keeps a non-zero showStyle from the response and stamps this
 * sid. Then, if articleId is still current, it sends getContentDynamic to ArticleMergeObserver.
 */
package app.push;

import android.text.TextUtils;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.network.ApiService;

import io.reactivex.Observer;

import app.dispatch.ApiFactory;
import app.util9.ResponseTransformer;

import io.reactivex.disposables.Disposable;

public class ArticleDynamicObserver implements Observer {
    public final String sid;
    public final String articleId;

    public ArticleDynamicObserver(String sid, String articleId) {
        this.sid = sid;
        this.articleId = articleId;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object result) {
        BaseResponse<ListArticle> response = (BaseResponse<ListArticle>) result;
        ListArticle dynamicArticle = response.data;
        if (dynamicArticle != null
                && ManagerHolder.currentArticle != null
                && TextUtils.equals(ManagerHolder.currentArticle.id, dynamicArticle.id)) {
            int showStyle = dynamicArticle.showStyle;
            ManagerHolder.currentArticle = ListArticle.mergeStaticDynamic(dynamicArticle, ManagerHolder.currentArticle);
            // A showStyle of 0 in the response keeps whatever value the merge produced.
            if (showStyle != 0){
                ManagerHolder.currentArticle.showStyle = showStyle;
            }
            ManagerHolder.currentArticle.sid = sid;

            final String id = articleId;
            // The second fetch is made only when the id passed to the constructor is still the
            // current article.
            if (ManagerHolder.currentArticle == null || !TextUtils.equals(id, ManagerHolder.currentArticle.id)) {
                return;
            }
            String sid = ManagerHolder.currentArticle.getSid();
            ApiFactory.getService(ApiService.class)
                    .getContentDynamic(id)
                    .compose(ResponseTransformer.transformer)
                    .subscribe(new ArticleMergeObserver(sid));
        }
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onComplete() {

    }
}
