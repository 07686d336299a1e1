/*
 * Runs one HTTP exchange described by a RequestConfig. connect encodes the URL, applies timeouts,
 * TLS settings, method and headers, writes the body for writing methods, reads the status and
 * follows 301 or 302 redirects by calling itself again. getStatusCode reports the last status
 * after connect, and disconnect releases the stream and connection.
 */
package http3;

import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import app.log.DelegatingLogger;
import app.log.LoggerHolder;

public class HttpConnection implements Cloneable {
    public final RequestConfig config;
    public HttpURLConnection connection = null;
    public InputStream inputStream = null;
    public int responseCode = 480;

    public HttpConnection(final RequestConfig config) {
        this.config = config;
    }

    public void disconnect() {
        try {
            if (null != inputStream) {
                // Close errors are logged and do not stop the connection from being released.
                try {
                    inputStream.close();
                } catch (Throwable e) {
                    ((DelegatingLogger) LoggerHolder.logger).log(2, "error", e.getMessage(), null);
                }
                inputStream = null;
            }
            if (null != connection) {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getStatusCode() {
        // Until a connection has been opened, 404 is returned whatever responseCode holds;
        // disconnect leaves connection set, so the status stays readable afterwards.
        int status = 404;
        if (null != connection) {
            status = this.responseCode;
        }
        return status;
    }

    public void connect() throws IOException {
        HttpURLConnection connection;
        String url = config.url;
        // A null or empty URL fails with NullPointerException before any network work.
        if (TextUtils.isEmpty(url)) {
            throw new NullPointerException("url must be can not null or empty");
        }

        // Characters outside the allowed set and the unreserved ones are percent-escaped while
        // reserved characters and % are kept, so an existing escape stays as it is; for example
        // a/b c becomes a/b%20c.
        url = Uri.encode(url, ":/?#[]@!$&'()*+,;=%");

        connection = this.connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
        this.connection.setReadTimeout(config.readTimeout);
        this.connection.setConnectTimeout(config.connectTimeout);
        // TLS settings from the config are applied only for HTTPS with sslVerify true; otherwise
        // the connection keeps its own defaults.
        if (connection instanceof HttpsURLConnection && config.sslVerify) {
            ((HttpsURLConnection) this.connection).setSSLSocketFactory(config.socketFactory);
            ((HttpsURLConnection) this.connection).setHostnameVerifier(config.hostnameVerifier);
        }
        HttpMethod method = config.method;
        this.connection.setRequestMethod(method.value);
        Map<String, String> headers = config.headers;
        if (null != headers) {
            for (String key : headers.keySet()) {
                this.connection.setRequestProperty(key, config.headers.get(key));
            }
        }

        /*
         * 判断是否可以允许写数据
         */
        boolean allowSetOutput = method == HttpMethod.POST
                || method == HttpMethod.PUT
                || method == HttpMethod.PATCH
                || method == HttpMethod.DELETE;
        // For these methods config.body and config.logger must be set, since both are dereferenced
        // without a null check.
        if (allowSetOutput) {
            this.connection.setRequestProperty("connection", "Keep-Alive");
            this.connection.setRequestProperty("charset", "utf-8");
            this.connection.setRequestProperty("Content-Type", config.logger.mimeType);
            // The length counts the bytes of body in the platform default charset, the same bytes
            // written below.
            long lengthOfInput = config.body.getBytes().length;
            if (lengthOfInput < 0) {
                this.connection.setChunkedStreamingMode(256 * 1024); // 256 KB
            } else if (lengthOfInput < Integer.MAX_VALUE) {
                this.connection.setFixedLengthStreamingMode((int) lengthOfInput);
            } else {
                this.connection.setFixedLengthStreamingMode(lengthOfInput);
            }
            this.connection.setRequestProperty("Content-Length", String.valueOf(lengthOfInput));
            this.connection.setDoOutput(true);
            OutputStream outputStream = this.connection.getOutputStream();
            // Set once the output stream is obtained, so a failure while writing leaves this value
            // instead of the initial one.
            this.responseCode = 481;
            outputStream.write(config.body.getBytes());
            outputStream.flush();
            outputStream.close();
        }

        this.responseCode = this.connection.getResponseCode();
        if (302 == this.responseCode || 301 == this.responseCode) {
            String location = this.connection.getHeaderField("Location");
            if (!TextUtils.isEmpty(location)) {
                disconnect();
                // RequestConfig.url is not final so the redirect target can replace it; the
                // recursive connect repeats all setup and the body write on the new URL.
                config.url = location;
                connect();
            }
        }
    }

}
