/*
 * Declares the callbacks that drive a follow screen. Whatever produces the data pushes
 * recommendation lists, follow and recommendation labels, counts, messages and page states into
 * the view, and the view does all rendering.
 */
package app.follow.view;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.mvpbase.BaseView;
import com.fentedex.news.adapter.holder.FollowRecommendListData;

import app.ui.reload.ReloadableView;

public interface FollowView extends BaseView {
    void showRecommendList(FollowRecommendListData result);

    void showSuccess(String fansCount);

    void showErrorMessage(String message);

    void showToast2(String message);

    void showRecommendLabel(FollowLabelData labelData);

    void showFollowLabel(FollowLabelData labelData);

    void setLastId(long id);

    void showEmpty();

    void showFollowCount(int followCount);

    void setTabPosition(int position);

    void showFollowMessage(String title, String message);

    void setFollowEnabled(boolean enabled);

    void showFollowResult(String errorMessage);

    void onFollowCountUpdated(long recommendationId, long count, int followStatus);

    void onRefreshComplete();

    /**
     * A class token, not an instance, selects which ReloadableView state the page switches to.
     */
    void showPageState(Class<? extends ReloadableView> stateClass);
}
