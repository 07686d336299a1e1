/*
 * The paths a route answers, such as "/user/login".
 */
package app.route.spec;

import java.util.ArrayList;

public final class PathSpec extends ArrayList<String> {
}
