/*
 * Seek bar listener that forwards every progress change to the music view model as the new volume
 * and calls scheduleAutoHide again.
 */
package app.music;

import android.widget.SeekBar;

import com.galviza.func.lantaren.ui.room.music.RoomMusicFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RoomMusicSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final RoomMusicFragment fragment;

    public RoomMusicSeekBarListener(RoomMusicFragment roomMusicFragment) {
        this.fragment = roomMusicFragment;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        RoomMusicFragment roomMusicFragment = this.fragment;
        int defaultValue = RoomMusicFragment.DEFAULT_VALUE;
        roomMusicFragment.getMusicViewModel().setVolume(progress);
        this.fragment.scheduleAutoHide();
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
