/*
 * The HTTP methods a route answers.
 */
package app.route.spec;

import java.util.ArrayList;
import java.util.List;

import http.HttpMethod;

public final class HttpMethodSpec {
    public final List<HttpMethod> methods = new ArrayList<>();
}
