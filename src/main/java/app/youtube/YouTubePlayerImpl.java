/*
 * The player that the YouTube player API hands to an OnInitializedListener: a YouTubePlayer that
 * also takes a full-screen switch callback and reaches the YouTube app's player service, where the
 * playback listener is registered. The API's stand-in hands no player over, so only the types
 * stand here.
 */
package app.youtube;

import android.os.RemoteException;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.b_2;

public abstract class YouTubePlayerImpl implements YouTubePlayer {
    public PlayerService service;

    public abstract void setSwitchingCallback(b_2.b_3 callback);

    /** The YouTube app's player service as the player reaches it. */
    public interface PlayerService {
        void setPlaybackEventListener(PlaybackListenerStub listener) throws RemoteException;
    }
}
