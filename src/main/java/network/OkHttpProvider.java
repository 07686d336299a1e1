/*
 * Builds one shared OkHttpClient lazily and hands the same instance to every caller, including
 * both Retrofit builders in RetrofitHolder.
 */
package network;

import java.util.concurrent.TimeUnit;

import com.galviza.audiolive.common.network.HeaderInterceptor;
import com.galviza.audiolive.common.network.ResponseCodeInterceptor;

import okhttp3.OkHttpClient;

public class OkHttpProvider {
    /**
     * Volatile so that a thread seeing a non-null value in the unlocked check also sees the fully
     * built client.
     */
    public static volatile OkHttpClient client;

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (OkHttpProvider.class) {
                // Checked again under the lock because another thread may have built the client
                // while this one waited.
                if (client == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .connectTimeout(20, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .cookieJar(new WebViewCookieJar()); // share cookies with WebView when possible
                    // Application interceptors run in the order they are added, so
                    // HeaderInterceptor sees each request before ResponseCodeInterceptor does and
                    // sees each response after it.
                    builder.addInterceptor(new HeaderInterceptor());
                    builder.addInterceptor(new ResponseCodeInterceptor());

                    client = builder.build();
                }
            }
        }
        return client;
    }
}
