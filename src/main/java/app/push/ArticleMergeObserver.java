/*
 * Finishes the article refresh. It merges the fetched dynamic data into
 * DeepLinkHandler.pendingArticle, stamps the sid and emits DefaultPayload(true) on the EventBus.
 * Listeners get that payload on error too. A success for a different article emits nothing.
 */
package app.push;

import android.text.TextUtils;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListArticle;

import io.reactivex.Observer;

import app.payload.DefaultPayload;
import app.util9.EventBus;

import io.reactivex.disposables.Disposable;

public class ArticleMergeObserver implements Observer {
    public final String sid;

    public ArticleMergeObserver(String sid) {
        this.sid = sid;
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
            // The merge arguments are in the reverse order of ArticleDynamicObserver: the current
            // article comes first and the response second.
            DeepLinkHandler.pendingArticle = ListArticle.mergeStaticDynamic(DeepLinkHandler.pendingArticle, dynamicArticle);
            int showStyle = DeepLinkHandler.pendingArticle.showStyle;
            DeepLinkHandler.pendingArticle.sid = sid;
            EventBus.Holder.INSTANCE.subject.onNext(new DefaultPayload(true));
        }
    }

    @Override
    public void onError(Throwable t) {
        EventBus.Holder.INSTANCE.subject.onNext(new DefaultPayload(true));
    }

    @Override
    public void onComplete() {

    }
}
