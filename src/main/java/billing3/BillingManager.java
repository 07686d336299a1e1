/*
 * Wraps a billing client obtained through billingClientLazy, whose BillingClientProvider builds it
 * from the application context and purchasesListener. The constructor passes this object to the
 * client's h. The setup override records its result in serviceConnected, responseCode and
 * debugMessage. afterSetup runs a callback at once when serviceConnected is set; otherwise it
 * parks the callback for onBillingSetupFinished. Disconnects post a DispatchRunnable to the main
 * thread after a growing delay.
 */
package billing3;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.k_2;
import com.android.billingclient.api.u_2;

import kotlinx.coroutines.CoroutineScope;
import it.g_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oo.BillingPurchaseListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BillingManager implements h_2 {

    public final Application application;

    @Nullable
    public String debugMessage;

    public int responseCode;

    /**
     * 失败重试时间间隔
     */
    public long retryDelayMillis = 1000L;

    @Nullable
    public kotlin.jvm.functions.Function3<? super Integer, ? super Purchase, ? super String, kotlin.Unit> purchaseUpdateCallback;

    /**
     * Holds at most one pending callback, so a second afterSetup before setup overwrites it.
     * onBillingSetupFinished does not clear it, so each later call invokes it again.
     */
    @Nullable
    public kotlin.jvm.functions.Function3<? super Boolean, ? super Integer, ? super String, kotlin.Unit> setupCallback;

    public boolean serviceConnected;

    public final String appChannel = "maplegate";

    /**
     * SkuDetails 缓存
     */
    public final HashMap<String, SkuDetails> skuDetailsCache = new HashMap<>();

    public final CoroutineScope scope = g_2.b();

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Requests waiting for the connection; onBillingSetupFinished runs them once it succeeds.
     */
    private final List<Runnable> pendingRequests = new ArrayList<>();

    public final u_2 purchasesListener = new BillingPurchaseListener(this);

    public final Lazy billingClientLazy = ps.g_2.b(new BillingClientProvider());

    public final com.android.billingclient.api.c_2 getBillingClient() {
        return (com.android.billingclient.api.c_2) billingClientLazy.getValue();
    }

    public final void afterSetup(@NonNull kotlin.jvm.functions.Function3<? super Boolean, ? super Integer, ? super String, kotlin.Unit> callback) {
        // 如果已经连接上了，直接执行
        if (serviceConnected) {
            callback.invoke(getBillingClient().c(), responseCode, debugMessage);
        } else {
            // 否则暂存 callback，等 onBillingSetupFinished 时回调
            this.setupCallback = callback;
        }
    }

    @Override
    public void onBillingSetupFinished(@NonNull k_2 billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        serviceConnected = true;
        boolean ok = true;
        responseCode = billingResult.a;
        debugMessage = billingResult.b;
        // For example, billingResult.a of 0 invokes the callback with (true, 0, billingResult.b);
        // any other value, such as 5, gives (false, 5, billingResult.b).
        if (billingResult.a == 0) {
            List<Runnable> requests;
            synchronized (pendingRequests) {
                requests = new ArrayList<>(pendingRequests);
                pendingRequests.clear();
            }
            for (Runnable request : requests) {
                request.run();
            }
            // 执行完成事件
            if (setupCallback != null) {
                setupCallback.invoke(ok, billingResult.a, billingResult.b);
            }
        } else {
            if (setupCallback != null) {
                setupCallback.invoke(!ok, billingResult.a, billingResult.b);
            }
        }
    }

    /**
     * Runs a request against the billing client now if it is connected, else once the connection
     * is set up.
     */
    public final void executeServiceRequest(Runnable request) {
        if (serviceConnected && getBillingClient().isReady()) {
            request.run();
            return;
        }
        synchronized (pendingRequests) {
            pendingRequests.add(request);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        serviceConnected = false;
        long delayMs = retryDelayMillis;

        // The delay starts at 1000 ms and doubles with each disconnect up to 512000 ms; after
        // that, every retry waits the 900000 ms cap.
        // The retry starts the connection again, as the constructor does.
        mainHandler.postDelayed(() -> getBillingClient().h(this), delayMs);
        // 重试间隔翻倍，最长 15 分钟
        retryDelayMillis = Math.min(delayMs * 2, 15L * 60L * 1_000L);
    }

    public BillingManager(Application application) {
        this.application = application;
        // Field initializers run before this body, so every field, including purchasesListener, is
        // set before getBillingClient is first called.
        getBillingClient().h(this);
        // responseCode stays -100 until onBillingSetupFinished overwrites it with billingResult.a.
        responseCode = -100;
    }

    /**
     * Inner class that reads the enclosing manager's fields. invoke throws
     * IllegalArgumentException when the application context or the listener is null; otherwise it
     * constructs the client object.
     */
    private final class BillingClientProvider extends Lambda implements Function0 {

        BillingClientProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            Context appCtx = BillingManager.this.application.getApplicationContext();
            u_2 listener = BillingManager.this.purchasesListener;
            if (appCtx == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            } else if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            } else {
                return new com.android.billingclient.api.d_2(true, appCtx, listener);
            }
        }
    }
}
