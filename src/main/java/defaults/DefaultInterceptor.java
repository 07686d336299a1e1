/*
 * Logs each request that reaches one of the sample server's pages (method and path) and lets it
 * through.
 */
package defaults;

import android.util.Log;

import com.yanzhenjie.andserver.framework.HandlerInterceptor;
import com.yanzhenjie.andserver.framework.handler.RequestHandler;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;

public final class DefaultInterceptor implements HandlerInterceptor {
    @Override
    public boolean onIntercept(HttpRequest request, HttpResponse response, RequestHandler handler) {
        Log.d("AndServer", request.getMethod() + " " + request.getPath());
        return false;
    }
}
