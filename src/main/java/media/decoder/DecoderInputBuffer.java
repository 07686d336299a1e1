/*
 * Input buffer handed to a decoder. A caller writes sample bytes into data, growing it through
 * ensureSpaceForWrite, then calls prepareForRead to flip data and supplementalData for reading.
 * clear resets the flags, buffer positions and dataSet so the same object can be reused. How a
 * too-small buffer is replaced depends on bufferReplacementMode.
 */
package media.decoder;

import androidx.annotation.Nullable;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

/**
 * A buffer for use with {@link Decoder} instances.
 */
public class DecoderInputBuffer extends BufferFlags {

    /**
     * How {@link #data} is replaced when {@link #ensureSpaceForWrite} needs more space:
     * 1 allocates a heap buffer, 2 a direct buffer, any other value throws
     * {@link InsufficientCapacityException}.
     */
    public final int bufferReplacementMode;
    /**
     * 解码需要的通用输入数据
     */
    @Nullable
    public ByteBuffer data;
    /**
     * 解码需要的补充数据
     */
    @Nullable
    public ByteBuffer supplementalData;
    /**
     * 加密信息需要的相关数据
     */
    public final CryptoInfo cryptoInfo = new CryptoInfo();
    public boolean dataSet;
    /**
     * clear does not touch this, so a reused buffer keeps its previous timestamp until it is
     * overwritten.
     */
    public long timeUs;
    /**
     * 需要为ByteBuffer添加的大小，默认为0
     */
    public final int paddingSize;

    /**
     * paddingSize is fixed at 0 here, so ensureSpaceForWrite asks for exactly the requested
     * length.
     */
    public DecoderInputBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
        this.paddingSize = 0;
    }

    /**
     * 从对象池中取出使用时候进行复位
     */
    public void clear() {
        // ByteBuffer.clear only sets position to 0 and limit to capacity; the old bytes stay, and
        // cryptoInfo is left unchanged.
        flags = 0;
        if (data != null) {
            data.clear();
        }
        if (supplementalData != null) {
            supplementalData.clear();
        }
        dataSet = false;
    }

    /**
     * 添加ByteBuffer时，如果当前容量的ByteBuffer容量不够会进行扩容
     * 返回一个容量为 requiredCapacity 的新 ByteBuffer 进行替换
     */
    public final ByteBuffer createReplacementBuffer(int requiredCapacity) {
        if (bufferReplacementMode == 1) {
            //返回一个新的ByteBuffer
            return ByteBuffer.allocate(requiredCapacity);
        }
        if (bufferReplacementMode == 2) {
            //返回一个 直接byte buffer
            return ByteBuffer.allocateDirect(requiredCapacity);
        } else {
            // Capacity is reported as 0 when there is no buffer yet; for example, a first write of
            // 64 bytes reports "Buffer too small (0 < 64)".
            int currentCapacity = data == null ? 0 : data.capacity();
            throw new InsufficientCapacityException(currentCapacity, requiredCapacity);
        }
    }

    /**
     * Ensures that {@link #data} is large enough to accommodate a write of a given length at its
     * current position.
     * <p>
     * If the capacity of {@link #data} is sufficient this method does nothing. If the capacity is
     * insufficient then an attempt is made to replace {@link #data} with a new {@link ByteBuffer}
     * whose capacity is sufficient. Data up to the current position is copied to the new buffer.
     * 确保{@link #data}有足够的容量能接收一个写入的{@code length}，位置是{@link #data}的当前位置
     *
     * @param length The length of the write that must be accommodated, in bytes.
     * @throws InsufficientCapacityException If there is insufficient capacity to accommodate the write
     *                                       and {@link #bufferReplacementMode} is neither 1 nor 2.
     */
    @EnsuresNonNull("data")
    public void ensureSpaceForWrite(int length) {
        // Padding is added before any capacity check, so it counts both for a new buffer and for
        // growth.
        length += paddingSize;
        ByteBuffer currentData = data;
        // With no buffer yet, a new one of exactly length bytes is made and nothing is copied.
        if (currentData == null) {
            data = createReplacementBuffer(length);
            return;
        }
        // 检查是否需要扩容
        int capacity = currentData.capacity();
        int position = currentData.position();
        // For example, with capacity 100 and position 80, a 30-byte write needs 110 and forces a
        // replacement, while a 20-byte write needs 100 and fits.
        int requiredCapacity = position + length;
        // When the write does not fit, the old buffer is flipped (limit 80, position 0) and its 80
        // bytes are put into the new 110-byte buffer. The new buffer keeps the old byte order and
        // ends at position 80, ready for the write.
        if (capacity >= requiredCapacity) {
            data = currentData;
            return;
        }
        // Replace the buffer with a new one that has the required capacity, copying data across.
        ByteBuffer newData = createReplacementBuffer(requiredCapacity);
        //赋值字节顺序
        newData.order(currentData.order());
        //有缓存的话
        if (position > 0) {
            //翻转当前数据，准备读取数据
            ((Buffer) currentData).flip();
            //将currentData数据写入newData中
            newData.put(currentData);
        }
        //重新设置data
        data = newData;
    }

    /**
     * Call this once after writing. flip sets each limit to the bytes written and each position to
     * 0, so a second call would set the limit to 0.
     */
    public final void prepareForRead() {
        if (data != null) {
            data.flip();
        }
        if (supplementalData != null) {
            supplementalData.flip();
        }
    }

    public final boolean isEncrypted() {
        // Encryption is signalled only by a flag bit, whatever cryptoInfo holds.
        return hasFlags(1073741824);
    }

    /**
     * Thrown when an attempt is made to write to a {@link DecoderInputBuffer} whose {@link
     * ByteBuffer} has insufficient capacity.
     */
    public static final class InsufficientCapacityException extends IllegalStateException {

        /**
         * @param currentCapacity  The current capacity of the {@link ByteBuffer}.
         * @param requiredCapacity The required capacity.
         */
        public InsufficientCapacityException(int currentCapacity, int requiredCapacity) {
            super("Buffer too small (" + currentCapacity + " < " + requiredCapacity + ")");
        }
    }
}
