/*
 * Lazily builds one shared OkHttp client with cached DNS, a disk cache in the app cache's retrofit
 * folder, 20-second timeouts, token authentication, cookies and per-call event listening. The five
 * application interceptors run in the order added, so header and parameter interceptors act before
 * retry, cache and error handling.
 */
package app.dispatch;

import com.fentedex.common.BaseApp;
import com.fentedex.common.network.CachedDns;
import com.fentedex.common.network.TokenAuthenticator;

import app.util9.FileUtils;

import interceptors.CacheInterceptor;
import interceptors.ErrorInterceptor;
import interceptors.HeaderInterceptor;
import interceptors.ParamsInterceptor;
import interceptors.RetryInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class HttpClientProvider {

    /**
     * volatile so that a client assigned on one thread is seen fully built by others.
     */
    public static volatile OkHttpClient client;

    public static volatile OkHttpClient fallbackClient;

    /**
     * After the first build every call returns the same instance, so the builder settings take
     * effect only once.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .dns(CachedDns.instance)
                    .cache(new Cache(new File(BaseApp.getAppContext2().getCacheDir(), "retrofit"),
                            FileUtils.getDiskCacheSize(BaseApp.getAppContext2().getCacheDir())))
                    .followRedirects(true)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .authenticator(new TokenAuthenticator())
                    .cookieJar(new WebCookieJar())
                    .eventListenerFactory(PerformanceEventListener.FACTORY)
                    .addInterceptor(new HeaderInterceptor())
                    .addInterceptor(new ParamsInterceptor())
                    .addInterceptor(new RetryInterceptor())
                    .addInterceptor(new CacheInterceptor())
                    .addInterceptor(new ErrorInterceptor())
                    .build();
        }
        return client;
    }
}
