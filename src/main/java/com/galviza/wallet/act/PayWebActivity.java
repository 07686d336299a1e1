/*
 * Loads a payment page in a PayWebView and relays its outcome to the rest of the app. In onCreate,
 * ARouter injects payUrl, productId and orderId before the page loads. The JavaScript bridge is
 * installed when WebViewWrapperService is available and removed in onDestroy, and the activity
 * registers itself as the view's event listener. The result code starts as RESULT_CANCELED;
 * onPayResult switches it to RESULT_OK and posts an OptionsRequest on the RxBus, while onClose
 * only finishes the activity.
 */
package com.galviza.wallet.act;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.plugin.webcontainer.service.WebViewWrapperService;
import com.galviza.audiolive.common.base.BaseActivity;
import com.galviza.audiolive.common.widget.PayWebView;
import com.galviza.britenex.R;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;
import com.galviza.wallet.databinding.ActivityPayWebBinding;

import app.dispatch3.DispatchRunnable;

import java.util.concurrent.ThreadPoolExecutor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import lantaren.request.OptionsRequest;

import titlebar.TitleBarUtils;

import app.util5.RxBus;
import app.util5.ServiceLocator;
import app.util5.StatusBarHelper;

@Route(path = "/wallet_func/PayWebActivity")
public final class PayWebActivity extends BaseActivity implements PayWebView.PayWebViewListener {
    public static final int DEFAULT_STATE = 0;

    /**
     * Null when the service locator returns no WebViewWrapperService; in that case no bridge is
     * installed or removed.
     */
    public WebViewWrapperService webViewService;

    @Autowired(name = "pay_url")
    public String payUrl;

    @Autowired(name = "productId")
    public String productId;

    @Autowired(name = "orderId")
    public String orderId;

    public final Lazy binding$delegate;

    public PayWebActivity() {
        // Checks progress, title_bar and webview in that order and throws with the name of the
        // first one not found. The title bar FrameLayout is passed as both arguments of its nested
        // binding.
        final class BindingInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                View view = PayWebActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_pay_web, null, false);
                int missingId = R.id.progress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
                if (progressBar != null) {
                    missingId = R.id.title_bar;
                    View titleBarView = ViewBindings.findChildViewById(view, R.id.title_bar);
                    if (titleBarView != null) {
                        FrameLayout titleBarLayout = (FrameLayout) titleBarView;
                        LayoutTitleBarHolderBinding titleBarBinding =
                                new LayoutTitleBarHolderBinding(titleBarLayout, titleBarLayout);
                        PayWebView webView = (PayWebView) ViewBindings.findChildViewById(view, R.id.webview);
                        if (webView != null) {
                            return new ActivityPayWebBinding((ConstraintLayout) view, progressBar, titleBarBinding,
                                    webView);
                        }
                        // missingId is set only after the webview lookup fails, which still
                        // reports the right id because the throw comes next.
                        missingId = R.id.webview;
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingInitializer() {
                super(0);
            }
        }
        binding$delegate = LazyKt.lazy(new BindingInitializer());
    }

    public final ActivityPayWebBinding getBinding() {
        return (ActivityPayWebBinding)this.binding$delegate.getValue();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Keycode 4 with action 1 is a release of the back key. While the page has history, the
        // release steps back and is consumed; otherwise the key takes the normal path, which can
        // close the activity.
        if (this.getBinding().webView.canGoBack()
                && event != null && event.getKeyCode() == 4 && event.getAction() == 1) {
            this.getBinding().webView.goBack();
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onPayResult(final Boolean isSuccess, final String status, final String webOrderId) {
        // isSuccess is unboxed here, so a null value throws a NullPointerException before any
        // result is set.
        boolean success = isSuccess;
        // RESULT_OK replaces the RESULT_CANCELED set in onCreate, so the caller sees a finished
        // flow even when success is false.
        setResult(-1);
        ThreadPoolExecutor ioPool = RxBus.ioPool;
        RxBus rxBus = RxBus.SingletonHolder.INSTANCE;
        // Sends the routed productId and orderId, together with the page's webOrderId and status
        // and the source tag "web", to the bus subscribers.
        OptionsRequest event = new OptionsRequest(Boolean.valueOf(success), this.productId, this.orderId, webOrderId,
                status, "web");
        rxBus.bus.onNext(event);
    }

    @Override
    public void onClose() {
        finish();
    }

    public final class PayWebViewClient extends WebViewClient {
    }

    public final class PayWebChromeClient extends WebChromeClient {
        public static final int DEFAULT_VALUE = 0;

        @Override
        public void onProgressChanged(final WebView view, final int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Visibility 0 is VISIBLE. If the bar is hidden, any progress below 100 shows it
            // again, so a new navigation brings it back.
            if (PayWebActivity.this.getBinding().progressBar.getVisibility() != 0
                    && newProgress != 100) {
                PayWebActivity.this.getBinding().progressBar.setVisibility(0);
            }
            if (newProgress == 100) {
                ProgressBar progressBar = PayWebActivity.this.getBinding().progressBar;
                // At 100, a DispatchRunnable is posted on the bar to run after 500 ms instead of
                // running at once.
                progressBar.postDelayed(new DispatchRunnable(PayWebActivity.this), 500L);
            }
        }

        @Override
        public void onReceivedTitle(final WebView view, final String title) {
            super.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.getBinding().root);
        // Injection has to happen before payUrl is read further down; otherwise the page would
        // load the empty URL.
        ARouter.getInstance().inject(this);
        String emptyUrl = "";
        TitleBarUtils.addTitleBarToActivity(this, 0, "", null, 5);
        StatusBarHelper.applyWindowStyle(this);
        StatusBarHelper.setLightMode(this);
        this.getWindow().setFlags(16777216, 16777216);
        WebView.setWebContentsDebuggingEnabled(false);
        WebViewWrapperService service = ServiceLocator.getService(WebViewWrapperService.class);
        this.webViewService = service;
        if (service != null) {
            // PayWebViewClient and PayWebChromeClient are passed only to the service, so nothing
            // here attaches them when the service is absent.
            service.installJsBridge(this.getApplication(), this.getBinding().webView,
                    new PayWebViewClient(), new PayWebChromeClient());
        }

        WebView webView = this.getBinding().webView;
        // These file access settings are applied before loadUrl, so they govern the first page
        // load as well.
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        String url = this.payUrl;
        // A null payUrl loads the empty string instead.
        webView.loadUrl(url != null ? url : emptyUrl);
        this.getBinding().webView.setEventListener(this);
        // RESULT_CANCELED stays in effect if the user leaves before onPayResult is called.
        this.setResult(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the bridge only when onCreate found the service and installed one.
        WebViewWrapperService service = this.webViewService;
        if (service != null) {
            service.uninstallJsBridge(this.getBinding().webView);
        }
        this.getBinding().webView.removeAllViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.getBinding().webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getBinding().webView.onResume();

        try {
            // These WebView methods are looked up by reflection. When they are not available, the
            // exception is dropped and resuming carries on.
            WebView.class.getMethod("enablePlatformNotifications").invoke(null);
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        try {
            // Mirrors onResume: a failed reflective lookup or call is ignored.
            WebView.class.getMethod("disablePlatformNotifications").invoke(null);
        } catch (Exception e) {
        }
    }
}
