/*
 * Click listener for the room music panel whose type picks the action. Type 0 only calls
 * scheduleAutoHide. Any other type stops playback and cancels the pending hide task.
 */
package app.music;

import android.view.View;

import com.galviza.func.lantaren.ui.room.music.RoomMusicFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RoomMusicClickListener implements View.OnClickListener {
    public final int type;
    public final RoomMusicFragment fragment;

    public RoomMusicClickListener(RoomMusicFragment roomMusicFragment, int type) {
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
                // Every tap on a type 0 view calls scheduleAutoHide again.
                roomMusicFragment.scheduleAutoHide();
                return;
            }
            default: {
                int defaultValue = RoomMusicFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(roomMusicFragment, "this$0");
                roomMusicFragment.getMusicViewModel().stopPlay();
                // removeCallbacks drops any pending post of the hide task, so it will not run
                // after playback has been stopped.
                roomMusicFragment.getHandler().removeCallbacks(roomMusicFragment.getHideControlsTask());
                return;
            }
        }
    }
}
