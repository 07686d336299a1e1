/*
 * Fetches one URL with an HTTP GET for a web page and hands the outcome back to that page's
 * callback. run builds the OkHttp request and enqueues it through Firebase Performance's
 * instrumented wrapper, so the network call runs on OkHttp's threads and this thread ends right
 * after enqueueing; each outcome goes to AppUtilHolder.postMain inside a runnable that carries
 * callback.
 */
package app.webbridge;

import androidx.annotation.NonNull;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.pelvitix.plugin.webcontainer.jsbridge.LDJSCallbackContext;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import app.dispatch.HttpClientProvider;
import app.util9.AppUtilHolder;

public class HttpRequestThread extends Thread {
    public final String url;
    public final LDJSCallbackContext callback;

    public HttpRequestThread(NativeBridgePlugin nativeBridgePlugin, String url, LDJSCallbackContext callbackContext) {
        this.url = url;
        callback = callbackContext;
    }

    @Override
    public void run() {
        super.run();
        Request request = new Request.Builder().url(this.url).build();
        FirebasePerfOkHttpClient.enqueue(HttpClientProvider.getClient().newCall(request), new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Only the callback goes into the runnable and the IOException is not passed on,
                // so the page gets no failure cause.
                AppUtilHolder.postMain(new app.pushdetail.listeners.TaskRunnable(callback));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                AppUtilHolder.postMain(new androidx.constraintlayout.motion.widget.a_2(response, callback));
            }
        });
    }
}
