/*
 * Stand-in for TRTC's voice room component (TRTCVoiceRoom, a source module that no registry
 * serves, customised by the app). The live audio engine is not rebuilt here: the room keeps the
 * state the app sets (delegate, profile, mutes, current room), and every action that needs the
 * engine answers its callback on the main thread with ERROR_NO_ENGINE, so the app's flows go on.
 */
package com.tencent.trtcvoiceroom.model;

import java.util.List;

public final class TRTCVoiceRoomCallback {
    private TRTCVoiceRoomCallback() {
    }

    public interface ActionCallback {
        void onCallback(int code, String msg);
    }

    public interface UserListCallback {
        void onCallback(int code, String msg, List<TRTCVoiceRoomDef.UserInfo> list);
    }
}
