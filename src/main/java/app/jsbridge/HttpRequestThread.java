/*
 * Runs an asynchronous GET for one URL through the shared OkHttp client and reports the outcome on
 * the main thread. A failure hands only the JS callback to a DispatchRunnable. Any HTTP response
 * hands the Response and the callback to a TaskRunnable. Both are posted with
 * TaskRunner.postToMain. The thread itself only builds and enqueues the call, so it ends at once,
 * and the OkHttp callback runs later on OkHttp's own worker thread.
 */
package app.jsbridge;

import androidx.annotation.NonNull;

import com.netease.plugin.webcontainer.jsbridge.LDJSCallbackContext;

import app.util5.TaskRunner;

import app.dispatch3.DispatchRunnable;

import app.dispatch5.TaskRunnable;

import network.OkHttpProvider;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Issues a GET request and posts the outcome back to the JS callback on the main thread.
 */
public class HttpRequestThread extends Thread {

    public final LDJSCallbackContext callback;
    public final String url;

    public HttpRequestThread(NativePlugin nativePlugin, String url, LDJSCallbackContext callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        // Request.Builder.url throws IllegalArgumentException for a malformed URL, which ends this
        // thread before anything is posted back to the callback.
        Request request = new Request.Builder().url(url).build();
        OkHttpProvider.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Reached on connection errors, timeouts or cancellation; the exception itself is
                // not passed on, only the callback.
                TaskRunner.postToMain(new DispatchRunnable(HttpRequestThread.this.callback));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // OkHttp calls onResponse for every HTTP reply whatever its status code, so 4xx
                // and 5xx replies also take this path.
                TaskRunner.postToMain(new TaskRunnable(response,HttpRequestThread.this.callback));
            }
        });
    }
}
