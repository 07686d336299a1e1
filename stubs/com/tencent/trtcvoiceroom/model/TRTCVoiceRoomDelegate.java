/*
 * Stand-in for TRTC's voice room component, which no registry serves.
 */
package com.tencent.trtcvoiceroom.model;

public interface TRTCVoiceRoomDelegate {}
