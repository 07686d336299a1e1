/*
 * A route's result as its handler builds it.
 */
package app.route.result;

public final class RouteResult extends CacheResultBase {
    public RouteResult(boolean rest, Object output) {
        super(rest, output);
    }
}
