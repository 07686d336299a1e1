/*
 * Base for decoder buffers that keeps an int bit set. These methods only set or test bits;
 * subclasses reset them.
 */
package media.decoder;

@SuppressWarnings("InlinedApi")
public abstract class BufferFlags {

    public int flags;

    public final void addFlags(int flags) {
        this.flags |= flags;
    }

    public final boolean hasFlags(int flags) {
        // True only when every bit of the mask is set, so a zero mask is always true.
        return (this.flags & flags) == flags;
    }

    public final boolean isFirstSample() {
        return hasFlags(268435456);
    }

    public final boolean isEndOfStream() {
        return hasFlags(Integer.MIN_VALUE);
    }

    public final boolean hasSupplementalData() {
        return hasFlags(4);
    }

    public final boolean isKeyFrame() {
        return hasFlags(1);
    }
}
