/*
 * Stand-in for TRTC's voice room component (TRTCVoiceRoom, a source module that no registry
 * serves, customised by the app): the room, seat and user records it reports.
 */
package com.tencent.trtcvoiceroom.model;

public final class TRTCVoiceRoomDef {
    private TRTCVoiceRoomDef() {
    }

    public static class RoomParam {
        public String roomName;
        public String coverUrl;
        public boolean needRequest;
        public int seatCount;
    }

    public static class RoomInfo {
        public int roomId;
        public String roomName;
    }

    public static class SeatInfo {
        public int status;
        public boolean mute;
        public String userId;
    }

    public static class UserInfo {
        public String userId;
        public String userName;
        public String userAvatar;
        public String effectURL;
        private String gender;
        private String levelUrl;
        private String aristocratUrl;
        private String bubbleUrl;

        public String getGender() {
            return gender;
        }

        public String getLevelUrl() {
            return levelUrl;
        }

        public String getAristocratUrl() {
            return aristocratUrl;
        }

        public String getBubbleUrl() {
            return bubbleUrl;
        }

        @Override
        public String toString() {
            return "UserInfo{userId=" + userId + ", userName=" + userName + "}";
        }
    }
}
