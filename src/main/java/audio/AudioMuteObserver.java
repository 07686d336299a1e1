package audio;

import androidx.lifecycle.MutableLiveData;

/**
 * Follows the shared mute state for a screen: state holds whether sound is muted, and
 * app.dispatch2.CallbackDispatcher (kind 14) re-reads AudioMuteManager into it on each visibility
 * change, so observers of state redraw their sound icon.
 */
public class AudioMuteObserver {

    public final MuteState state = new MuteState();

    public static final class MuteState extends MutableLiveData<Boolean> {
        public void update(boolean muted) {
            postValue(muted);
        }
    }
}
