/*
 * The download button of a podcast episode: reports the tap and, after login when needed, plays
 * and downloads the episode, as ActionClickListener does for it.
 */
package app.callback3;

import android.view.View;

import com.fentedex.news.listening.activity.PodcastDetailActivity;
import com.fentedex.news.data.AudioVO;

public final class DownloadClickListener implements View.OnClickListener {

    private final ActionClickListener delegate;

    public DownloadClickListener(AudioVO audioVO, PodcastDetailActivity activity) {
        this.delegate = new ActionClickListener(audioVO, activity);
    }

    @Override
    public void onClick(View view) {
        delegate.onClick(view);
    }
}
