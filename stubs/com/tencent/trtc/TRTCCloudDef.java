/*
 * Stand-in for the TRTC SDK, which no registry serves.
 */
package com.tencent.trtc;

public class TRTCCloudDef {
    public static class TRTCVolumeInfo {
    }
}
