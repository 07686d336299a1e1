/*
 * Lets a visitor reach a page whose ParamSpec flags a name (such as "login" on /user/userInfo)
 * only when the visitor's session holds that name, which /user/login sets; else 401.
 */
package defaults;

import com.yanzhenjie.andserver.error.BasicException;
import com.yanzhenjie.andserver.framework.HandlerInterceptor;
import com.yanzhenjie.andserver.framework.handler.MethodHandler;
import com.yanzhenjie.andserver.framework.handler.RequestHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.http.StatusCode;
import com.yanzhenjie.andserver.http.session.Session;

public final class ParamInterceptor implements HandlerInterceptor {
    @Override
    public boolean onIntercept(HttpRequest request, HttpResponse response, RequestHandler handler) {
        if (handler instanceof MethodHandler) {
            Addition addition = ((MethodHandler) handler).getAddition();
            String[] names = addition.getStringType();
            boolean[] flags = addition.getBooleanType();
            for (int i = 0; i < names.length && i < flags.length; i++) {
                Session session = request.getSession();
                if (flags[i] && (session == null || session.getAttribute(names[i]) == null)) {
                    throw new BasicException(StatusCode.SC_UNAUTHORIZED, "Not signed in: " + names[i]);
                }
            }
        }
        return false;
    }
}
