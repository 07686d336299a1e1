/*
 * Subscriber that turns a follow-recommendation response into FollowRecommendListData for userId
 * and hands it to the presenter's view; the subscribe, error and completion events do nothing.
 */
package app.user.profile;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.adapter.holder.FollowRecommendListData;
import com.fentedex.news.user.presenter.UserInfoPresenter;

import app.home.view.MainPageView;

import java.util.List;

import mr.v_2;

import or.c_2;

public class FollowRecommendSubscriber implements v_2 {

    public final UserInfoPresenter presenter;
    public final String userId;
    public FollowRecommendSubscriber(UserInfoPresenter presenter, String userId) {
        this.presenter = presenter;
        this.userId = userId;
    }

    @Override
    public void onSubscribe(c_2 d) {

    }

    @Override
    public void onNext(Object o) {
        BaseResponse response = (BaseResponse) o;
        // Only a bizCode of 10000 is shown, and other codes are dropped without touching the view.
        // The data is cast to List, and the view is fetched at delivery time because getView can
        // return null.
        if (response.bizCode == 10000) {
            FollowRecommendListData data = new FollowRecommendListData(userId);
            data.setFollowLabelData((List) response.data);
            MainPageView view = presenter.getView();
            if (view != null) {
                view.showFollowRecommend(data);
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
