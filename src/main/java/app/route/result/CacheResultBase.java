/*
 * What a route hands back: whether it is the answer itself (rest) or the path of a page to show,
 * and that answer or path. It is AndServer's ObjectView.
 */
package app.route.result;

import com.yanzhenjie.andserver.framework.view.ObjectView;

public class CacheResultBase extends ObjectView {
    public CacheResultBase(boolean rest, Object output) {
        super(rest, output);
    }
}
