/*
 * Mirrors the music view model's current track, play state and play mode onto the player
 * fragment's name text, play button, progress bar and mode icon. observerKind, set at
 * construction, tells onChanged which of these its value is.
 */
package app.observer;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.galviza.func.lantaren.ui.room.fragment.MusicPlayerFragment;
import com.galviza.britenex.R;

import app.model3.MusicData;

public final class MusicStateObserver implements Observer {

    public final int observerKind;
    public final MusicPlayerFragment musicFragment;

    public MusicStateObserver(MusicPlayerFragment fragment, int observerKind) {
        this.observerKind = observerKind;
        musicFragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (observerKind) {
            case 0: {
                MusicData music = (MusicData) value;
                // A null track clears the name.
                musicFragment.getBinding().tvMusicName.setText(music == null ? null : music.name);
                return;
            }
            case 1: {
                Integer state = (Integer) value;
                // Only state 1 counts as playing and shows the pause icon, matching
                // MusicControlClickListener, which pauses on state 1; every other value, null
                // included, shows the play icon.
                if (state == null || state.intValue() != 1) {
                    musicFragment.getBinding().ivPlay.setImageResource(R.drawable.music_play_play);
                } else {
                    musicFragment.getBinding().ivPlay.setImageResource(R.drawable.music_play_pause);
                }
                // The bar is enabled only in state 1 and disabled for every other value, null
                // included.
                musicFragment.getBinding().progressBar.setEnabled(state != null && state.intValue() == 1);
                return;
            }
            default: {
                Integer mode = (Integer) value;
                ImageView modeView = musicFragment.getBinding().ivPlayMode;
                int icon = 0;
                // Mode 0 gets the cycle icon and 1 the random icon; any other value, null
                // included, passes resource id 0.
                if (mode == null || mode.intValue() != 0) {
                    if (mode != null && mode.intValue() == 1) {
                        icon = R.drawable.music_play_mode_random;
                    }
                } else {
                    icon = R.drawable.music_play_mode_cycle;
                }
                modeView.setImageResource(icon);
                return;
            }
        }
    }
}
