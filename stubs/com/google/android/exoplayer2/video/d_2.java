/*
 * The short name that the code gives ExoPlayer's VideoRendererEventListener (served 2.14.2) where
 * ExoPlayer's own code, merged into app classes, hands it events: C input format changed (the
 * format, then J with its decoder reuse evaluation), W a frame was rendered to the surface, f0
 * the renderer was disabled (its decoder counters), G a codec error; a_2 is its event dispatcher
 * (b the listener). The served player runs its own copy; nothing in the app
 * builds one.
 */
package com.google.android.exoplayer2.video;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;

public interface d_2 {
    void C(Format format);

    void J(Format format, Object decoderReuseEvaluation);

    void W(Object output, long renderTimeMs);

    void f0(DecoderCounters counters);

    void G(Exception videoCodecError);

    final class a_2 {
        public d_2 b;
    }
}
