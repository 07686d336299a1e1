/*
 * Handles the TRTC voice room login result. Code 0 pushes the user's nickname, avatar and effects
 * URL to the room. Any other code is logged and, if allowed, triggers a forced TRTC signature
 * refresh and login.
 */
package app.im;

import android.util.Log;

import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoomCallback;
import com.galviza.audiolive.common.data.UserInfo;

public final class RoomLoginCallback implements TRTCVoiceRoomCallback.ActionCallback {
    public final ImSessionManager manager;
    public final TRTCVoiceRoom room;
    public final UserInfo userInfo;
    public final boolean retryOnError;

    public RoomLoginCallback(ImSessionManager imSessionManager, TRTCVoiceRoom room, UserInfo userInfo, boolean retryOnError) {
        this.manager = imSessionManager;
        this.room = room;
        this.userInfo = userInfo;
        this.retryOnError = retryOnError;
    }

    @Override
    public final void onCallback(int i, String str) {
        if (i == 0) {
            this.room.setSelfProfile(this.userInfo.getNickName(), this.userInfo.getHeadAvatar(), this.userInfo.getEffectsUrl(),
                    IgnoredRoomProfileCallback.h);
        } else {
            // loginTrtc passes true only when reusing a cached signature, so a login with a
            // freshly fetched signature fails without another retry.
            if (this.retryOnError) {
                this.manager.refreshTrtcLogin(this.userInfo, true);
            }
            Log.e("f", "登录TRTC失败 " + i + ": " + str);
        }
    }
}
