/*
 * Stand-in for TRTC's voice room component (TRTCVoiceRoom, a source module that no registry
 * serves): the service that drives the TRTC engine. The engine is not rebuilt here, so switching
 * to the audience and muting only record the state asked for.
 */
package com.tencent.trtcvoiceroom.model.impl.trtc;

public class VoiceRoomTRTCService {
    private static VoiceRoomTRTCService instance;

    private boolean anchor;
    private boolean localAudioMuted;

    public static synchronized VoiceRoomTRTCService getInstance() {
        if (instance == null) {
            instance = new VoiceRoomTRTCService();
        }
        return instance;
    }

    public void switchToAudience() {
        anchor = false;
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    /** The service's posted room task; with no audio engine there is nothing to run. */
    public static void a(VoiceRoomTRTCService service) {
    }
}
