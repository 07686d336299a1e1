/*
 * Receives the outcome of an HTTP request: the status code, the headers and the body, or the
 * failure.
 */
package app.http2;

import java.util.List;
import java.util.Map;

public interface ResponseCallback {
    void onSuccess(int code, Map<String, List<String>> headers, byte[] body);

    void onFailure(int code, Map<String, List<String>> headers, Throwable e);
}
