/*
 * Forwards an observed number to the music view model as a volume: invoke takes the Number, passes
 * its int value to setVolume on the fragment's view model and returns ps.q_2.a.
 */
package app.observer;

import com.galviza.func.lantaren.ui.room.fragment.MusicPlayerFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MusicSeekLambda extends Lambda implements Function1 {

    public final MusicPlayerFragment musicFragment;

    public MusicSeekLambda(MusicPlayerFragment fragment) {
        super(1);
        musicFragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int volume = ((Number) obj).intValue();
        musicFragment.getViewModel().setVolume(volume);
        return ps.q_2.a;
    }
}
