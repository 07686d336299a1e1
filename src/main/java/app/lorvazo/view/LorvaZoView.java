/*
 * The live room screen as its presenter's subscriber drives it: the article of the room, or a
 * page state when it can't be shown.
 */
package app.lorvazo.view;

import com.fentedex.common.mvpbase.BaseView;
import com.fentedex.news.data.ListArticle;

import app.ui.reload.ReloadableView;

public interface LorvaZoView extends BaseView {
    void showLiveArticle(ListArticle article);

    void showCallback(Class<? extends ReloadableView> state);
}
