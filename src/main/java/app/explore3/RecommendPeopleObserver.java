/*
 * Builds the presenter's recommended-people card from the returned labels, or clears the card when
 * the list is empty. It then reports the request finished to the presenter's pending counter.
 */
package app.explore3;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.adapter.holder.FollowRecommendListData;
import com.fentedex.news.data.ListArticle;
import com.galviza.britenex.R;

import java.util.List;

import reactive.Observer2;

import io.reactivex.disposables.Disposable;

public class RecommendPeopleObserver implements Observer2<BaseResponse<List<FollowLabelData>>> {

    public final ExplorePresenter presenter;
    public final boolean isRefresh;

    public RecommendPeopleObserver(ExplorePresenter presenter, boolean isRefresh) {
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
            // A null or empty list sets recPeople to null, so addStableItem leaves the people
            // section out.
            if (labels != null && labels.size() > 0) {
                ListArticle article = new ListArticle();
                // The card uses style 900 and holds a FollowRecommendListData built from all the
                // labels, plus a title read from string resources.
                article.showStyle = 900;
                FollowRecommendListData viewHolder = new FollowRecommendListData((String) null);
                viewHolder.setFollowLabelData(labels);
                article.recommendListData = viewHolder;
                presenter.recPeople = article;
                presenter.recPeople.showTitle = BaseApp.getAppContext2().getString(R.string.see_other_people_on_more);
            } else {
                presenter.recPeople = null;
            }
            presenter.finishRequest(isRefresh);
            if (isRefresh) {
                presenter.view.finishRefreshing();
            }
        } else {
            // Non-success codes go to onError, which counts the request finished but keeps the
            // previous recPeople.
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
