/*
 * The HTTP request methods; of() finds one by its name, in any case.
 */
package http;

import java.util.Locale;

public enum HttpMethod {
    GET, HEAD, POST, PUT, PATCH, DELETE, OPTIONS, TRACE;

    public static HttpMethod of(String name) {
        return valueOf(name.toUpperCase(Locale.ROOT));
    }
}
