/*
 * The player that a video view binds to: its player object, and playing a url into a view,
 * pausing and resuming.
 */
package app.player;

import com.news.player.widget.VideoViewApi;

public interface PlayInfo {
    Object getPlayer();

    void play(String stableUrl, String type, String videoUrl, VideoViewApi videoView);

    void pausePlayback();

    void resume();
}
