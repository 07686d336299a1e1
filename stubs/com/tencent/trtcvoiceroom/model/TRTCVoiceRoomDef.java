/*
 * Stand-in for TRTC's voice room component, which no registry serves.
 */
package com.tencent.trtcvoiceroom.model;

public class TRTCVoiceRoomDef {
    public static class RoomInfo {
    }

    public static class RoomParam {
    }

    public static class SeatInfo {
    }

    public static class UserInfo {
    }
}
