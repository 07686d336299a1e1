/*
 * Builds sixteen route definitions in its constructor and maps each one to the handler that serves
 * it; getRoutes returns that same map, and the LinkedHashMap keeps the insertion order used below.
 * Each definition lists its paths with and without a trailing slash, its allowed methods and
 * optional produces, consumes or query conditions. It then gets a ParamSpec and a handler bound to
 * the one AppModule. For UserActionHandler and EmptyDismissListener, the last constructor argument
 * is an action index; in UserActionHandler it selects case 0 to 5, and 6 reaches the upload
 * branch. Only the /user/get/{userId} definition with index 3 carries cache settings.
 */
package app.route;

import java.util.LinkedHashMap;
import java.util.Map;

import app.route.config.CacheSettings;
import app.route.spec.ContentTypeSpec;
import app.route.spec.HttpMethodSpec;
import app.route.spec.ParamSpec;
import app.route.spec.PathSpec;
import app.route.spec.QuerySpec;
import app.route.spec.RouteDefinition;
import callbacks.CacheHandler;
import callbacks.RouteProvider;
import http.HttpMethod;

/**
 * Request mappings of the user paths.
 */
public final class UserRouteRegistry extends RouteProvider {

    /**
     * One AppModule instance is passed to every handler below, so all these routes act on the same
     * object.
     */
    public AppModule userHandler = new AppModule();
    public Map<RouteDefinition, CacheHandler> routes = new LinkedHashMap<>();

    public UserRouteRegistry() {
        RouteDefinition routeDefinition0 = new RouteDefinition();
        routeDefinition0.path = new PathSpec();
        // Both slash variants are listed explicitly for every definition here.
        routeDefinition0.path.add("/user/connection/");
        routeDefinition0.path.add("/user/connection");
        routeDefinition0.methods = new HttpMethodSpec();
        routeDefinition0.methods.methods.add(HttpMethod.of("GET"));
        routeDefinition0.produces = new ContentTypeSpec();
        routeDefinition0.produces.add("application/json;charset=UTF-8");
        ParamSpec paramSpec0 = new ParamSpec();
        // This index is read by EmptyDismissListener, not UserActionHandler, so it need not match
        // that class's case 1.
        final EmptyDismissListener actionInvoker0 = new EmptyDismissListener(userHandler, routeDefinition0, paramSpec0, null, 1);
        routes.put(routeDefinition0, actionInvoker0);

        RouteDefinition routeDefinition1 = new RouteDefinition();
        routeDefinition1.path = new PathSpec();
        // {userId} names the path segment that UserActionHandler cases 3 and 4 look up in the
        // path-parameter map.
        routeDefinition1.path.add("/user/get/{userId}");
        routeDefinition1.path.add("/user/get/{userId}/");
        routeDefinition1.methods = new HttpMethodSpec();
        routeDefinition1.methods.methods.add(HttpMethod.of("POST"));
        // POST, GET and PUT are all accepted; PUT on the same paths is also declared by the last
        // definition, which uses index 4 instead.
        routeDefinition1.methods.methods.add(HttpMethod.of("GET"));
        routeDefinition1.methods.methods.add(HttpMethod.of("PUT"));
        routeDefinition1.produces = new ContentTypeSpec();
        routeDefinition1.produces.add("application/json;charset=UTF-8");
        ParamSpec paramSpec1 = new ParamSpec();
        // The cache rules use empty header, cookie and param arrays and a method list of POST and
        // GET; PUT, though routed here, is not in that list.
        CacheSettings cacheSettings1 = new CacheSettings();
        cacheSettings1.headers = new String[]{};
        cacheSettings1.cookies = new String[]{};
        cacheSettings1.params = new String[]{};
        cacheSettings1.methods = new HttpMethod[]{HttpMethod.POST,HttpMethod.GET};
        cacheSettings1.enabled = true;
        // Caching is switched on with a ttl of 1800; every other route passes null cache settings.
        cacheSettings1.ttl = 1800L;
        // Index 3 answers with the userId taken from the path.
        final UserActionHandler actionInvoker1 = new UserActionHandler(userHandler, routeDefinition1, paramSpec1, cacheSettings1, 3);
        routes.put(routeDefinition1, actionInvoker1);

        RouteDefinition routeDefinition2 = new RouteDefinition();
        routeDefinition2.path = new PathSpec();
        routeDefinition2.path.add("/user/userInfo");
        routeDefinition2.path.add("/user/userInfo/");
        routeDefinition2.methods = new HttpMethodSpec();
        routeDefinition2.methods.methods.add(HttpMethod.of("GET"));
        routeDefinition2.produces = new ContentTypeSpec();
        routeDefinition2.produces.add("application/json;charset=UTF-8");
        ParamSpec paramSpec2 = new ParamSpec();
        // This is the only ParamSpec given entries: one name, "login", paired with the flag true.
        paramSpec2.names = new String[]{"login"};
        paramSpec2.flags = new boolean[]{true};
        final EmptyDismissListener actionInvoker2 = new EmptyDismissListener(userHandler, routeDefinition2, paramSpec2, null, 6);
        routes.put(routeDefinition2, actionInvoker2);

        RouteDefinition routeDefinition3 = new RouteDefinition();
        routeDefinition3.path = new PathSpec();
        routeDefinition3.path.add("/user/consume/");
        routeDefinition3.path.add("/user/consume");
        routeDefinition3.methods = new HttpMethodSpec();
        routeDefinition3.methods.methods.add(HttpMethod.of("GET"));
        routeDefinition3.consumes = new ContentTypeSpec();
        // The consumes list pairs a "!"-prefixed xml type with application/json; these strings
        // reach ContentTypeSpec as written.
        routeDefinition3.consumes.add("!application/xml");
        routeDefinition3.consumes.add("application/json");
        ParamSpec paramSpec3 = new ParamSpec();
        final EmptyDismissListener actionInvoker3 = new EmptyDismissListener(userHandler, routeDefinition3, paramSpec3, null, 0);
        routes.put(routeDefinition3, actionInvoker3);

        RouteDefinition routeDefinition4 = new RouteDefinition();
        routeDefinition4.path = new PathSpec();
        routeDefinition4.path.add("/user/produce/");
        routeDefinition4.path.add("/user/produce");
        routeDefinition4.methods = new HttpMethodSpec();
        routeDefinition4.methods.methods.add(HttpMethod.of("GET"));
        routeDefinition4.produces = new ContentTypeSpec();
        // This produces value is spaced and cased differently from the
        // "application/json;charset=UTF-8" used by the other routes.
        routeDefinition4.produces.add("application/json; charset=utf-8");
        ParamSpec paramSpec4 = new ParamSpec();
        final EmptyDismissListener actionInvoker4 = new EmptyDismissListener(userHandler, routeDefinition4, paramSpec4, null, 5);
        routes.put(routeDefinition4, actionInvoker4);

        RouteDefinition routeDefinition5 = new RouteDefinition();
        routeDefinition5.path = new PathSpec();
        routeDefinition5.path.add("/user/include/");
        routeDefinition5.path.add("/user/include");
        routeDefinition5.methods = new HttpMethodSpec();
        routeDefinition5.methods.methods.add(HttpMethod.of("GET"));
        routeDefinition5.query = new QuerySpec();
        // The include and exclude routes carry the same key and value, written with = and !=
        // respectively.
        routeDefinition5.query.add("name=123");
        ParamSpec paramSpec5 = new ParamSpec();
        final EmptyDismissListener actionInvoker5 = new EmptyDismissListener(userHandler, routeDefinition5, paramSpec5, null, 2);
        routes.put(routeDefinition5, actionInvoker5);

        RouteDefinition routeDefinition6 = new RouteDefinition();
        routeDefinition6.path = new PathSpec();
        routeDefinition6.path.add("/user/exclude");
        routeDefinition6.path.add("/user/exclude/");
        routeDefinition6.methods = new HttpMethodSpec();
        routeDefinition6.methods.methods.add(HttpMethod.of("GET"));
        routeDefinition6.query = new QuerySpec();
        routeDefinition6.query.add("name!=123");
        ParamSpec paramSpec6 = new ParamSpec();
        // Index 1 answers with the fixed text "Exclude is successful.".
        final UserActionHandler actionInvoker6 = new UserActionHandler(userHandler, routeDefinition6, paramSpec6, null, 1);
        routes.put(routeDefinition6, actionInvoker6);

        RouteDefinition routeDefinition7 = new RouteDefinition();
        routeDefinition7.path = new PathSpec();
        routeDefinition7.path.add("/user/getName/");
        routeDefinition7.path.add("/user/getName");
        // /user/mustKey appears here and again in the postName definition, which allows POST only
        // where this one allows GET.
        routeDefinition7.path.add("/user/mustKey/");
        routeDefinition7.path.add("/user/mustKey");
        routeDefinition7.methods = new HttpMethodSpec();
        routeDefinition7.methods.methods.add(HttpMethod.of("GET"));
        routeDefinition7.query = new QuerySpec();
        // A bare "name" condition, while the noName route uses "!name".
        routeDefinition7.query.add("name");
        ParamSpec paramSpec7 = new ParamSpec();
        // Index 2 echoes the name parameter and fails with MissingParamException when it is empty.
        final UserActionHandler actionInvoker7 = new UserActionHandler(userHandler, routeDefinition7, paramSpec7, null, 2);
        routes.put(routeDefinition7, actionInvoker7);

        RouteDefinition routeDefinition8 = new RouteDefinition();
        routeDefinition8.path = new PathSpec();
        routeDefinition8.path.add("/user/noName");
        routeDefinition8.path.add("/user/noName/");
        routeDefinition8.methods = new HttpMethodSpec();
        routeDefinition8.methods.methods.add(HttpMethod.of("GET"));
        routeDefinition8.query = new QuerySpec();
        routeDefinition8.query.add("!name");
        ParamSpec paramSpec8 = new ParamSpec();
        final EmptyDismissListener actionInvoker8 = new EmptyDismissListener(userHandler, routeDefinition8, paramSpec8, null, 4);
        routes.put(routeDefinition8, actionInvoker8);

        RouteDefinition routeDefinition9 = new RouteDefinition();
        routeDefinition9.path = new PathSpec();
        routeDefinition9.path.add("/user/login");
        routeDefinition9.path.add("/user/login/");
        routeDefinition9.methods = new HttpMethodSpec();
        // Login accepts POST only and is served by EmptyDismissListener with its own index 3, not
        // UserActionHandler's case 3.
        routeDefinition9.methods.methods.add(HttpMethod.of("POST"));
        routeDefinition9.produces = new ContentTypeSpec();
        routeDefinition9.produces.add("application/json;charset=UTF-8");
        ParamSpec paramSpec9 = new ParamSpec();
        final EmptyDismissListener actionInvoker9 = new EmptyDismissListener(userHandler, routeDefinition9, paramSpec9, null, 3);
        routes.put(routeDefinition9, actionInvoker9);

        RouteDefinition routeDefinition10 = new RouteDefinition();
        routeDefinition10.path = new PathSpec();
        routeDefinition10.path.add("/user/upload");
        routeDefinition10.path.add("/user/upload/");
        routeDefinition10.methods = new HttpMethodSpec();
        routeDefinition10.methods.methods.add(HttpMethod.of("POST"));
        routeDefinition10.produces = new ContentTypeSpec();
        routeDefinition10.produces.add("application/json;charset=UTF-8");
        ParamSpec paramSpec10 = new ParamSpec();
        // Index 6 has no case in UserActionHandler, so it runs the default branch, which stores
        // the multipart "file" part in the audio media collection.
        final UserActionHandler actionInvoker10 = new UserActionHandler(userHandler, routeDefinition10, paramSpec10, null, 6);
        routes.put(routeDefinition10, actionInvoker10);

        RouteDefinition routeDefinition11 = new RouteDefinition();
        routeDefinition11.path = new PathSpec();
        routeDefinition11.path.add("/user/postName");
        routeDefinition11.path.add("/user/postName/");
        routeDefinition11.path.add("/user/mustKey/");
        routeDefinition11.path.add("/user/mustKey");
        routeDefinition11.methods = new HttpMethodSpec();
        routeDefinition11.methods.methods.add(HttpMethod.of("POST"));
        routeDefinition11.query = new QuerySpec();
        routeDefinition11.query.add("name");
        ParamSpec paramSpec11 = new ParamSpec();
        // Index 5 behaves like index 2 and echoes name, but this definition allows POST only.
        final UserActionHandler actionInvoker11 = new UserActionHandler(userHandler, routeDefinition11, paramSpec11, null, 5);
        routes.put(routeDefinition11, actionInvoker11);

        RouteDefinition routeDefinition12 = new RouteDefinition();
        routeDefinition12.path = new PathSpec();
        routeDefinition12.path.add("/user/formPart");
        routeDefinition12.path.add("/user/formPart/");
        routeDefinition12.methods = new HttpMethodSpec();
        routeDefinition12.methods.methods.add(HttpMethod.of("POST"));
        ParamSpec paramSpec12 = new ParamSpec();
        // FormPartHandler, PreloadCallback and LinkMovementHelper take no action index, unlike the
        // indexed handlers.
        final FormPartHandler actionInvoker12 = new FormPartHandler(userHandler, routeDefinition12, paramSpec12, null);
        routes.put(routeDefinition12, actionInvoker12);

        RouteDefinition routeDefinition13 = new RouteDefinition();
        routeDefinition13.path = new PathSpec();
        routeDefinition13.path.add("/user/jsonBody/");
        routeDefinition13.path.add("/user/jsonBody");
        routeDefinition13.methods = new HttpMethodSpec();
        routeDefinition13.methods.methods.add(HttpMethod.of("POST"));
        ParamSpec paramSpec13 = new ParamSpec();
        final PreloadCallback actionInvoker13 = new PreloadCallback(userHandler, routeDefinition13, paramSpec13, null);
        routes.put(routeDefinition13, actionInvoker13);

        RouteDefinition routeDefinition14 = new RouteDefinition();
        routeDefinition14.path = new PathSpec();
        routeDefinition14.path.add("/user/listBody/");
        routeDefinition14.path.add("/user/listBody");
        routeDefinition14.methods = new HttpMethodSpec();
        routeDefinition14.methods.methods.add(HttpMethod.of("POST"));
        ParamSpec paramSpec14 = new ParamSpec();
        final LinkMovementHelper actionInvoker14 = new LinkMovementHelper(userHandler, routeDefinition14, paramSpec14, null);
        routes.put(routeDefinition14, actionInvoker14);

        RouteDefinition routeDefinition15 = new RouteDefinition();
        routeDefinition15.path = new PathSpec();
        routeDefinition15.path.add("/user/get/{userId}");
        routeDefinition15.path.add("/user/get/{userId}/");
        routeDefinition15.methods = new HttpMethodSpec();
        routeDefinition15.methods.methods.add(HttpMethod.of("PUT"));
        routeDefinition15.produces = new ContentTypeSpec();
        routeDefinition15.produces.add("application/json;charset=UTF-8");
        ParamSpec paramSpec15 = new ParamSpec();
        // Index 4 requires sex and age besides userId and returns all three formatted in one
        // sentence.
        final UserActionHandler actionInvoker15 = new UserActionHandler(userHandler, routeDefinition15, paramSpec15, null, 4);
        routes.put(routeDefinition15, actionInvoker15);
    }

    @Override public Map<RouteDefinition, CacheHandler> getRoutes() {
        // Returns the live map, not a copy, so a caller's changes alter this registry's routes.
        return routes;
    }
}
