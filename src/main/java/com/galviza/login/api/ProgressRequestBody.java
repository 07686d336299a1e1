/*
 * Wraps another RequestBody so that writing it reports upload progress. Length and content type
 * come straight from the delegate. writeTo routes the delegate's output through an
 * UploadProgressSink, which calls the listener on each chunk.
 */
package com.galviza.login.api;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

import app.upload.ProgressListener;

public final class ProgressRequestBody extends RequestBody {
    public RequestBody delegate;
    public ProgressListener listener;
    public BufferedSink bufferedSink;

    public ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    /**
     * 返回原始请求的内容长度
     */
    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    /**
     * 返回原始请求的内容类型
     */
    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    /**
     * 将请求体写入给定的BufferedSink对象中，并更新上传进度监听器
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Every writeTo builds a fresh UploadProgressSink, so a repeated write counts from zero
        // again. The field keeps only the latest buffered sink.
        bufferedSink = Okio.buffer(new UploadProgressSink(this, sink));
        delegate.writeTo(bufferedSink);

        // 确保全部数据已写入
        bufferedSink.flush();
    }
}
