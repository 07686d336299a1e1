/*
 * Thrown when the request's path carries no user id: AndServer's PathMissingException (400).
 */
package app.route.exception;

import com.yanzhenjie.andserver.error.PathMissingException;

public final class MissingUserIdException extends PathMissingException {
    public MissingUserIdException(String name) {
        super(name);
    }
}
