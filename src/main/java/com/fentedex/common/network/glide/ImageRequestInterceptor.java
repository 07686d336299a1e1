/*
 * Sets an Accept header that prefers WebP, then any image type, on every request passing through
 * the OkHttp chain, and forwards the request.
 */
package com.fentedex.common.network.glide;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ImageRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // header() replaces any Accept value already on the request instead of adding a second
        // one.
        builder.header("Accept", "image/webp,image/*,*/*");
        HttpUrl httpUrl = request.url();
        HttpUrl.Builder httpUrlBuilder = httpUrl.newBuilder();
        request = builder.url(httpUrlBuilder.build()).build();
        return chain.proceed(request);
    }
}
