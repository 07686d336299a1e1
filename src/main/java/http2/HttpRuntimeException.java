/*
 * Unchecked exception that only passes its message to RuntimeException.
 */
package http2;

public class HttpRuntimeException extends RuntimeException {

    public HttpRuntimeException(final String message) {
        super(message);
    }

}
