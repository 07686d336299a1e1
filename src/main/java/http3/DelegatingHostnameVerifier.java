/*
 * Checks host names by passing each call to the default HttpsURLConnection verifier captured when
 * the object is built; a default changed afterwards is not seen by this instance.
 */
package http3;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * wrapper 模式
 */
public class DelegatingHostnameVerifier implements HostnameVerifier {

    public HostnameVerifier defaultVerifier;

    public DelegatingHostnameVerifier() {
        this.defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
    }

    @Override
    public boolean verify(String s, SSLSession sslSession) {
        return defaultVerifier.verify(s, sslSession);
    }
}
