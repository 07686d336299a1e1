/*
 * Turns the suggested-label response into the presenter's trending cards, one card per label. It
 * then reports the request finished to the presenter's pending counter.
 */
package app.explore3;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.data.ListArticle;

import java.util.ArrayList;
import java.util.List;

import reactive.Observer2;

import io.reactivex.disposables.Disposable;

public class FollowLabelObserver implements Observer2<BaseResponse<List<FollowLabelData>>> {

    public final ExplorePresenter presenter;
    public final boolean isRefresh;

    public FollowLabelObserver(ExplorePresenter presenter, boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<List<FollowLabelData>> response) {
        if (response.bizCode == 10000) {
            List<FollowLabelData> labels = response.data;
            // The old cards are cleared on any successful response, even when data is null, so the
            // trending section then disappears.
            presenter.trendingArticles.clear();
            if (labels != null) {
                // Labels are numbered from 1 in response order, with showOrder set on each. For
                // example, three labels get order 1, 2 and 3, and each is wrapped alone in its own
                // style 801 ListArticle.
                int order = 0;
                for (FollowLabelData label : labels) {
                    label.order = ++order;
                    label.showOrder = true;
                    ListArticle article = new ListArticle();
                    article.showStyle = 801;
                    ArrayList<FollowLabelData> followLabelDatas = new ArrayList<>();
                    followLabelDatas.add(label);
                    article.follows = followLabelDatas;
                    presenter.trendingArticles.add(article);
                }
            }
            // finishRequest runs before finishRefreshing. Failures go through onError, so each
            // response lowers the counter exactly once.
            presenter.finishRequest(isRefresh);
            if (isRefresh) {
                presenter.view.finishRefreshing();
            }
        } else {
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
