/*
 * Stand-in for TRTC's voice room component (TRTCVoiceRoom, a source module that no registry
 * serves, customised by the app). The live audio engine is not rebuilt here: the room keeps the
 * state the app sets (delegate, profile, mutes, current room), and every action that needs the
 * engine answers its callback on the main thread with ERROR_NO_ENGINE, so the app's flows go on.
 */
package com.tencent.trtcvoiceroom.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.trtcvoiceroom.model.impl.base.TXSeatInfo;
import com.tencent.trtcvoiceroom.model.impl.base.TXUserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TRTCVoiceRoom {
    public static final int ERROR_NO_ENGINE = -1;
    static final String NO_ENGINE = "no live audio engine in this build";

    private static TRTCVoiceRoom instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TRTCVoiceRoomDelegate delegate;

    /** The local microphone is muted. */
    public boolean muteLocal;
    /** Every remote user is muted. */
    public boolean muteAll;
    /** The voice effect is on. */
    public boolean effectIsOpen;
    /** Remote users muted (true) or unmuted (false) one by one. */
    public final Map<String, Boolean> userMuteMap = new HashMap<>();
    /** The room system id of the room entered, or null. */
    public Long currentRoomId;
    /** The login last asked for: user id, SDK app id and TRTC user signature. */
    public String mUserId;
    public int mSdkAppId;
    public String mUserSigTRTC;

    protected TRTCVoiceRoom() {
    }

    public static synchronized TRTCVoiceRoom sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCVoiceRoom();
        }
        return instance;
    }

    public void setDelegate(TRTCVoiceRoomDelegate delegate) {
        this.delegate = delegate;
    }

    public void removeDelegate(TRTCVoiceRoomDelegate delegate) {
        if (this.delegate == delegate) {
            this.delegate = null;
        }
    }

    public Long getCurrentRoomId() {
        return currentRoomId;
    }

    public void init(int roomType, String userId, String userSig) {
    }

    public void login(int roomType, int sdkAppId, String userId, String imUserSig, String trtcUserSig,
            TRTCVoiceRoomCallback.ActionCallback callback) {
        mUserId = userId;
        mSdkAppId = sdkAppId;
        mUserSigTRTC = trtcUserSig;
        fail(callback);
    }

    public void setSelfProfile(String userName, String avatarUrl, String effectUrl,
            TRTCVoiceRoomCallback.ActionCallback callback) {
        fail(callback);
    }

    public void createRoom(int roomId, TRTCVoiceRoomDef.RoomParam param, TRTCVoiceRoomCallback.ActionCallback callback) {
        fail(callback);
    }

    /** Enters the room; onError hears why it failed (onEntered would hear the success). */
    public void enterRoom(int roomId, TRTCVoiceRoomCallback.ActionCallback onEntered,
            TRTCVoiceRoomCallback.ActionCallback onError) {
        fail(onError);
    }

    public void exitRoom(String roomId, TRTCVoiceRoomCallback.ActionCallback callback) {
        currentRoomId = null;
        resetData();
        if (callback != null) {
            mainHandler.post(() -> callback.onCallback(0, "exited"));
        }
    }

    /**
     * The app's own form: both callbacks hear the exit's result; fromRoom tells an exit from the
     * room screen from one from the floating window (the same exit here).
     */
    public void exitRoom(String roomId, TRTCVoiceRoomCallback.ActionCallback reportCallback,
            TRTCVoiceRoomCallback.ActionCallback callback, boolean fromRoom) {
        exitRoom(roomId, callback);
        if (reportCallback != null) {
            mainHandler.post(() -> reportCallback.onCallback(0, "exited"));
        }
    }

    public void refreshAttributes(String roomId) {
    }

    public void enterSeat(int seatIndex, TRTCVoiceRoomCallback.ActionCallback callback) {
        fail(callback);
    }

    public void leaveSeat(TRTCVoiceRoomCallback.ActionCallback callback) {
        fail(callback);
    }

    public void switchSeat(int fromIndex, int toIndex, TRTCVoiceRoomCallback.ActionCallback callback) {
        fail(callback);
    }

    public void closeSeat(int seatIndex, boolean close, TRTCVoiceRoomCallback.ActionCallback callback) {
        fail(callback);
    }

    public void resumeToSeat(int seatIndex, TXUserInfo user) {
    }

    /** Sets the seats of the room (null for none); the engine would publish them. */
    public void resetSeat(List<TXSeatInfo> seats) {
    }

    /** Sets the seats of the two PK teams; the engine would publish them. */
    public void resetPkSeat(List<TXSeatInfo> blueSeats, List<TXSeatInfo> redSeats,
            TRTCVoiceRoomCallback.ActionCallback callback) {
        fail(callback);
    }

    /** Drops the state of the last room: mutes and effect. */
    public void resetData() {
        muteLocal = false;
        muteAll = false;
        effectIsOpen = false;
        userMuteMap.clear();
    }

    public void setAudioQuality(int quality) {
    }

    public void muteLocalAudio(boolean mute, boolean musicPlaying, TRTCVoiceRoomCallback.ActionCallback callback) {
        muteLocal = mute;
        if (callback != null) {
            mainHandler.post(() -> callback.onCallback(0, mute ? "muted" : "unmuted"));
        }
    }

    public void muteRemoteAudio(String userId, boolean mute) {
        userMuteMap.put(userId, mute);
    }

    public void muteAllRemoteAudio(boolean mute) {
        muteAll = mute;
        userMuteMap.clear();
    }

    public void sendRoomTextMsg(String message, TRTCVoiceRoomCallback.ActionCallback callback) {
        fail(callback);
    }

    public void sendRoomCustomMsg(String message, TRTCVoiceRoomCallback.ActionCallback callback) {
        fail(callback);
    }

    /** Looks up the profiles of these users: no engine, so the callback gets ERROR_NO_ENGINE and no list. */
    public void getUserInfoList(List<String> userIds, TRTCVoiceRoomCallback.UserListCallback callback) {
        if (callback != null) {
            mainHandler.post(() -> callback.onCallback(ERROR_NO_ENGINE, NO_ENGINE, null));
        }
    }

    /** The room's background-music player: none, as the audio engine does not run here. */
    public TXAudioEffectManager getAudioEffectManager() {
        return null;
    }

    private void fail(TRTCVoiceRoomCallback.ActionCallback callback) {
        if (callback != null) {
            mainHandler.post(() -> callback.onCallback(ERROR_NO_ENGINE, NO_ENGINE));
        }
    }
}
