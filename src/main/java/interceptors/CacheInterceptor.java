/*
 * Serves news API reads from the HTTP cache while the device is offline, so pages already seen
 * still show (a read with nothing cached fails as OkHttp's 504).
 */
package interceptors;

import com.fentedex.common.BaseApp;

import java.io.IOException;

import app.util9.NetworkUtils;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if ("GET".equals(request.method()) && !NetworkUtils.isNetworkConnected(BaseApp.getAppContext2())) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        return chain.proceed(request);
    }
}
