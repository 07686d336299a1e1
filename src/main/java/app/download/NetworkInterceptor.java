/*
 * Builds the request from the holder's builder, including any Range header added earlier in the
 * chain. It executes the request synchronously through the Firebase Performance wrapper for OkHttp
 * and stores the response in the holder, which it returns.
 */
package app.download;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;

import okhttp3.Request;

import app.http3.HttpResponseHolder;
import app.task3.ConnectInterceptor;
import app.task3.DownloadChain;

public final class NetworkInterceptor implements ConnectInterceptor {
    @Override
    public Object intercept(DownloadChain chain) throws IOException {
        HttpResponseHolder responseHolder = chain.client;
        Request request = responseHolder.requestBuilder.build();
        responseHolder.response = FirebasePerfOkHttpClient.execute(responseHolder.client.newCall(request));
        return responseHolder;
    }

}
