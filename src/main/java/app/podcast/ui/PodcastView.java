/*
 * Declares what a podcast screen must do: show podcast items or one audio item, report network
 * errors, and show or hide loading.
 */
package app.podcast.ui;

import com.fentedex.common.mvpbase.BaseView;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.PodcastData;

import java.util.List;

public interface PodcastView extends BaseView {
    void showPodcastList(List<? extends PodcastData> vms);
    void showNetworkError();
    void hideLoading();
    void displayLoading();
    void showAudio(AudioVO audioVO);
}
