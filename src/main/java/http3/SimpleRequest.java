/*
 * A request with no settings beyond BaseRequest: createConfig builds straight from the builder the
 * base constructor filled, so body or content type must be set on configBuilder beforehand when
 * needed.
 */
package http3;

import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class SimpleRequest extends BaseRequest {

    public SimpleRequest(
            String url,
            Object tag,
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
        super(url, tag, method, headers, loggingEnabled,
                connectTimeOut, readTimeOut, retryOnFailure, socketFactory, hostnameVerifier, sslVerify);
    }

    @Override
    public RequestConfig createConfig() {
        // Each call builds a new RequestConfig from the same builder.
        return configBuilder.build();
    }

}
