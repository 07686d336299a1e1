/*
 * Thrown when a required request parameter is missing: AndServer's ParamMissingException (400).
 */
package app.route.exception;

import com.yanzhenjie.andserver.error.ParamMissingException;

public final class MissingParamException extends ParamMissingException {
    public MissingParamException(String name) {
        super(name);
    }
}
