/*
 * Checked HTTP exception for parse failures, with an escaped message.
 */
package http2;

public class HttpParseException extends HttpException2 {

    public HttpParseException(final String message) {
        super(message);
    }

}
