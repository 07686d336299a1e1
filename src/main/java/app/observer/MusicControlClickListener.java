/*
 * Handles taps on the music player's controls. One listener class serves every button, and
 * actionId, fixed at construction, decides whether a tap flips the play mode, steps to the
 * previous track or toggles playback. Each branch reads and writes the fragment's
 * RoomMusicViewModel. It then sends a report tagged with the fragment's tag, even when nothing
 * changed.
 */
package app.observer;

import android.view.View;

import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.func.lantaren.ui.room.fragment.MusicPlayerFragment;
import com.galviza.func.lantaren.ui.room.music.RoomMusicViewModel;

import java.util.List;

import app.model3.MusicData;

public final class MusicControlClickListener implements View.OnClickListener {

    /**
     * 0 toggles the play mode, 1 goes to the previous track, and any other value acts as
     * play/pause.
     */
    public final int actionId;
    public final MusicPlayerFragment musicFragment;

    public MusicControlClickListener(MusicPlayerFragment fragment, int actionId) {
        this.actionId = actionId;
        musicFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: { // toggle play mode
                RoomMusicViewModel model = musicFragment.getViewModel();
                Integer mode = model.playModeLiveData.getValue();
                // Mode 0 becomes 1, and anything else, null included, becomes 0, so a player with
                // no mode yet starts in mode 0.
                if (mode == null || mode.intValue() != 0) {
                    model.playModeLiveData.postValue(0);
                } else {
                    model.playModeLiveData.postValue(1);
                }
                new ReportBuilder().eventName("toggleMode").refer(musicFragment.tag).send();
                return;
            }
            case 1: { // previous
                RoomMusicViewModel model = musicFragment.getViewModel();
                List<MusicData> musicList = model.musicListLiveData.getValue();
                if (musicList != null && !musicList.isEmpty()) {
                    Integer mode = model.playModeLiveData.getValue();
                    // Mode 0 steps back through the list in order; any other mode, null included,
                    // picks a track at random.
                    if (mode == null || mode.intValue() != 0) {
                        // pick a random track, different from the current one when there is more than one
                        int index;
                        // Draws again while the list has more than one track and the draw equals
                        // currentIndex; with a single track the first draw is kept.
                        for (index = kotlin.random.Random.Default.nextInt(musicList.size()); musicList.size() > 1 && index == model.currentIndex; index = kotlin.random.Random.Default.nextInt(musicList.size())) {}
                        model.currentIndex = index;
                    } else {
                        int index = --model.currentIndex;
                        // Wraps below zero to the last track: with 5 tracks and currentIndex 0,
                        // index is -1 and (5 + -1) % 5 gives 4.
                        model.currentIndex = (musicList.size() + index) % musicList.size();
                    }
                    model.playCurrent();
                }
                // The report is sent even when the list is null or empty and nothing was played.
                new ReportBuilder().eventName("pre").refer(musicFragment.tag).send();
                return;
            }
            default: { // play / pause
                Integer state = musicFragment.getViewModel().playStateLiveData.getValue();
                // States 0 and -1 start playback, 1 pauses and 2 resumes; null or any other value
                // changes nothing but still sends the report.
                if (state == null || state.intValue() != 0) {
                    if (state == null || state.intValue() != 1) {
                        if (state == null || state.intValue() != 2) {
                            if (state != null && state.intValue() == -1) {
                                musicFragment.getViewModel().playCurrent();
                            }
                        } else {
                            musicFragment.getViewModel().resumePlay();
                        }
                    } else {
                        musicFragment.getViewModel().pausePlay();
                    }
                } else {
                    musicFragment.getViewModel().playCurrent();
                }
                new ReportBuilder().eventName("play").refer(musicFragment.tag).send();
                return;
            }
        }
    }
}
