package app.dispatch;

import app.core2.AppConfig;
import app.util9.FileUtils;
import com.fentedex.common.BaseApp;
import com.fentedex.common.network.CachedDns;
import com.fentedex.common.network.TokenAuthenticator;

import java.io.File;
import java.util.Collections;
import java.util.Hashtable;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import interceptors.ErrorInterceptor;
import interceptors.HeaderInterceptor;
import interceptors.JsonParamsInterceptor;
import interceptors.ParamsInterceptor;
import interceptors.RetryInterceptor;

public abstract class ApiFactory {

    /**
     * The host is read once, during class initialization, and both base URLs are built from it, so
     * they stay fixed for the life of the process.
     */
    public static final String host = AppConfig.API_DOMAIN;
    public static volatile Retrofit apiRetrofit;
    public static volatile Retrofit webRetrofit;
    /**
     * Maps each interface Class to its Retrofit proxy. Hashtable synchronizes each get and put,
     * and it rejects null keys and null values.
     */
    public static final Hashtable<Object, Object> serviceCache;

    /**
     * 获取网络服务（结果按接口类缓存）
     * @param clazz 接口类
     * @param <T>   泛型
     * @return 创建好的接口实例
     */
    @SuppressWarnings({"unchecked"})
    public static <T> T getService(Class<T> clazz) {
        // Any exception during the lookup is printed and leaves t null, so the method falls
        // through to creating a proxy instead of failing.
        T t = null;
        try {
            t = (T) serviceCache.get(clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On a miss the proxy is created from apiRetrofit and stored, so later calls with the same
        // interface get the same instance. Two threads that miss at once each create a proxy, and
        // the later put replaces the earlier one.
        if (t == null) {
            t = apiRetrofit.create(clazz);
            serviceCache.put(clazz, t);
        }
        return t;
    }

    /** getService under the name that some screens call it by. */
    public static <T> T create(Class<T> clazz) {
        return getService(clazz);
    }

    /**
     * Nothing is cached here, so each call asks webRetrofit for a fresh proxy.
     */
    public static <T> T getWebService(Class<T> clazz) {
        return webRetrofit.create(clazz);
    }

    //Initialize
    static {

        String urlStr = AppConfig.API_SCHEME + "://" + host + "/api/";
        apiRetrofit = new Retrofit.Builder()
                .baseUrl(urlStr)
                .client(HttpClientProvider.getClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()) //Gson 解析器
                .build();

        // This base URL is the bare host root, so web service paths resolve from "/" rather than
        // from "/api/".
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(AppConfig.API_SCHEME + "://" + host + "/");
        // The fallback client is shared through a static field, so one set elsewhere is reused as
        // it is. Otherwise it gets cached DNS, a disk cache under cacheDir/"retrofit" sized by
        // FileUtils, 20-second timeouts, HTTP/1.1 only, the WebView cookie bridge, and the five
        // interceptors, which OkHttp runs in the order they were added.
        if (HttpClientProvider.fallbackClient == null) {
            HttpClientProvider.fallbackClient = new OkHttpClient.Builder()
                    .dns(CachedDns.INSTANCE)
                    .cache(new Cache(new File(BaseApp.getAppContext2().getCacheDir(), "retrofit"), FileUtils.getDiskCacheSize(BaseApp.getAppContext2().getCacheDir())))
                    .followRedirects(true)
                    //连接超时
                    .connectTimeout(20, TimeUnit.SECONDS)
                    //读取超时
                    .readTimeout(20, TimeUnit.SECONDS)
                    //写入超时
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .authenticator(new TokenAuthenticator())
                    .cookieJar(new WebCookieJar())
                    .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                    .eventListenerFactory(PerformanceEventListener.FACTORY)
                    .addInterceptor(new ParamsInterceptor())
                    .addInterceptor(new JsonParamsInterceptor())
                    .addInterceptor(new HeaderInterceptor())
                    .addInterceptor(new ErrorInterceptor())
                    .addInterceptor(new RetryInterceptor())
                    .build();
        }
        // Converters are tried in the order they were registered, so String bodies are handled by
        // the scalars converter and every other type falls through to Gson.
        webRetrofit = builder
                .client(HttpClientProvider.fallbackClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()) //Gson 解析器
                .build();

        // Configured but never built or stored.
        new Retrofit.Builder()
                .baseUrl(urlStr)
                .client(HttpClientProvider.getClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()); // Gson 解析器

        // The cache is assigned at the end of the static block, and any getService call happens
        // after initialization has completed.
        serviceCache = new Hashtable<>();

    }


}
