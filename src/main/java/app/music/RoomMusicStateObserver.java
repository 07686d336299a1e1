/*
 * LiveData observer for the room music panel that routes each change by type. Type 0 refreshes
 * control visibility, type 1 swaps the play button icon, and any other type moves the volume seek
 * bar. Every branch casts the value to Integer, so the observed LiveData must emit Integers or
 * null.
 */
package app.music;

import androidx.lifecycle.Observer;

import com.galviza.func.lantaren.ui.room.music.RoomMusicFragment;
import com.galviza.britenex.R;

import kotlin.jvm.internal.Intrinsics;

public final class RoomMusicStateObserver implements Observer {
    public final int type;
    public final RoomMusicFragment fragment;

    public RoomMusicStateObserver(RoomMusicFragment roomMusicFragment, int type) {
        this.type = type;
        this.fragment = roomMusicFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        RoomMusicFragment roomMusicFragment = this.fragment;
        switch (type) {
            case 0: {
                Integer state = (Integer) value;
                int defaultValue = RoomMusicFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(roomMusicFragment, "this$0");
                roomMusicFragment.updateControlVisibility();
                // Only a state of 0 calls scheduleAutoHide; every state, including null, first
                // updates visibility.
                if (state != null && state.intValue() == 0) {
                    roomMusicFragment.scheduleAutoHide();
                    return;
                }
                return;
            }
            case 1: {
                Integer playState = (Integer) value;
                int defaultValue = RoomMusicFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(roomMusicFragment, "this$0");
                // A play state of 1 shows the pause icon. A null or any other state shows the play
                // icon; for example, 2 shows play.
                if (playState == null || playState.intValue() != 1) {
                    roomMusicFragment.getBinding().playImage.setImageResource(R.drawable.ic_music_play);
                    return;
                } else {
                    roomMusicFragment.getBinding().playImage.setImageResource(R.drawable.ic_music_pause);
                    return;
                }
            }
            default: {
                Integer progress = (Integer) value;
                int defaultValue = RoomMusicFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(roomMusicFragment, "this$0");
                // A null progress leaves the seek bar unchanged. A non-null value is applied as it
                // is, and SeekBar clamps it to its own range.
                if (progress != null) {
                    roomMusicFragment.getBinding().volumeSeekBar.setProgress(progress.intValue());
                    return;
                }
                return;
            }
        }
    }
}
