/*
 * Stand-in for the TRTC SDK, which no registry serves.
 */
package com.tencent.liteav.audio;

public interface TXAudioEffectManager {
    void seekMusicToPosInMS(int p0, int p1);
}
