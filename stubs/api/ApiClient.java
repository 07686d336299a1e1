/*
 * Stand-in: the vuid SDK's HTTP client (com.cloud.tmc.vuid, not served), under the code's names.
 * The SDK's account server can't be had, so every request is answered on the main thread through
 * the callback's onError, with an empty response (code 0, no message, no data).
 */
package api;

import android.os.Handler;
import android.os.Looper;

import com.cloud.tmc.vuid.data.BaseBean;

import java.util.Map;

import network.ResponseCallback;

public final class ApiClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public <T> void post(String url, Map<String, String> headers, Object tag, Map<String, ?> params, ResponseCallback<T> callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> callback.onError(new BaseBean<>()));
    }

    public static final class Companion {
        public static final ApiClient client = new ApiClient();

        private Companion() {
        }
    }
}
