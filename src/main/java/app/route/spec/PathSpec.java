/*
 * The paths a route answers, such as "/user/login": AndServer's Path.
 */
package app.route.spec;

import com.yanzhenjie.andserver.framework.mapping.Path;

public final class PathSpec extends Path {
    public void add(String rule) {
        addRule(rule);
    }
}
