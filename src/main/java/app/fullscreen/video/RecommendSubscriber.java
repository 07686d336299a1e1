/*
 * Observer for a recommendation request that shows a dialog with the recommendation portrait for
 * the given article over the holder's activity, but only when the response's business code is
 * 10000. Subscription, error and completion callbacks are empty, so a failed request shows nothing
 * and leaves no trace here.
 */
package app.fullscreen.video;

import android.app.Activity;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.RecommendPortrait;
import com.fentedex.news.debug.RecommendInfoDialog;
import com.fentedex.news.video.adapter.FullScreenVideoHolder;

import reactive.Observer2;
import io.reactivex.disposables.Disposable;

public class RecommendSubscriber implements Observer2 {

    public final FullScreenVideoHolder holder;

    public final ListArticle article;

    public RecommendSubscriber(FullScreenVideoHolder holder,ListArticle article){
        this.holder = holder;
        this.article = article;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object t) {
        BaseResponse s = (BaseResponse) t;
        if(s.bizCode == 10000){
            Activity activity = holder.activity;
            // A missing or finishing activity is skipped so the dialog is never opened on a window
            // that is going away.
            if(!(activity == null || activity.isFinishing())){
                RecommendInfoDialog.show(holder.activity,(RecommendPortrait) s.data, article);
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
