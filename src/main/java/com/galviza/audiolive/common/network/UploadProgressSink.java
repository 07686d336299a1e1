/*
 * Counts the bytes of an upload as they pass into the real sink and reports running progress to
 * the owning ProgressRequestBody's listener. For example, with a length of 1000 and chunks of 400
 * and 600, the listener gets (1000, 400) and then (1000, 1000).
 */
package com.galviza.audiolive.common.network;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

/**
 * 用于文件上传进度监听
 */
public class UploadProgressSink extends ForwardingSink {
    public final ProgressRequestBody requestBody;
    public long bytesWritten = 0L;
    public long contentLength = 0L;

    public UploadProgressSink(ProgressRequestBody requestBody, Sink delegate) {
        super(delegate);
        this.requestBody = requestBody;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        // Forwards the bytes first, so progress is reported only for bytes that were actually
        // handed on.
        super.write(source, byteCount);
        // A length of 0 counts as not yet known, so the length is queried again on every write
        // while it stays 0.
        if (contentLength == 0L){
            //避免重复调用contentLength()
            contentLength = requestBody.contentLength();
        }
        bytesWritten += byteCount;
        requestBody.listener.onProgress(contentLength, bytesWritten);
    }
}
