/*
 * Holds the shared SSL socket factory that RequestConfig.Builder.build fills lazily.
 */
package http3;

import javax.net.ssl.SSLSocketFactory;

public class SocketFactoryHolder {

    /**
     * 单例 SSLSocketFactory
     */
    public static SSLSocketFactory factory;

    public SocketFactoryHolder() {
    }
}
