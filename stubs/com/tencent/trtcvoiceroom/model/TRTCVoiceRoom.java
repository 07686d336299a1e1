/*
 * Stand-in for TRTC's voice room component, which no registry serves.
 */
package com.tencent.trtcvoiceroom.model;

import android.content.Context;

public abstract class TRTCVoiceRoom {
    public void muteAllRemoteAudio(boolean p0) {
    }

    public void resetSeat(Object p0) {
    }

    public static TRTCVoiceRoom sharedInstance(Context p0) {
        return null;
    }
}
