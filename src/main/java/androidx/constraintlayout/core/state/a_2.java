/*
 * The voice room's answer to setting the signed-in user's profile after the room login: nothing
 * waits for it, so it is dropped.
 */
package androidx.constraintlayout.core.state;

import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;

public final class a_2 implements TRTCVoiceRoomCallback.ActionCallback {
    public static final a_2 h = new a_2();

    @Override
    public void onCallback(int code, String msg) {
    }
}
