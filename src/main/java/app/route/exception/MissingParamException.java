/*
 * Thrown when a required request parameter is missing.
 */
package app.route.exception;

public final class MissingParamException extends RuntimeException {
    public MissingParamException(String name) {
        super("Missing: " + name);
    }
}
