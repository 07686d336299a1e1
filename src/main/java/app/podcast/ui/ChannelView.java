/*
 * Declares what a channel screen must do: show everything, show content, or open a ReloadableView
 * class.
 */
package app.podcast.ui;

import com.fentedex.common.mvpbase.BaseView;
import app.ui.reload.ReloadableView;

public interface ChannelView extends BaseView {

    void showAll();

    void navigateTo(Class<? extends ReloadableView> cls);

    void showContent();
}
