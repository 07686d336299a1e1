/*
 * Stand-in for TRTC's voice room component, which no registry serves.
 */
package com.tencent.trtcvoiceroom.model.impl.trtc;

public class VoiceRoomTRTCService {
    public static void a(Object p0) {
    }

    public static void getInstance() {
    }
}
