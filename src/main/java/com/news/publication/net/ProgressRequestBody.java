/*
 * Wraps another RequestBody so its upload can be observed. Length and media type come straight
 * from the wrapped body, and writing routes the bytes through an UploadProgressSink that calls the
 * stored ProgressListener. No member uses the type parameter T.
 */
package com.news.publication.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

import app.upload.ProgressListener;

public final class ProgressRequestBody<T> extends RequestBody {

    public RequestBody body;
    public ProgressListener listener;
    public BufferedSink bufferedSink;

    public ProgressRequestBody(RequestBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A fresh counting sink on every call means a repeated writeTo, such as a retried request,
        // starts counting from zero again; the buffer sits above the counting sink, so progress
        // follows bytes flushed out of the buffer, not bytes handed to it.
        bufferedSink = Okio.buffer(new UploadProgressSink(this, sink));
        body.writeTo(bufferedSink);
        // 必须调用flush
        bufferedSink.flush();
    }
}
