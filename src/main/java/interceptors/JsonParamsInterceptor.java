/*
 * Adds the reader's country and language to the JSON body of a request that sends a JSON object
 * (fields the body names itself are kept); other bodies go out unchanged.
 */
package interceptors;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import app.country.CountryManager;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public class JsonParamsInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        MediaType type = body == null ? null : body.contentType();
        if (type == null || !"json".equals(type.subtype())) {
            return chain.proceed(request);
        }
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        String text = buffer.readUtf8();
        try {
            JSONObject json = new JSONObject(text);
            field(json, "country", CountryManager.getCountry());
            field(json, "lang", CountryManager.getLanguage());
            text = json.toString();
        } catch (JSONException e) {
            // not a JSON object (an array, say): sent as it is
        }
        return chain.proceed(request.newBuilder()
                .method(request.method(), RequestBody.create(type, text)).build());
    }

    private static void field(JSONObject json, String name, String value) throws JSONException {
        if (!TextUtils.isEmpty(value) && !json.has(name)) {
            json.put(name, value);
        }
    }
}
