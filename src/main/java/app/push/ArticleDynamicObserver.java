/*
 * Merges a dynamic article response into the shared DeepLinkHandler.pendingArticle and then starts a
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
                && DeepLinkHandler.pendingArticle != null
                && TextUtils.equals(DeepLinkHandler.pendingArticle.id, dynamicArticle.id)) {
            int showStyle = dynamicArticle.showStyle;
            DeepLinkHandler.pendingArticle = ListArticle.mergeStaticDynamic(dynamicArticle, DeepLinkHandler.pendingArticle);
            // A showStyle of 0 in the response keeps whatever value the merge produced.
            if (showStyle != 0){
                DeepLinkHandler.pendingArticle.showStyle = showStyle;
            }
            DeepLinkHandler.pendingArticle.sid = sid;

            final String id = articleId;
            // The second fetch is made only when the id passed to the constructor is still the
            // current article.
            if (DeepLinkHandler.pendingArticle == null || !TextUtils.equals(id, DeepLinkHandler.pendingArticle.id)) {
                return;
            }
            String sid = DeepLinkHandler.pendingArticle.getSid();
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
