/*
 * Builds one route at construction: GET on "/" goes to a UserActionHandler wrapped around a
 * RootController, with action index 0 and no cache settings. That branch picks the language page
 * to forward to. getRoutes hands out this same map.
 */
package app.route;

import java.util.LinkedHashMap;
import java.util.Map;

import app.route.spec.HttpMethodSpec;
import app.route.spec.ParamSpec;
import app.route.spec.PathSpec;
import app.route.spec.RouteDefinition;
import callbacks.CacheHandler;
import callbacks.RouteProvider;
import http.HttpMethod;

/**
 * Request mappings of the root path.
 */
public final class RootRouteRegistry extends RouteProvider {

    public RootController controller = new RootController();
    public Map<RouteDefinition, CacheHandler> routes = new LinkedHashMap<>();

    public RootRouteRegistry() {
        RouteDefinition routeDefinition = new RouteDefinition();
        routeDefinition.path = new PathSpec();
        routeDefinition.path.add("/");
        routeDefinition.methods = new HttpMethodSpec();
        routeDefinition.methods.methods.add(HttpMethod.of("GET"));
        ParamSpec paramSpec = new ParamSpec();
        // Index 0 must be paired with a RootController, because that branch casts the target to
        // it.
        final UserActionHandler actionInvoker = new UserActionHandler(controller, routeDefinition, paramSpec, null, 0);

        routes.put(routeDefinition, actionInvoker);
    }

    @Override public Map<RouteDefinition, CacheHandler> getRoutes() {
        return routes;
    }
}
