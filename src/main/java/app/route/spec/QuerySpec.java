/*
 * The query parameters a route needs to match, such as "name=123" or "!name": AndServer's Pair.
 */
package app.route.spec;

import com.yanzhenjie.andserver.framework.mapping.Pair;

public final class QuerySpec extends Pair {
    public void add(String rule) {
        addRule(rule);
    }
}
