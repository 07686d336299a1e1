/*
 * Runs a download as two ordered interceptor chains over one shared HTTP request holder. The
 * constructor builds a process-wide OkHttp client on first use and a request for the task's URL.
 * proceed hands control to the next connect interceptor, and proceedData to the next data
 * interceptor. Each interceptor is expected to call back into the chain to reach the next one.
 * Both stop with a UserInterceptException once the task is cancelled.
 */
package app.task3;

import ad.mediation.AdManager;
import kotlin.jvm.internal.Intrinsics;
import app.download4.UserInterceptException;
import app.http3.HttpResponseHolder;
import download.DownloadRunnable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class DownloadChain {
    public final ArrayList<ConnectInterceptor> interceptors = new ArrayList<>();

    public final ArrayList<DataInterceptor<?>> dataInterceptors = new ArrayList<>();

    public final DownloadRunnable task;

    /**
     * Index of the next connect interceptor; proceed increments it, and nothing in this class
     * resets it, so each interceptor runs once per chain.
     */
    public int connectIndex;

    /**
     * Index of the next data interceptor, advanced the same way by proceedData.
     */
    public int dataIndex;

    public final AdManager limiter = new AdManager(1);

    public final HttpResponseHolder client;

    public DownloadChain(DownloadRunnable task) {
        this.task = task;
        String str = task.task.url;
        Intrinsics.checkNotNullParameter(str, "url");
        // Double-checked creation: the first null check avoids locking once the client exists, and
        // the check inside the lock stops two threads from each building one.
        if (HttpResponseHolder.sharedClient == null) {
            synchronized (HttpResponseHolder.class) {
                if (HttpResponseHolder.sharedClient == null) {
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    TimeUnit unit = TimeUnit.SECONDS;
                    // Both connect and read time out after 30 seconds for every chain sharing this
                    // client.
                    HttpResponseHolder.sharedClient = clientBuilder.connectTimeout(30L, unit).readTimeout(30L, unit).build();
                }
            }
        }
        OkHttpClient okHttpClient = HttpResponseHolder.sharedClient;
        Intrinsics.checkNotNull(okHttpClient);
        Request.Builder builder = new Request.Builder().url(str);
        Intrinsics.checkNotNullExpressionValue(builder, "Builder().url(url)");
        this.client = new HttpResponseHolder(okHttpClient, builder, null);
    }

    public final Object proceed() {
        try {
            // Cancellation is checked before every hop, so a cancelled task stops at the next
            // interceptor boundary.
            if (this.task.cancelled)
                throw new UserInterceptException();
            // With two interceptors, the first proceed runs index 0 and leaves connectIndex at 1;
            // the nested proceed runs index 1; a third call throws.
            if (this.connectIndex < this.interceptors.size())
                return this.interceptors.get(this.connectIndex++).intercept(this);
            throw new Exception("connectIndex out of array");
        } catch (Throwable thrown) {
            // Whatever was thrown, checked or not, is rethrown unchanged, so IOException and
            // DownloadException reach callers even though proceed declares none.
            throw sneakyThrow(thrown);
        }
    }

    public final long proceedData() {
        try {
            if (this.task.cancelled)
                throw new UserInterceptException();
            if (this.dataIndex < this.dataInterceptors.size())
                return ((Number)this.dataInterceptors.get(this.dataIndex++).intercept(this)).longValue();
            throw new Exception("connectIndex out of array");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
