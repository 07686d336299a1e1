/*
 * A decoder whose decode thread takes output buffers from a fixed pool: a released buffer is
 * pushed back on the pool under the lock, and the decode thread waiting on the lock is woken.
 */
package codec;

public abstract class BufferedDecoder {
    public final Object lock = new Object();
    public final DecodedOutputBuffer[] availableOutputBuffers;
    public int availableOutputBufferCount;

    protected BufferedDecoder(DecodedOutputBuffer[] outputBuffers) {
        this.availableOutputBuffers = outputBuffers;
        this.availableOutputBufferCount = outputBuffers.length;
    }

    /** Called with the lock held: wakes the decode thread, which may now have a buffer to fill. */
    public void maybeNotifyDecodeLoop() {
        lock.notifyAll();
    }
}
