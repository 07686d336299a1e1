/*
 * Turns a recommendation response into a FollowRecommendListData tagged with followId and gives it
 * to the league presenter's view through showRecommendList. Errors and subscriptions are ignored,
 * so a failed load leaves the view as it was.
 */
package app.follow.league;

import app.follow.view.FollowView;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.adapter.holder.FollowRecommendListData;
import com.fentedex.news.football.presenter.LeaguePresenter;

import java.util.List;

import mr.v_2;

import or.c_2;

public class LeagueFollowRecommendObserver implements v_2 {

    public final LeaguePresenter presenter;
    public final String followId;

    public LeagueFollowRecommendObserver(LeaguePresenter presenter, String followId) {
        this.presenter = presenter;
        this.followId = followId;
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onSubscribe(c_2 d) {

    }

    @Override
    public void onNext(Object value) {
        BaseResponse data = (BaseResponse) value;
        // Only bizCode 10000 is used. data.data is taken as a raw List and passed on without
        // checking its element type.
        if (data.bizCode == 10000) {
            FollowRecommendListData listData = new FollowRecommendListData(followId);
            listData.setFollowLabelData((List) data.data);
            FollowView followView = presenter.getView();
            if (followView != null) {
                followView.showRecommendList(listData);
            }
        }
    }

    @Override
    public void onComplete() {

    }
}
