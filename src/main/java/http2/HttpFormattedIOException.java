/*
 * IOException whose message is built with String.format, then has control characters escaped.
 */
package http2;

public class HttpFormattedIOException extends HttpIOException {

    public HttpFormattedIOException(
            final String format,
            final Object ...args) {
        super(HttpException2.escapeControlChars(String.format(format, args)));
    }

}
