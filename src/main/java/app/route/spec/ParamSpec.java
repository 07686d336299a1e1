/*
 * A route's added settings: names, and for each a flag, such as "login" for a page that needs a
 * signed-in visitor. It is AndServer's Addition, whose string and boolean values they are.
 */
package app.route.spec;

import com.yanzhenjie.andserver.framework.mapping.Addition;

public final class ParamSpec extends Addition {
    public String[] names = new String[0];
    public boolean[] flags = new boolean[0];

    @Override
    public String[] getStringType() {
        return names;
    }

    @Override
    public boolean[] getBooleanType() {
        return flags;
    }
}
