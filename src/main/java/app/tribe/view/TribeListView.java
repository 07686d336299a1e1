/*
 * Contract for a tribe list screen: show a list, a loading state, or an empty state.
 */
package app.tribe.view;

import com.fentedex.common.mvpbase.BaseView;
import com.fentedex.news.tribe.data.TribeInfo;

import java.util.List;

public interface TribeListView extends BaseView {
    void showTribeList(List<TribeInfo> tribeList);
    void showLoading();
    void showEmptyView();
}
