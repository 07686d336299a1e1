/*
 * Thrown when a request parameter can't be read as the type the route takes.
 */
package app.route.exception;

public final class ParamParseException extends RuntimeException {
    public ParamParseException(Throwable cause) {
        super(cause);
    }
}
