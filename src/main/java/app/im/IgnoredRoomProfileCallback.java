/*
 * The voice room's answer to setting the signed-in user's profile after the room login: nothing
 * waits for it, so it is dropped.
 */
package app.im;

import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;

public final class IgnoredRoomProfileCallback implements TRTCVoiceRoomCallback.ActionCallback {
    public static final IgnoredRoomProfileCallback h = new IgnoredRoomProfileCallback();

    @Override
    public void onCallback(int code, String msg) {
    }
}
