/*
 * Signals a network failure as an IOException, so any handler catching IOException also catches
 * it; every constructor passes only a message and/or cause to the superclass.
 */
package app.network2;

import java.io.IOException;

public class NetworkException extends IOException {
    public NetworkException(String message, Exception cause) {
        super(message, cause);
    }

    // The code is not kept.
    public NetworkException(String network, int code) {
        super(network);
    }

    public NetworkException(String message, Throwable e, int code) {
        super(message, e);
    }

    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(Exception e) {
        super(e);
    }
}
