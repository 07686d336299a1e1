/*
 * Finishes the article refresh. It merges the fetched dynamic data into
 * ManagerHolder.currentArticle, stamps the sid and emits DefaultPayload(true) on EventHub.
 * Listeners get that payload on error too. A success for a different article emits nothing.
 */
package app.push;

import android.text.TextUtils;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListArticle;

import io.reactivex.Observer;

import app.payload.DefaultPayload;
import util.EventHub;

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
                && ManagerHolder.currentArticle != null
                && TextUtils.equals(ManagerHolder.currentArticle.id, dynamicArticle.id)) {
            // The merge arguments are in the reverse order of ArticleDynamicObserver: the current
            // article comes first and the response second.
            ManagerHolder.currentArticle = ListArticle.mergeStaticDynamic(ManagerHolder.currentArticle, dynamicArticle);
            int showStyle = ManagerHolder.currentArticle.showStyle;
            ManagerHolder.currentArticle.sid = sid;
            EventHub.Holder.INSTANCE.subject.onNext(new DefaultPayload(true));
        }
    }

    @Override
    public void onError(Throwable t) {
        EventHub.Holder.INSTANCE.subject.onNext(new DefaultPayload(true));
    }

    @Override
    public void onComplete() {

    }
}
