/*
 * Stand-in for TRTC's voice room component (TRTCVoiceRoom, a source module that no registry
 * serves, customised by the app): the room, seat and user records it reports.
 */
package com.tencent.trtcvoiceroom.model.impl.base;

/** A seat as the room keeps it: its status (0 free, 1 taken, 2 closed), mute and user id. */
public class TXSeatInfo {
    public int status;
    public boolean mute;
    public String user;
}
