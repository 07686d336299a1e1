/*
 * Answers one route for its controller (target): AndServer's MappingHandler, which checks the
 * route's cross-origin rules and then hands the request to handle.
 */
package callbacks;

import com.yanzhenjie.andserver.framework.handler.MappingHandler;
import com.yanzhenjie.andserver.framework.view.View;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;

import java.io.IOException;
import java.util.Map;

import app.route.config.CacheSettings;
import app.route.result.CacheResultBase;
import app.route.spec.ParamSpec;
import app.route.spec.RouteDefinition;
import http.CacheResponse;

public abstract class RouteHandler extends MappingHandler implements CacheHandler {

    public RouteHandler(Object target, RouteDefinition routeDefinition, ParamSpec paramSpec, CacheSettings cacheSettings) {
        super(target, routeDefinition, paramSpec, cacheSettings);
    }

    public abstract CacheResultBase handle(HttpRequest request, CacheResponse response) throws IOException;

    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {
        return handle(request, new CacheResponse(response));
    }

    /** The path's variables, such as userId of "/user/get/{userId}". */
    protected Map<String, String> getPathParams(String path) {
        return getPathVariable(path);
    }
}
