/*
 * The sample server's root page ("/"): the controller whose route RootRouteRegistry lists;
 * UserActionHandler forwards it to the upload page in the app's language.
 */
package app.route;

public final class RootController {
}
