/*
 * Holds the shared hostname verifier that RequestConfig.Builder.build fills lazily.
 */
package http3;

import javax.net.ssl.HostnameVerifier;

public class HostnameVerifierHolder {
    public static HostnameVerifier verifier;

    public HostnameVerifierHolder() {
    }
}
