/*
 * Declares the contract for a playlist audio player. A caller first sets a channel's article list,
 * optionally starting playback at once. It then drives playback with prepare, play, pause, seek
 * and next, and reads position, duration, buffering and state back. Listeners of the player's own
 * listener type can be added and removed, and release ends use of the player.
 */
package app.listening2;

import androidx.annotation.Nullable;

import com.fentedex.news.data.ListArticle;
import com.google.android.exoplayer2.r_2;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;

import java.util.List;


public interface PlayerControl {

    String getCurrentChannelId();

    String getCurrentPlaylistId();

    String getPlayListName();

    List<ListArticle> getPlaylistArticles();

    void setPlaylist(String channelId, List<ListArticle> articles);

    void setPlaylistAndPlay(String channelId, List<ListArticle> articles, boolean playChannel);

    r_2 getPlayer();

    void prepare();

    void play();

    void pause();

    void seekTo(int position);

    boolean hasNext();

    boolean isPrepared();

    boolean isPlaying();

    boolean next();

    void addListener(r_2.c_2 listener);

    void removeListener(r_2.c_2 listener);

    long getDuration();

    long getCurrentPosition();

    int getPlayMode();

    int getPlaybackState();

    int getProgressPercentage();

    void playArticle(String channelId, ListArticle article);

    /**
     * Unlike seekTo, this takes both a playlist window index and a position in milliseconds, so it
     * can jump to another item as well as within one.
     */
    void seekToPosition(int windowIndex, long windowPositionMs);

    void setPlayMode(int playMode);

    int getRepeatMode();

    void setPlayerListener(PlayerListener playerListener);

    void release();

    void reversePlaylist();

    PlaybackParameters getPlaybackInfo();

    Timeline getPlaybackParameters();

    boolean isInPlaylist(String articleId);

    /**
     * Returns the current {@link ListArticle}, or null if there is none.
     */
    @Nullable
    ListArticle getCurrentArticle();
}
