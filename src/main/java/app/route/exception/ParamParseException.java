/*
 * Thrown when a request parameter can't be read as the type the route takes: AndServer's
 * ParamValidateException (400).
 */
package app.route.exception;

import com.yanzhenjie.andserver.error.ParamValidateException;

public final class ParamParseException extends ParamValidateException {
    public ParamParseException(Throwable cause) {
        super(cause);
    }
}
