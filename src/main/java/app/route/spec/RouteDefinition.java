/*
 * What a request must match to reach a route: path, methods, query parameters and content types.
 */
package app.route.spec;

public final class RouteDefinition {
    public PathSpec path;
    public HttpMethodSpec methods;
    public QuerySpec query;
    public ContentTypeSpec consumes;
    public ContentTypeSpec produces;
}
