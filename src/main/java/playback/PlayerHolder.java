/*
 * The one video player that the feed's video views share (made on first use with the app's
 * context), and its controls that the cards set on each bind: the mute state.
 */
package playback;

import com.fentedex.common.BaseApp;

import app.audio.VideoPlayerController;

public final class PlayerHolder {

    private static volatile PlayerHolder instance;

    public final VideoPlayerController videoPlayer;
    public final Controller controller = new Controller();

    private PlayerHolder() {
        videoPlayer = new VideoPlayerController(BaseApp.getAppContext2());
    }

    public static PlayerHolder getInstance() {
        if (instance == null) {
            synchronized (PlayerHolder.class) {
                if (instance == null) {
                    instance = new PlayerHolder();
                }
            }
        }
        return instance;
    }

    public final class Controller {
        private boolean muted;

        public boolean isMuted() {
            return muted;
        }

        public void setMuted(boolean muted) {
            this.muted = muted;
            videoPlayer.setMuted(muted);
        }
    }
}
