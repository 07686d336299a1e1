/*
 * View contract for a video list: shows, appends or empties videos, toggles loading, reports page
 * results and can navigate to a ReloadableView subclass.
 */
package app.video;

import com.fentedex.common.mvpbase.BaseView;
import com.fentedex.news.data.ListVideo;

import app.ui.reload.ReloadableView;

public interface VideoListView extends BaseView {
    void showEmpty();

    void showVideos(ListVideo listVideo);

    void navigateTo(Class<? extends ReloadableView> payload);

    void hideLoading();

    void appendVideos(ListVideo listVideo);

    void onPageResult(boolean success, int code);

    void showLoading();

    boolean isLoadingMore();
}
