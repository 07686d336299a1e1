/*
 * The content types a route consumes or produces, such as "application/json".
 */
package app.route.spec;

import java.util.ArrayList;

public final class ContentTypeSpec extends ArrayList<String> {
}
