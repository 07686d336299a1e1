/*
 * Thrown when the request carries no user id.
 */
package app.route.exception;

public final class MissingUserIdException extends RuntimeException {
    public MissingUserIdException(String name) {
        super("Missing: " + name);
    }
}
