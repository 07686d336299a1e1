/*
 * Converts between files, streams, byte arrays and ByteBuffers. mapFile maps a whole file into
 * memory. toBytes hands back a buffer's backing array when it lines up exactly with the contents
 * and copies otherwise, using ArraySlice to describe that array. fromStream drains a stream into a
 * direct buffer through a scratch array kept in BUFFER_REF, and ByteBufferInputStream exposes a
 * buffer as an InputStream that advances the buffer's own position.
 */
package bytes;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

/** A helper class for retrieving bytes from {@link ByteBuffer}s. */
public final class ByteBufferUtil {
  /**
   * Holds at most one 16384-byte scratch array between fromStream calls; a caller takes it with
   * getAndSet(null), so concurrent callers never share it and the second one allocates its own.
   */
  public static final AtomicReference<byte[]> BUFFER_REF = new AtomicReference<>();

  /** Returns a new {@link ByteBuffer} representing the data in the given {@link File}. */
  public static ByteBuffer mapFile(File file) throws IOException {
    RandomAccessFile randomAccessFile = null;
    FileChannel channel = null;
    try {
      randomAccessFile = new RandomAccessFile(file, "r");
      channel = randomAccessFile.getChannel();
      // Maps from position 0 for the file's length at this moment, so bytes appended later are not
      // seen; load() then asks for the pages to be brought into memory.
      MappedByteBuffer buffer = channel.map(FileChannel.MapMode.READ_ONLY, /*position=*/ 0,
          file.length());
      return buffer.load();
    } finally {
      if (channel != null) {
        try {
          channel.close();
        } catch (IOException ignored) {
        }
      }
      if (randomAccessFile != null) {
        try {
          randomAccessFile.close();
        } catch (IOException ignored) {
        }
      }
    }
  }

  /**
   * Returns the bytes from the given {@link ByteBuffer}.
   *
   * <p>The backing array itself is returned when it covers exactly the buffer's contents;
   * otherwise the bytes are copied.
   */
  public static byte[] toBytes(ByteBuffer buffer) {
    ArraySlice arraySlice = byteArrayForBuffer(buffer);
    // A writable buffer whose backing array starts at 0 and ends at the limit is returned
    // without copying.
    if (arraySlice != null && arraySlice.isSafeToRead()) {
      return arraySlice.getArray();
    } else {
      // Copy through a read-only view so the position of the given buffer is left untouched.
      ByteBuffer readOnlyBuffer = buffer.asReadOnlyBuffer();
      // The copy covers index 0 up to the limit whatever the current position, e.g. a limit of 5
      // yields 5 bytes even after 3 of them were read.
      byte[] result = new byte[readOnlyBuffer.limit()];
      readOnlyBuffer.position(0);
      readOnlyBuffer.get(result);
      return result;
    }
  }

  /**
   * Returns a direct ByteBuffer containing the contents of the given stream.
   */
  public static ByteBuffer fromStream(InputStream fromStream) throws IOException {
    ByteBuffer toByteBuffer;
    ByteArrayOutputStream os = new ByteArrayOutputStream(16384);
    // If a read throws, the scratch array is not put back and a later call allocates a fresh one.
    byte[] buffer = BUFFER_REF.getAndSet(null);
    if (buffer == null) {
      buffer = new byte[16384];
    }
    int read = 0;
    while ((read = fromStream.read(buffer)) >= 0) {
      os.write(buffer, 0, read);
    }
    BUFFER_REF.set(buffer);
    byte[] bytes = os.toByteArray();
    // put leaves the position at the end, so it is moved back to 0 to make the whole content, with
    // limit equal to the byte count, readable.
    toByteBuffer = (ByteBuffer) ((Buffer) ByteBuffer.allocateDirect(bytes.length).put(bytes))
                             .position(0);
    return toByteBuffer;
  }

  private static ArraySlice byteArrayForBuffer(ByteBuffer buffer) {
    if (buffer.isReadOnly() || !buffer.hasArray()) {
      return null;
    } else {
      // Records the array offset and the limit but not the position; a buffer wrapping a whole
      // 8-byte array with limit 8 qualifies for direct return even if partly read.
      ArraySlice result = new ArraySlice(buffer.array(), buffer.arrayOffset(), buffer.limit());
      return result;
    }
  }

  public static final class ArraySlice {
    public final byte[] array;
    public final int offset;
    public final int limit;

    public ArraySlice(byte[] array, int offset, int limit) {
      this.array = array;
      this.offset = offset;
      this.limit = limit;
    }

    byte[] getArray() {
      return array;
    }

    /** Returns true if it's safe to expose this array directly to consumers. */
    boolean isSafeToRead() {
      return offset == 0 && limit == array.length;
    }
  }

  public static class ByteBufferInputStream extends InputStream {
    public int markPosition = -1;
    public final ByteBuffer buffer;

    public ByteBufferInputStream(ByteBuffer buffer) {
      this.buffer = buffer;
    }

    @Override
    public int available() throws IOException {
      return buffer.remaining();
    }

    @Override
    public synchronized void mark(int readlimit) {
      // The read limit is ignored; the mark stays until the next mark call overwrites it.
      markPosition = buffer.position();
    }

    @Override
    public boolean markSupported() {
      return true;
    }

    @Override
    public int read() throws IOException {
      if (!buffer.hasRemaining()) {
        return -1;
      }
      return buffer.get() & 0xFF;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
      if (!this.buffer.hasRemaining()) {
        return -1;
      }
      // Clamps the request to what remains, e.g. asking for 100 with 5 left copies and returns 5.
      byteCount = Math.min(byteCount, this.buffer.remaining());
      this.buffer.get(buffer, byteOffset, byteCount);
      return byteCount;
    }

    @Override
    public synchronized void reset() throws IOException {
      if (markPosition == -1) {
        throw new IOException("Cannot reset to unset mark position");
      }
      buffer.position(markPosition);
    }

    @Override
    public long skip(long byteCount) throws IOException {
      if (!buffer.hasRemaining()) {
        return -1;
      }
      // Moves the position directly: position 10 with limit 15 and a skip of 100 ends at 15 and
      // returns 5.
      byteCount = Math.min(byteCount, buffer.remaining());
      buffer.position((int) (buffer.position() + byteCount));
      return byteCount;
    }
  }
}
