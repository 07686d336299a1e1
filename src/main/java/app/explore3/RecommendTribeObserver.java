/*
 * Wraps the recommended tribes in one style 700 card on the presenter, or clears it, then reports
 * the request finished to the pending counter.
 */
package app.explore3;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.tribe.data.TribeInfo;

import java.util.List;

import reactive.Observer2;

import io.reactivex.disposables.Disposable;

public class RecommendTribeObserver implements Observer2<BaseResponse<List<TribeInfo>>> {

    public final ExplorePresenter presenter;
    public final boolean isRefresh;

    public RecommendTribeObserver(ExplorePresenter presenter, boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<List<TribeInfo>> response) {
        if (response.bizCode == 10000) {
            List<TribeInfo> labels = response.data;
            // A null or empty list sets recTribes to null, so the tribe section is skipped when
            // the list is rebuilt.
            if (labels != null && labels.size() > 0) {
                ListArticle article = new ListArticle();
                article.showStyle = 700;
                article.tribeVOS = labels;
                presenter.recTribes = article;
            } else {
                presenter.recTribes = null;
            }
            presenter.finishRequest(isRefresh);
            if (isRefresh) {
                presenter.view.finishRefreshing();
            }
        } else {
            // onError counts the request finished without changing recTribes, so an earlier card
            // survives a failed response.
            onError(new Throwable("bizCode=" + response.bizCode));
        }
    }

    @Override
    public void onError(Throwable e1) {
        presenter.finishRequest(isRefresh);
    }

    @Override
    public void onComplete() {
    }
}
