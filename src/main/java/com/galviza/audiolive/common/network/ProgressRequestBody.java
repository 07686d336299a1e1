/*
 * Wraps an existing RequestBody so that upload progress reaches a TransferProgressListener. It
 * keeps the delegate's length and media type unchanged, and inserts an UploadProgressSink between
 * the delegate and OkHttp's sink.
 */
package com.galviza.audiolive.common.network;

import java.io.IOException;

import network.TransferProgressListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

/**
 * 用于文件上传进度监听
 */
public final class ProgressRequestBody extends RequestBody {
    /**
     * Fields are public because UploadProgressSink reads the listener and the length through this
     * object.
     */
    public RequestBody delegate;
    public TransferProgressListener listener;
    public BufferedSink sink;

    public ProgressRequestBody(RequestBody delegate, TransferProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new UploadProgressSink is made on every writeTo, so the byte count starts again from
        // zero if the body is written again, for example on a retry.
        this.sink = Okio.buffer(new UploadProgressSink(this, sink));
        delegate.writeTo(this.sink);
        // The flush pushes the buffered tail into the counting sink, so the last progress callback
        // reaches the full length before writeTo returns.
        this.sink.flush();
    }
}
