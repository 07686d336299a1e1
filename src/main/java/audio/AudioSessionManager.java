/*
 * Who holds the app's sound: the background audio (podcasts) or a video screen. A video screen
 * in front sets status 1, which takes the sound from the background audio (status.enabled false),
 * so its videos may play with sound right away; status 0 hands the sound back.
 */
package audio;

public final class AudioSessionManager {
    private static final AudioSessionManager instance = new AudioSessionManager();

    public final Status status = new Status();

    public static AudioSessionManager getInstance() {
        return instance;
    }

    public void setStatus(int mode) {
        status.mode = mode;
        status.enabled = mode != 1;
    }

    public static final class Status {
        public int mode;
        /** Whether the background audio holds the sound. */
        public boolean enabled;
    }
}
