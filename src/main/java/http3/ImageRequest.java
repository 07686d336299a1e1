/*
 * Describes an image download: it passes the common settings to BaseRequest, keeps the image-only
 * flags and the Context, and logs the original URL at construction. createConfig copies these onto
 * the shared builder and builds, so each call yields a new RequestConfig from the same builder
 * state.
 */
package http3;

import android.content.Context;

import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import app.log.DelegatingLogger;
import app.log.LoggerHolder;

public class ImageRequest extends BaseRequest {
    public boolean cacheable;
    public Context context;
    public boolean trace;
    public boolean keepAlive;

    public ImageRequest(
            Context context,
            String url,
            boolean cacheable,
            Object tag,
            HttpMethod method,
            Map<String, String> headers,
            boolean loggingEnabled,
            int connectTimeOut,
            int readTimeOut,
            boolean retryOnFailure,
            SSLSocketFactory socketFactory,
            HostnameVerifier hostnameVerifier,
            boolean trace,
            boolean sslVerify,
            boolean keepAlive
    ) {
        super(url, tag, method, headers, loggingEnabled,
                connectTimeOut, readTimeOut, retryOnFailure, socketFactory, hostnameVerifier,sslVerify);
        this.cacheable = cacheable;
        this.context = context;
        this.trace = trace;
        this.keepAlive = keepAlive;
        ((DelegatingLogger) LoggerHolder.logger).log(2, "image", "origin image url:" + url, null);
    }

    @Override
    public RequestConfig createConfig() {
        RequestConfig.Builder builder = this.configBuilder;
        // Copied at createConfig time rather than in the constructor, so changes to these public
        // fields before that call are carried over.
        builder.cacheable = cacheable;
        builder.trace = trace;
        builder.keepAlive = keepAlive;
        builder.context = context;
        return builder.build();
    }

}
