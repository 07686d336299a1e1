/*
 * Gathers the settings shared by every request into a RequestConfig.Builder at construction;
 * subclasses add their own fields and turn the builder into a RequestConfig in createConfig. The
 * builder stays public and mutable, so fields the constructor does not set, such as body and the
 * content type, can be filled in before createConfig.
 */
package http3;

import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import app.log.DelegatingLogger;
import app.log.LoggerHolder;

public abstract class BaseRequest {
    public RequestConfig.Builder configBuilder;

    public final Object tag;

    public BaseRequest(
            String url, Object tag,
            HttpMethod method,
            Map<String, String> headers,
            boolean loggingEnabled,
            int connectTimeOut,
            int readTimeOut,
            boolean retryOnFailure,
            SSLSocketFactory socketFactory,
            HostnameVerifier hostnameVerifier,
            boolean sslVerify
    ) {
        RequestConfig.Builder builder = new RequestConfig.Builder();
        this.configBuilder = builder;
        this.tag = tag;
        builder.url = url;
        builder.tag = tag;
        builder.method = method;
        builder.headers = headers;
        builder.loggingEnabled = loggingEnabled;
        DelegatingLogger delegatingLogger = (DelegatingLogger) LoggerHolder.logger;
        // Creating the Builder above already synced the shared logger to the builder's default
        // false flag, so this step sets the process-wide logger to this request's choice.
        if (loggingEnabled != delegatingLogger.enabled) {
            delegatingLogger.enabled = loggingEnabled;
        }
        builder.connectTimeout = connectTimeOut;
        builder.readTimeout = readTimeOut;
        builder.retryOnFailure = retryOnFailure;
        builder.socketFactory = socketFactory;
        builder.hostnameVerifier = hostnameVerifier;
        builder.sslVerify = sslVerify;
    }

    public abstract RequestConfig createConfig();
}
