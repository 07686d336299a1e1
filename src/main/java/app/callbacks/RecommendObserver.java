/*
 * Receives the recommendation portrait requested by the debug long click. It shows
 * RecommendInfoDialog with the data and the clicked article only when the business code is 10000
 * and the holder's activity exists and is not finishing. Subscription, errors and completion are
 * ignored, so a failed request shows nothing.
 */
package app.callbacks;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.adapter.holder.BaseViewHolder;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.RecommendPortrait;
import com.fentedex.news.debug.RecommendInfoDialog;

import mr.v_2;
import or.c_2;

public class RecommendObserver implements v_2<BaseResponse<RecommendPortrait>> {
    public final ListArticle article;
    public final BaseViewHolder holder;
    public RecommendObserver(BaseViewHolder holder, ListArticle article) {
        this.holder = holder;
        this.article = article;
    }

    @Override
    public void onSubscribe(c_2 d) {
    }

    @Override
    public void onNext(BaseResponse<RecommendPortrait> t) {
        // Any business code other than 10000 is dropped silently.
        if (t.bizCode != 10000) {
            return;
        }

        if (holder.activity == null) {
            return;
        }

        // A dialog is not shown on an activity that is closing.
        if (holder.activity.isFinishing()) {
            return;
        }

        RecommendInfoDialog.show(holder.activity, t.data, this.article);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {

    }
}
