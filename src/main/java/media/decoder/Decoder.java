package media.decoder;

import androidx.annotation.Nullable;

/**
 * A media decoder.
 *
 * @param <I> The type of the input buffers.
 * @param <O> The type of the output buffers.
 * @param <E> The type of the exception thrown if a problem occurs.
 */
public interface Decoder<I, O, E extends DecoderException> {

    /**
     * 返回一个可用的输入缓冲区
     */
    @Nullable
    I dequeueInputBuffer() throws E;

    /**
     * 将输入缓冲区提交给解码器
     *
     * @param inputBuffer 提交的输入缓冲区
     * @throws DecoderException If a decoder error has occurred.
     */
    void queueInputBuffer(I inputBuffer) throws E;

    /**
     * 获取下一个解码器输出缓冲区
     * 如果有解码好的数据才会返回，否则返回null
     *
     * @return 下一个解码器输出缓冲区; 或者为null
     * @throws DecoderException 如果出现解码器错误
     */
    @Nullable
    O dequeueOutputBuffer() throws E;

    /**
     * Flushes the decoder.
     */
    void flush();

    /**
     * Releases any resources associated with the decoder.
     */
    void release();
}
