/*
 * An IOException whose message is the given message and URL joined as "message: url".
 */
package app.util;

import java.io.IOException;

public class DetailedIOException extends IOException {

    public DetailedIOException(String message, String url) {
        super(message + ": " + url);
    }
}
