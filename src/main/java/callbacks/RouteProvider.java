/*
 * A route table: each RouteDefinition with the CacheHandler that answers it. It is AndServer's
 * MappingAdapter, which finds the route that a request matches.
 */
package callbacks;

import com.yanzhenjie.andserver.framework.handler.MappingAdapter;
import com.yanzhenjie.andserver.framework.handler.RequestHandler;
import com.yanzhenjie.andserver.framework.mapping.Mapping;

import java.util.Map;

import app.route.spec.RouteDefinition;

public abstract class RouteProvider extends MappingAdapter {

    public abstract Map<RouteDefinition, CacheHandler> getRoutes();

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected Map<Mapping, RequestHandler> getMappingMap() {
        return (Map) getRoutes();
    }

    @Override
    protected Object getHost() {
        return null;
    }
}
