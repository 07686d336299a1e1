/*
 * The sample server's user pages (/user/...): the controller whose routes UserRouteRegistry lists;
 * its handlers (UserActionHandler and the others) do each page's work.
 */
package app.route;

public final class AppModule {
}
