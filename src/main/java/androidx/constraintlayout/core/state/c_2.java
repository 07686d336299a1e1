/*
 * Shared callbacks: h drops the voice room's answer to a custom room message (the mic invitation
 * is sent and forgotten); d keeps the playlist's media sources that have an audio address.
 */
package androidx.constraintlayout.core.state;

import android.text.TextUtils;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;

import io.reactivex.functions.Predicate;

public final class c_2 implements TRTCVoiceRoomCallback.ActionCallback, Predicate<Object> {
    public static final c_2 d = new c_2();
    public static final c_2 h = new c_2();

    @Override
    public void onCallback(int code, String msg) {
    }

    @Override
    public boolean test(Object source) {
        MediaItem.PlaybackProperties properties = ((MediaSource) source).getMediaItem().playbackProperties;
        return properties != null && !TextUtils.isEmpty(properties.uri.toString());
    }
}
