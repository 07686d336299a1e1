/*
 * LiveData observer for the room music panel that handles three kinds of value by type. Room info
 * changes refresh control visibility, mute changes swap the voice icon, and other values are read
 * as MusicData to show the track name. Each branch casts the value to the type its LiveData is
 * expected to emit.
 */
package app.music;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.room.music.RoomMusicFragment;
import com.galviza.britenex.R;

import kotlin.jvm.internal.Intrinsics;

import app.model3.MusicData;

public final class RoomMusicInfoObserver implements Observer {
    public final int type;
    public final RoomMusicFragment fragment;

    public RoomMusicInfoObserver(RoomMusicFragment roomMusicFragment, int type) {
        this.type = type;
        this.fragment = roomMusicFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        RoomMusicFragment roomMusicFragment = this.fragment;
        switch (type) {
            case 0: {
                RoomInfo roomInfo = (RoomInfo) value;
                int defaultValue = RoomMusicFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(roomMusicFragment, "this$0");
                // The room info itself is not used; any change just triggers
                // updateControlVisibility.
                roomMusicFragment.updateControlVisibility();
                return;
            }
            case 1: {
                Boolean muted = (Boolean) value;
                int defaultValue = RoomMusicFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(roomMusicFragment, "this$0");
                AppCompatImageView appCompatImageView = roomMusicFragment.getBinding().voiceImage;
                Intrinsics.checkNotNullExpressionValue(muted, "it");
                // TRUE shows the voice-off icon and FALSE shows the voice-on icon. muted must not
                // be null here, because unboxing a null Boolean throws.
                appCompatImageView.setImageResource(muted.booleanValue() ? R.drawable.ic_music_voice_off : R.drawable.ic_music_voice_on);
                return;
            }
            default: {
                MusicData musicData = (MusicData) value;
                int defaultValue = RoomMusicFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(roomMusicFragment, "this$0");
                // A null MusicData clears the name text by setting it to null.
                roomMusicFragment.getBinding().musicNameText.setText(musicData == null ? null : musicData.name);
                return;
            }
        }
    }
}
