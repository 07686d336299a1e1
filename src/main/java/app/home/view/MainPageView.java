/*
 * Contract the main page screen offers its caller on top of BaseView. It covers ads, follow
 * suggestions, a post bubble, account info, pull-to-refresh and plain messages.
 */
package app.home.view;

import com.fentedex.common.data.AccountInfo;
import com.fentedex.common.data.UrgePostBubble;
import com.fentedex.common.mvpbase.BaseView;
import com.fentedex.news.adapter.holder.FollowRecommendListData;
import com.fentedex.news.data.AdsImage;

import java.util.List;

public interface MainPageView extends BaseView {
    void showAds(List<AdsImage> adsImageList);

    void showFollowRecommend(FollowRecommendListData followRecommendListData);

    void showUrgePostBubble(UrgePostBubble urgePostBubble);

    void showAccountInfo(AccountInfo account);

    /**
     * A flag of false switches pull-to-refresh off; true switches it back on.
     */
    void setRefreshEnabled(boolean refreshEnabled);

    void showMessage(String message);
}
