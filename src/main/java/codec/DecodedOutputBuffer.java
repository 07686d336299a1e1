/*
 * An output buffer of a BufferedDecoder: the decoded data of one sample, which goes back to its
 * decoder's pool when released.
 */
package codec;

import java.nio.ByteBuffer;

import media.decoder.OutputBuffer;

public class DecodedOutputBuffer extends OutputBuffer {
    public ByteBuffer data;

    @Override
    public void clear() {
        timeUs = 0;
        if (data != null) {
            data.clear();
        }
    }
}
