/*
 * IOException subtype that only passes its message to the superclass.
 */
package http2;

import java.io.IOException;

public class HttpIOException extends IOException {

    public HttpIOException(final String message) {
        super(message);
    }

}
