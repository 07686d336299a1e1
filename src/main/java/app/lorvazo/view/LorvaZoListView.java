/*
 * The live room list screen as its presenter's subscribers drive it: a page state to show, and the
 * end of a refresh or a load of more rooms.
 */
package app.lorvazo.view;

import com.fentedex.common.mvpbase.BaseView;

import app.ui.reload.ReloadableView;

public interface LorvaZoListView extends BaseView {
    void showCallback(Class<? extends ReloadableView> state);

    void onRefreshFinished();

    void onLoadMoreFinished();

    void onNoMoreData();
}
