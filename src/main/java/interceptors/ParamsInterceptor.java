/*
 * Adds the reader's country and language to the query of every news API request (a request that
 * names them itself keeps its own).
 */
package interceptors;

import android.text.TextUtils;

import java.io.IOException;

import app.country.CountryManager;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ParamsInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        HttpUrl.Builder builder = url.newBuilder();
        param(url, builder, "country", CountryManager.getCountry());
        param(url, builder, "lang", CountryManager.getLanguage());
        return chain.proceed(request.newBuilder().url(builder.build()).build());
    }

    private static void param(HttpUrl url, HttpUrl.Builder builder, String name, String value) {
        if (!TextUtils.isEmpty(value) && url.queryParameter(name) == null) {
            builder.addQueryParameter(name, value);
        }
    }
}
