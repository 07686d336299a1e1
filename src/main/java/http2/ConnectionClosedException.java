/*
 * Signals a closed connection as an IOException, escaping control characters in any message it is
 * given.
 */
package http2;

import java.io.IOException;

public class ConnectionClosedException extends IOException {

    public ConnectionClosedException() {
        super("Connection is closed");
    }

    public ConnectionClosedException(String message) {
        super(HttpException2.escapeControlChars(message));
    }

    public ConnectionClosedException(final String format, final Object... args) {
        // The format is applied first, so control characters from the arguments are escaped too.
        super(HttpException2.escapeControlChars(String.format(format, args)));
    }

}
