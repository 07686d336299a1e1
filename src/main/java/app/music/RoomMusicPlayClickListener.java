/*
 * Click listener for the music panel's play button (type 0) and mute button (any other type). Both
 * branches read the view model's current LiveData value to decide what to do. Both then call
 * scheduleAutoHide, so every tap re-arms the hide timer whichever branch ran.
 */
package app.music;

import android.view.View;

import com.galviza.func.lantaren.ui.room.music.RoomMusicFragment;
import com.galviza.func.lantaren.ui.room.music.RoomMusicViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class RoomMusicPlayClickListener implements View.OnClickListener {
    public final int type;
    public final RoomMusicFragment fragment;

    public RoomMusicPlayClickListener(RoomMusicFragment roomMusicFragment, int type) {
        this.type = type;
        this.fragment = roomMusicFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RoomMusicFragment roomMusicFragment = this.fragment;
        switch (type) {
            case 0: {
                int defaultValue = RoomMusicFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(roomMusicFragment, "this$0");
                // 0: start playing, 1: pause, 2: resume
                Integer value = roomMusicFragment.getMusicViewModel().playStateLiveData.getValue();
                // The current play state selects the action; for example, a state of 1 calls
                // pausePlay. A null state, or any value other than 0, 1 or 2, makes no playback
                // call but still reaches scheduleAutoHide.
                if (value != null && value.intValue() == 0) {
                    roomMusicFragment.getMusicViewModel().playCurrent();
                } else if (value != null && value.intValue() == 1) {
                    roomMusicFragment.getMusicViewModel().pausePlay();
                } else if (value != null && value.intValue() == 2) {
                    roomMusicFragment.getMusicViewModel().resumePlay();
                }
                roomMusicFragment.scheduleAutoHide();
                return;
            }
            default: {
                int defaultValue = RoomMusicFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(roomMusicFragment, "this$0");
                // Toggles mute. When the mute value is TRUE, the volume goes back to mLastVolume;
                // otherwise the volume is set to 0.
                if (Intrinsics.areEqual(roomMusicFragment.getMusicViewModel().muteLiveData.getValue(), Boolean.TRUE)) {
                    RoomMusicViewModel musicViewModel = roomMusicFragment.getMusicViewModel();
                    musicViewModel.setVolume(musicViewModel.getLastVolume());
                } else {
                    // Volume 0 serves as the muted level here.
                    roomMusicFragment.getMusicViewModel().setVolume(0);
                }
                roomMusicFragment.scheduleAutoHide();
                return;
            }
        }
    }
}
