/*
 * Decoder output buffer with a timestamp. An Owner takes finished buffers back through
 * releaseOutputBuffer.
 */
package media.decoder;

@SuppressWarnings("InlinedApi")
public abstract class OutputBuffer extends BufferFlags {

    public long timeUs;

    public abstract void clear();

    public interface Owner<S extends OutputBuffer> {

        void releaseOutputBuffer(S outputBuffer);
    }
}
