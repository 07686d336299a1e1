/*
 * Stand-in for TRTC's voice room component, which no registry serves.
 */
package com.tencent.trtcvoiceroom.model.impl.base;

public class TXSeatInfo {
    public Object mute;

    public int status;

    public Object user;
}
