/*
 * Keeps the music player's progress bar, time labels and mute icon in step with observed values.
 * observerKind, fixed at construction, tells onChanged whether its value is a position/duration
 * pair or a muted flag. It only writes to the fragment's binding and never calls back into the
 * view model.
 */
package app.observer;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.galviza.func.lantaren.ui.room.fragment.MusicPlayerFragment;
import com.galviza.britenex.R;

public final class MusicPlayerObserver implements Observer  {

    public final int observerKind;
    public final MusicPlayerFragment musicFragment;

    public MusicPlayerObserver(MusicPlayerFragment fragment, int observerKind) {
        this.observerKind = observerKind;
        musicFragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (observerKind) {
            case 0: {
                // position and duration of the playing track
                kotlin.Pair progress = (kotlin.Pair) value;
                // Skips the update while the user drags the bar, so observed playback positions
                // don't overwrite the drag; during a drag MusicSeekBarListener sets the time label
                // instead.
                if (!musicFragment.getBinding().progressBar.dragging) {
                    musicFragment.getBinding().progressBar.setPosition(((Number) progress.getFirst()).longValue());
                    musicFragment.getBinding().progressBar.setDuration(((Number) progress.getSecond()).longValue());
                    // A negative position shows "--:--"; otherwise formatTime renders it using the
                    // fragment's shared builder and formatter, and the duration below follows the
                    // same rule.
                    musicFragment.getBinding().tvCurrentTime.setText(((Number) progress.getFirst()).longValue() < 0L ? "--:--"
                            : musicFragment.formatTime(musicFragment.formatBuilder, musicFragment.formatter, ((Number) progress.getFirst()).longValue()));
                    musicFragment.getBinding().tvDuration.setText(((Number) progress.getSecond()).longValue() >= 0L
                            ? musicFragment.formatTime(musicFragment.formatBuilder, musicFragment.formatter, ((Number) progress.getSecond()).longValue()) : "--:--");
                }
                return;
            }
            default: {
                Boolean muted = (Boolean) value;
                ImageView muteView = musicFragment.getBinding().ivMute;
                // true shows the mute icon and false the sound icon.
                muteView.setImageResource(muted.booleanValue() ? R.drawable.music_play_mute : R.drawable.music_play_sound);
                return;
            }
        }
    }
}
