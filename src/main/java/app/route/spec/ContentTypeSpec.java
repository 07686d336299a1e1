/*
 * The content types a route consumes or produces, such as "application/json": AndServer's Mime.
 */
package app.route.spec;

import com.yanzhenjie.andserver.framework.mapping.Mime;

public final class ContentTypeSpec extends Mime {
    public void add(String rule) {
        addRule(rule);
    }
}
