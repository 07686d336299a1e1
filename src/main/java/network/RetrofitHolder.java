/*
 * Holds two Retrofit instances that share the one OkHttpClient and both use Gson conversion and
 * RxJava2 call adapters. One uses the configured API base URL and the other uses the root of the
 * API host. resetRetrofit rebuilds both from the current ServerConfig values. createService makes
 * service proxies from the API instance only.
 */
package network;

import app.gameconfig.ServerConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHolder {

    /**
     * Volatile for the double-checked locking in getInstance.
     */
    public static volatile RetrofitHolder instance;

    public Retrofit apiRetrofit;
    public Retrofit streamRetrofit;

    public RetrofitHolder() {
        apiRetrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.apiBaseUrl)
                .client(OkHttpProvider.getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // The base URL is built from the scheme and host with a trailing slash, because Retrofit
        // requires base URLs to end in one.
        streamRetrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.scheme + "://" + ServerConfig.apiHost + "/")
                .client(OkHttpProvider.getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitHolder getInstance() {
        if (instance == null) {
            synchronized (RetrofitHolder.class) {
                if (instance == null) {
                    instance = new RetrofitHolder();
                }
            }
        }

        return instance;
    }

    /**
     * Services created before this call stay bound to the old Retrofit objects, so only later
     * createService calls pick up the new base URLs. If no holder exists yet, the first
     * getInstance builds one and both fields are then built a second time.
     */
    public static void resetRetrofit() {
        getInstance().apiRetrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.apiBaseUrl)
                .client(OkHttpProvider.getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        getInstance().streamRetrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.scheme + "://" + ServerConfig.apiHost + "/")
                .client(OkHttpProvider.getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Always uses apiRetrofit; a caller that needs streamRetrofit must read it from the holder
     * directly.
     */
    public static <T> T createService(Class<T> service) {
        return getInstance().apiRetrofit.create(service);
    }

}
