/*
 * Checked HTTP exception for message errors, with an optional cause.
 */
package http2;

public class HttpMessageException extends HttpException2 {

    public HttpMessageException(final String message) {
        super(message);
    }

    public HttpMessageException(final String message, final Throwable cause) {
        super(message, cause);
    }

}
