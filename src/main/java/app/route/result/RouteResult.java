/*
 * A route's result as its handler builds it.
 */
package app.route.result;

public final class RouteResult extends CacheResultBase {
    public RouteResult(boolean success, Object body) {
        super(success, body);
    }
}
