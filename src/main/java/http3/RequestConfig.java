/*
 * Snapshot of one request's settings, final except url, made by Builder.build from public builder
 * fields. build rejects a missing URL and fills a missing socket factory and hostname verifier
 * with process-wide ones kept in SocketFactoryHolder and HostnameVerifierHolder, creating each
 * lazily on first need. retryOnFailure and loggingEnabled stay on the builder; the config has no
 * field for them.
 */
package http3;

import android.content.Context;

import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import app.log.DelegatingLogger;
import app.log.LoggerHolder;

public final class RequestConfig {
    public final int connectTimeout;
    public final int readTimeout;
    /**
     * Not final because HttpConnection replaces it with a redirect's Location.
     */
    public String url;
    public final String body;
    public final Object tag;
    public final HttpMethod method;
    public final Map<String, String> headers;
    public final boolean cacheable;
    public final Context context;
    /**
     * HttpConnection sends this ContentType's mimeType as the Content-Type header for writing
     * methods.
     */
    public final ContentType logger;
    public final SSLSocketFactory socketFactory;
    public final HostnameVerifier hostnameVerifier;
    public final boolean trace;
    public final boolean sslVerify;
    public final boolean keepAlive;

    public RequestConfig(Builder builder) {
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.url = builder.url;
        this.body = builder.body;
        // A null tag falls back to this config itself, so tag is never null.
        this.tag = builder.tag != null ? builder.tag : this;
        this.method = builder.method;
        this.headers = builder.headers;
        this.cacheable = builder.cacheable;
        this.context = builder.context;
        this.logger = builder.logger;
        this.socketFactory = builder.socketFactory;
        this.hostnameVerifier = builder.hostnameVerifier;
        this.trace = builder.trace;
        this.sslVerify = builder.sslVerify;
        this.keepAlive = builder.keepAlive;
    }

    public static final class Builder {
        public int connectTimeout;
        public int readTimeout;
        public String url;

        public String body;

        public Object tag;

        public HttpMethod method;

        public Map<String, String> headers;

        public boolean loggingEnabled;

        public boolean cacheable;

        public Context context;
        public boolean retryOnFailure;
        public ContentType logger;
        public SSLSocketFactory socketFactory;
        public HostnameVerifier hostnameVerifier;
        public boolean trace;
        public boolean keepAlive;
        /**
         * TLS settings are applied by default unless a caller turns this off.
         */
        public boolean sslVerify = true;

        public Builder() {
            DelegatingLogger delegatingLogger = (DelegatingLogger) LoggerHolder.logger;
            // loggingEnabled is still false while the constructor runs, so making a Builder
            // switches the shared logger off until something sets it again.
            if (loggingEnabled != delegatingLogger.enabled) {
                delegatingLogger.enabled = loggingEnabled;
            }
        }

        /**
         * 构建请求配置数据对象
         *
         * @return request config
         */
        public RequestConfig build() {
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            if (socketFactory == null) {
                SocketFactoryHolder factoryHolder = new SocketFactoryHolder();
                // The factory is built once and then shared by every config that did not supply
                // its own.
                if (SocketFactoryHolder.factory == null) {
                    synchronized (factoryHolder) {
                        if (SocketFactoryHolder.factory == null) {
                            try {
                                SSLContext instance = SSLContext.getInstance("TLS");
                                // platform default trust managers
                                instance.init(null, null, null);
                                SocketFactoryHolder.factory = instance.getSocketFactory();
                            } catch (Throwable e) {
                                ((DelegatingLogger) LoggerHolder.logger).log(6, "SSL", e.getMessage(), null);
                            }
                        }
                    }
                }
                // After a failed setup above, the holder is still null and so is this config's
                // socket factory; the next build tries again.
                socketFactory = SocketFactoryHolder.factory;
            }
            if (hostnameVerifier == null) {
                HostnameVerifierHolder verifierHolder = new HostnameVerifierHolder();
                if (HostnameVerifierHolder.verifier == null) {
                    synchronized (verifierHolder) {
                        if (HostnameVerifierHolder.verifier == null) {
                            HostnameVerifierHolder.verifier = new DelegatingHostnameVerifier();
                        }
                    }
                }
                // Every config without its own verifier shares one DelegatingHostnameVerifier.
                this.hostnameVerifier = HostnameVerifierHolder.verifier;
            }

            return new RequestConfig(this);
        }
    }
}
