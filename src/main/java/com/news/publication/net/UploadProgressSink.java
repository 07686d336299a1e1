/*
 * Counts the bytes passing through to the wrapped sink and reports the running total to the
 * listener of the owning ProgressRequestBody after every write. A new instance is created on each
 * writeTo call, so counting restarts from zero each time the body is written.
 */
package com.news.publication.net;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public class UploadProgressSink extends ForwardingSink {

    public long bytesWritten = 0;
    public long totalBytes = 0;
    public final ProgressRequestBody requestBody;

    public UploadProgressSink(ProgressRequestBody requestBody, Sink delegate) {
        super(delegate);
        this.requestBody = requestBody;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        super.write(source, byteCount);
        // The total is read on the first write and then cached; a length of 0 keeps it at 0, so it
        // is queried again on later writes.
        if (totalBytes == 0) {
            totalBytes = requestBody.contentLength();
        }
        // Counted only after the delegate write returns, so a write that throws is never reported;
        // for a 1000-byte body written as 400 then 600 bytes the listener receives (1000, 400)
        // then (1000, 1000).
        bytesWritten += byteCount;
        requestBody.listener.onProgress(totalBytes, bytesWritten);
    }

}
