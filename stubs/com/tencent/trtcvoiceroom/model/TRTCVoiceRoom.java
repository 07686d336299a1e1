/*
 * Stand-in for TRTC's voice room component (TRTCVoiceRoom, a source module that no registry
 * serves, customised by the app). The rooms of this process's clients are kept here, as the voice
 * room's service keeps them: who is in each room, its seats and who sits on them, and the room's
 * text messages, each told to the other members' delegates on the main thread. Background music
 * plays through Android's MediaPlayer (MusicPlayer). The live audio engine (microphones, voices)
 * is not rebuilt: the actions that need it answer their callback with ERROR_NO_ENGINE.
 */
package com.tencent.trtcvoiceroom.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.trtcvoiceroom.model.impl.base.TXSeatInfo;
import com.tencent.trtcvoiceroom.model.impl.base.TXUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TRTCVoiceRoom {
    public static final int ERROR_NO_ENGINE = -1;
    public static final int ERROR_NOT_LOGGED_IN = -2;
    public static final int ERROR_NOT_IN_ROOM = -3;
    public static final int ERROR_SEAT_NOT_FREE = -4;
    static final String NO_ENGINE = "no live audio engine in this build";

    private static TRTCVoiceRoom instance;
    /** The rooms that clients are in, by room id. */
    private static final Map<Integer, Room> rooms = new HashMap<>();

    /** A room: its members, and its seats in order (grown as they are taken). */
    private static final class Room {
        final List<TRTCVoiceRoom> members = new ArrayList<>();
        final List<TXSeatInfo> seats = new ArrayList<>();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TRTCVoiceRoomDelegate delegate;
    /** This client's user, as it logged in and set its profile. */
    private final TRTCVoiceRoomDef.UserInfo self = new TRTCVoiceRoomDef.UserInfo();
    private Room room;
    private MusicPlayer musicPlayer;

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
        self.userId = userId;
        succeed(callback);
    }

    public void setSelfProfile(String userName, String avatarUrl, String effectUrl,
            TRTCVoiceRoomCallback.ActionCallback callback) {
        self.userName = userName;
        self.userAvatar = avatarUrl;
        self.effectURL = effectUrl;
        succeed(callback);
    }

    public void createRoom(int roomId, TRTCVoiceRoomDef.RoomParam param, TRTCVoiceRoomCallback.ActionCallback callback) {
        fail(callback);
    }

    /**
     * Enters the room as the logged-in user: the voice channel's result goes to onTrtcEntered, the
     * room's (its members and seats) to onImEntered. The delegate then hears the seats, and the
     * other members hear of the new one.
     */
    public void enterRoom(int roomId, TRTCVoiceRoomCallback.ActionCallback onTrtcEntered,
            TRTCVoiceRoomCallback.ActionCallback onImEntered) {
        if (self.userId == null) {
            mainHandler.post(() -> {
                if (onTrtcEntered != null) {
                    onTrtcEntered.onCallback(ERROR_NOT_LOGGED_IN, "not logged in");
                }
                if (onImEntered != null) {
                    onImEntered.onCallback(ERROR_NOT_LOGGED_IN, "not logged in");
                }
            });
            return;
        }
        leaveRoom();
        Room entered = rooms.get(roomId);
        if (entered == null) {
            entered = new Room();
            rooms.put(roomId, entered);
        }
        room = entered;
        room.members.add(this);
        currentRoomId = (long) roomId;
        succeed(onTrtcEntered);
        succeed(onImEntered);
        mainHandler.post(() -> {
            if (delegate == null || room == null) {
                return;
            }
            delegate.onSeatListChange(seatList());
            for (int i = 0; i < room.seats.size(); i++) {
                TRTCVoiceRoomDef.UserInfo user = member(room.seats.get(i).user);
                if (user != null) {
                    delegate.onAnchorEnterSeat(i, user, false);
                }
            }
        });
        TRTCVoiceRoomDef.UserInfo user = self;
        tellOthers(other -> other.onAudienceEnter(user));
    }

    public void exitRoom(String roomId, TRTCVoiceRoomCallback.ActionCallback callback) {
        leaveRoom();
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

    /** Takes the seat, if it is free, leaving the one this user sat on; every member hears it. */
    public void enterSeat(int seatIndex, TRTCVoiceRoomCallback.ActionCallback callback) {
        if (room == null) {
            answer(callback, ERROR_NOT_IN_ROOM, "not in a room");
            return;
        }
        while (room.seats.size() <= seatIndex) {
            room.seats.add(new TXSeatInfo());
        }
        TXSeatInfo seat = room.seats.get(seatIndex);
        if (seat.status != 0) {
            answer(callback, ERROR_SEAT_NOT_FREE, "the seat is not free");
            return;
        }
        leaveOwnSeat();
        seat.status = 1;
        seat.user = self.userId;
        answer(callback, 0, "enter seat success");
        List<TRTCVoiceRoomDef.SeatInfo> seats = seatList();
        TRTCVoiceRoomDef.UserInfo user = self;
        tellAll(member -> {
            member.onSeatListChange(seats);
            member.onAnchorEnterSeat(seatIndex, user, false);
        });
    }

    public void leaveSeat(TRTCVoiceRoomCallback.ActionCallback callback) {
        if (room == null) {
            answer(callback, ERROR_NOT_IN_ROOM, "not in a room");
            return;
        }
        leaveOwnSeat();
        answer(callback, 0, "leave seat success");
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

    /** Sends the text to the room: the other members' delegates receive it from this user. */
    public void sendRoomTextMsg(String message, TRTCVoiceRoomCallback.ActionCallback callback) {
        if (room == null) {
            answer(callback, ERROR_NOT_IN_ROOM, "not in a room");
            return;
        }
        TRTCVoiceRoomDef.UserInfo user = self;
        tellOthers(other -> other.onRecvRoomTextMsg(message, user));
        answer(callback, 0, "send success");
    }

    public void sendRoomCustomMsg(String message, TRTCVoiceRoomCallback.ActionCallback callback) {
        fail(callback);
    }

    /** The profiles of those of these users who are in the room. */
    public void getUserInfoList(List<String> userIds, TRTCVoiceRoomCallback.UserListCallback callback) {
        List<TRTCVoiceRoomDef.UserInfo> users = new ArrayList<>();
        for (String userId : userIds) {
            TRTCVoiceRoomDef.UserInfo user = member(userId);
            if (user != null) {
                users.add(user);
            }
        }
        if (callback != null) {
            mainHandler.post(() -> callback.onCallback(0, "success", users));
        }
    }

    /** The room's background-music player. */
    public TXAudioEffectManager getAudioEffectManager() {
        if (musicPlayer == null) {
            musicPlayer = new MusicPlayer();
        }
        return musicPlayer;
    }

    /** Leaves the room entered (and its seat); the other members hear it. */
    private void leaveRoom() {
        if (room == null) {
            return;
        }
        leaveOwnSeat();
        TRTCVoiceRoomDef.UserInfo user = self;
        tellOthers(other -> other.onAudienceExit(user));
        room.members.remove(this);
        room = null;
    }

    private void leaveOwnSeat() {
        for (int i = 0; i < room.seats.size(); i++) {
            TXSeatInfo seat = room.seats.get(i);
            if (seat.status == 1 && self.userId.equals(seat.user)) {
                seat.status = 0;
                seat.user = null;
                List<TRTCVoiceRoomDef.SeatInfo> seats = seatList();
                TRTCVoiceRoomDef.UserInfo user = self;
                int index = i;
                tellAll(member -> {
                    member.onSeatListChange(seats);
                    member.onAnchorLeaveSeat(index, user, false);
                });
            }
        }
    }

    /** The room's seats as the delegate hears them. */
    private List<TRTCVoiceRoomDef.SeatInfo> seatList() {
        List<TRTCVoiceRoomDef.SeatInfo> list = new ArrayList<>();
        for (TXSeatInfo seat : room.seats) {
            TRTCVoiceRoomDef.SeatInfo info = new TRTCVoiceRoomDef.SeatInfo();
            info.status = seat.status;
            info.mute = seat.mute;
            info.userId = seat.user;
            list.add(info);
        }
        return list;
    }

    /** The profile of the room's member with this id, or null. */
    private TRTCVoiceRoomDef.UserInfo member(String userId) {
        if (room != null && userId != null) {
            for (TRTCVoiceRoom member : room.members) {
                if (userId.equals(member.self.userId)) {
                    return member.self;
                }
            }
        }
        return null;
    }

    private interface Event {
        void tell(TRTCVoiceRoomDelegate delegate);
    }

    private void tellOthers(Event event) {
        for (TRTCVoiceRoom member : new ArrayList<>(room.members)) {
            if (member != this) {
                member.tell(event);
            }
        }
    }

    private void tellAll(Event event) {
        for (TRTCVoiceRoom member : new ArrayList<>(room.members)) {
            member.tell(event);
        }
    }

    private void tell(Event event) {
        mainHandler.post(() -> {
            if (delegate != null) {
                event.tell(delegate);
            }
        });
    }

    private void succeed(TRTCVoiceRoomCallback.ActionCallback callback) {
        answer(callback, 0, "success");
    }

    private void answer(TRTCVoiceRoomCallback.ActionCallback callback, int code, String message) {
        if (callback != null) {
            mainHandler.post(() -> callback.onCallback(code, message));
        }
    }

    private void fail(TRTCVoiceRoomCallback.ActionCallback callback) {
        if (callback != null) {
            mainHandler.post(() -> callback.onCallback(ERROR_NO_ENGINE, NO_ENGINE));
        }
    }
}
