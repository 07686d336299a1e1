/*
 * Callbacks a tribe detail screen implements so a presenter can push tribe info, follow counts,
 * follow labels, banners, rankings, refresh state, errors and toasts to it, or hide its content.
 */
package app.tribe.view;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.mvpbase.BaseView;
import com.fentedex.news.data.CommonBannerData;
import com.fentedex.news.tribe.data.RankingData;
import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.tribe.data.TribeRankInfo;

import java.util.List;

public interface TribeDetailView extends BaseView {
    void showTribeInfo(TribeInfo info);

    void updateFollowCount(int followCount, int selfFollowingCount);

    void showFollowLabels(List<FollowLabelData> list);

    void showBanners(List<CommonBannerData> list);

    void showRankingList(List<RankingData> list);

    void showTribeError(String error);

    void showRefreshComplete();

    void setRefreshing(boolean refreshing);

    void showTribeTitle(String title);

    void showTribeDescription(String description);

    void showToast3(String url);

    /**
     * Pairs a ranking list with its own heading, unlike showRankingList, which takes only the
     * list.
     */
    void showRankWithTitle(String title, List<TribeRankInfo> list);

    void hideContent();

    boolean isFinishing();
}
