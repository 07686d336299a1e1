/*
 * Keeps one OkHttp response, together with the client and request builder it was made from, and
 * exposes its header values and body stream until release. Every read depends on the response
 * field: while it is null, getHeader returns null and openBodyStream throws an IOException.
 */
package app.http3;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.task3.Response2;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds an OkHttp {@link Response} and exposes its headers and body.
 */
public final class HttpResponseHolder implements Response2 {
    public static OkHttpClient sharedClient;

    public final Request.Builder requestBuilder;
    public final OkHttpClient client;
    /** The current response, or {@code null} when none is held. */
    public Response response;

    public HttpResponseHolder(OkHttpClient client, Request.Builder requestBuilder, DefaultConstructorMarker marker) {
        this.client = client;
        this.requestBuilder = requestBuilder;
    }

    @Override public String getHeader(String name) {
        if (response == null) return null;
        return response.header(name);
    }

    public InputStream openBodyStream() throws IOException {
        if (response == null) throw new IOException("Please invoke execute first!");
        ResponseBody body = response.body();
        if (body == null) throw new IOException("no body found on response!");
        return body.byteStream();
    }

    /**
     * Closes the held response and clears the field, so a second call does nothing and later reads
     * behave as if no response had been held.
     */
    public void release() {
        if (response != null) response.close();
        response = null;
    }
}
