/*
 * What a request must match to reach a route: path, methods, query parameters and content types.
 * It is AndServer's Mapping, which reads them through its getters.
 */
package app.route.spec;

import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.mapping.Method;
import com.yanzhenjie.andserver.framework.mapping.Mime;
import com.yanzhenjie.andserver.framework.mapping.Pair;
import com.yanzhenjie.andserver.framework.mapping.Path;

public final class RouteDefinition extends Mapping {
    public PathSpec path;
    public HttpMethodSpec methods;
    public QuerySpec query;
    public ContentTypeSpec consumes;
    public ContentTypeSpec produces;

    @Override
    public Path getPath() {
        return path;
    }

    @Override
    public Method getMethod() {
        return methods;
    }

    @Override
    public Pair getParam() {
        return query;
    }

    @Override
    public Mime getConsume() {
        return consumes;
    }

    @Override
    public Mime getProduce() {
        return produces;
    }
}
