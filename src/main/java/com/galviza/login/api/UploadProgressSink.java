/*
 * Forwards every write to the wrapped sink, then adds the byte count to a running total and
 * reports both totals to the owning body's listener.
 */
package com.galviza.login.api;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public class UploadProgressSink extends ForwardingSink {
    public final ProgressRequestBody body;
    public long totalBytesWritten = 0L;
    public long totalLength = 0L;

    public UploadProgressSink(ProgressRequestBody body, Sink delegate) {
        super(delegate);
        this.body = body;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        // Bytes are forwarded before they are counted, so a failing write throws before the
        // listener hears about it.
        super.write(source, byteCount);
        // The length is read lazily and cached. It is re-read only while it is still 0.
        if (totalLength == 0L) {
            totalLength = body.contentLength();
        }
        totalBytesWritten += byteCount;

        // 通知上传进度监听器更新进度
        body.listener.onProgress(totalLength, totalBytesWritten);
    }
}
