/*
 * Declares what a channel list screen must do: offer retry, show an empty state, or open a
 * ReloadableView class.
 */
package app.podcast.ui;

import com.fentedex.common.mvpbase.BaseView;
import app.ui.reload.ReloadableView;

public interface ChannelListView extends BaseView {

    void showRetry();

    void showEmpty();

    void navigateTo(Class<? extends ReloadableView> cls);
}
