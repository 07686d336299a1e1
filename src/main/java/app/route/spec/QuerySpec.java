/*
 * The query parameters a route needs to match, such as "userId".
 */
package app.route.spec;

import java.util.ArrayList;

public final class QuerySpec extends ArrayList<String> {
}
