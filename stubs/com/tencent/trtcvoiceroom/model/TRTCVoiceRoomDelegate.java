/*
 * Stand-in for TRTC's voice room component (TRTCVoiceRoom, a source module that no registry
 * serves, customised by the app). The live audio engine is not rebuilt here: the room keeps the
 * state the app sets (delegate, profile, mutes, current room), and every action that needs the
 * engine answers its callback on the main thread with ERROR_NO_ENGINE, so the app's flows go on.
 */
package com.tencent.trtcvoiceroom.model;

import com.tencent.trtc.TRTCCloudDef;

import java.util.List;

public interface TRTCVoiceRoomDelegate {
    void onError(int errorCode, String errorMsg);

    void onWarning(int errorCode, String errorMsg);

    void onDebugLog(String line);

    void onRoomDestroy(String roomId);

    void onRoomInfoChange(TRTCVoiceRoomDef.RoomInfo roomInfo);

    void onSeatListChange(List<TRTCVoiceRoomDef.SeatInfo> seatInfoList);

    void onAnchorEnterSeat(int index, TRTCVoiceRoomDef.UserInfo user, boolean isAutoAction);

    void onAnchorLeaveSeat(int index, TRTCVoiceRoomDef.UserInfo user, boolean isAutoAction);

    void onSeatMute(int index, boolean isMuted);

    void onSeatClose(int index, boolean isClose);

    void onUserMicrophoneMute(String userId, boolean mute);

    void onUserVolumeUpdate(List<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume);

    void onAudienceEnter(TRTCVoiceRoomDef.UserInfo userInfo);

    void onAudienceExit(TRTCVoiceRoomDef.UserInfo userInfo);

    void onRecvRoomTextMsg(String message, TRTCVoiceRoomDef.UserInfo userInfo);

    void onRecvRoomCustomMsg(String cmd, String message, TRTCVoiceRoomDef.UserInfo userInfo);

    void onSwitchToAnchor();

    void onSwitchToAudience();

    void onReceiveNewInvitation(String inviteId, String inviter, String cmd, String content);

    void onInviteeAccepted(String inviteId, String invitee);

    void onInviteeRejected(String inviteId, String invitee);

    void onInvitationCancelled(String inviteId, String invitee);
}
