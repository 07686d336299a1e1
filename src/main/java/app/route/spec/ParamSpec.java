/*
 * The request parameters of a route: their names, and for each whether it is required.
 */
package app.route.spec;

public final class ParamSpec {
    public String[] names = new String[0];
    public boolean[] flags = new boolean[0];
}
