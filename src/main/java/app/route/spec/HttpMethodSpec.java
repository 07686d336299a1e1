/*
 * The HTTP methods a route answers: AndServer's Method, which holds each method added to the list.
 */
package app.route.spec;

import com.yanzhenjie.andserver.framework.mapping.Method;

import java.util.ArrayList;
import java.util.List;

import http.HttpMethod;

public final class HttpMethodSpec extends Method {
    public final List<HttpMethod> methods = new ArrayList<HttpMethod>() {
        @Override
        public boolean add(HttpMethod method) {
            addRule(method.name());
            return super.add(method);
        }
    };
}
