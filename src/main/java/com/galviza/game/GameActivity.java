/*
 * Activity that runs a game inside a GameWebView. onCreate reads the intent extras, binds the
 * layout by hand, picks the window styling and installs the JS bridge when a wrapper service
 * exists. It then either hands the web view to the bundle manager for a bundled game or loads the
 * third-party URL. It also listens on the shared RxBus: duration events are passed to the page, a
 * code-time event closes a room game, and a level event from any other instance closes this one.
 * onDestroy takes the web view apart and uninstalls the bundled game.
 */
package com.galviza.game;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.plugin.webcontainer.jsbridge.JsBridge;
import com.netease.plugin.webcontainer.service.WebViewWrapperService;
import com.galviza.audiolive.common.base.BaseActivity;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.game.databinding.ActivityGameMainBinding;
import com.galviza.game.webview.GameWebView;
import com.galviza.britenex.R;
import com.galviza.melnorix.bundle.game.api.TelriRenManagerService;

import app.util5.RxBus;
import app.util5.MainThreadTransformer;
import app.util5.ScreenUtils;
import app.util5.ServiceLocator;
import app.util5.StatusBarHelper;

import app.assetpack.DialogUtils;
import app.chat.ui.DialogClickListener;
import app.dispatch3.DispatchRunnable;

import event.CodeTimeEvent;
import event.DurationEvent;
import event.LevelEvent;

import kotlin.jvm.internal.Intrinsics;

import web.view.CachingWebViewClient;
import web.view.FullscreenDialogChromeClient;

import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;
import router.Router;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

@Route(path = "/game/main")
public class GameActivity extends BaseActivity implements GameWebView.GameListener, CachingWebViewClient.LoadingListener {
    /**
     * Filled from intent extras by the Router injection in onCreate; each field stays null when
     * its extra is absent.
     */
    @Autowired(name = "thirdUrl")
    public String thirdUrl;
    @Autowired(name = "gameId")
    public String gameId;
    @Autowired(name = "coinType")
    public String coinType;
    @Autowired(name = "ratio")
    public String ratio;
    /**
     * Only the value "1" turns on the room-only subscription in onCreate; any other value,
     * including null, leaves it off.
     */
    @Autowired(name = "IS_ROOM")
    public String isRoom;

    /**
     * Created in onCreate; onDestroy, onPause, onBackPressed and showLoading all read it without a
     * null check, so they rely on onCreate having finished.
     */
    public ActivityGameMainBinding binding;
    /**
     * Null when no wrapper service is registered; then no bridge is installed and onDestroy skips
     * the uninstall.
     */
    public WebViewWrapperService webViewService;
    /**
     * A null manager sends onCreate down the third-party URL path even when gameId is set.
     */
    public TelriRenManagerService bundleManager = null;

    @Override
    public void onOrientationChanged(int orientation) {
        try {
            // 1 selects portrait; every other value, such as 0 or 2, selects landscape. Exceptions
            // from the request are swallowed.
            if (orientation == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onGameClosed() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page's own history; only when none is left does it ask before
        // leaving.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return;
        }
        CommonDialog.DialogParams builder = new CommonDialog.DialogParams();
        builder.context = this;
        Context titleContext = builder.context;
        // builder.context was just set to this activity, so this check and the later ones pass.
        Intrinsics.checkNotNull(titleContext);
        builder.title = titleContext.getText(R.string.quit_game);
        DialogClickListener positiveListener = new DialogClickListener(this);
        Context positiveContext = builder.context;
        Intrinsics.checkNotNull(positiveContext);
        builder.positiveText = positiveContext.getText(R.string.ok);
        builder.positiveListener = positiveListener;
        app.lantaren.jobs.DialogClickListener negativeListener = app.lantaren.jobs.DialogClickListener.GAME_DISMISS;
        Context negativeContext = builder.context;
        Intrinsics.checkNotNull(negativeContext);
        builder.negativeText = negativeContext.getText(R.string.cancel);
        builder.negativeListener = negativeListener;
        Context dialogContext = builder.context;
        Intrinsics.checkNotNull(dialogContext);
        CommonDialog dialog = new CommonDialog(dialogContext, null);
        dialog.params = builder;
        // cancelable keeps the builder's default, as nothing here sets it.
        dialog.setCancelable(builder.cancelable);
        DialogUtils.configureDialog(dialog, builder.cancelable, builder, null);
        dialog.setOnDismissListener(builder.onDismissListener);
        Objects.requireNonNull(builder);
        DialogInterface.OnShowListener showListener = builder.onShowListener;
        if (showListener != null) {
            dialog.setOnShowListener(showListener);
        }
        dialog.show();
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run first, because every later step reads thirdUrl, gameId, ratio,
        // coinType or isRoom.
        Router.getInstance().inject(this);
        bundleManager = Router.getInstance().navigation(TelriRenManagerService.class);

        View view = getLayoutInflater().inflate(R.layout.activity_game_main, null, false);
        // missingId always names the lookup in progress, so the exception reports the first view
        // that is absent. For example, a missing game_webview leaves progressBar null and names
        // game_webview.
        int missingId = R.id.game_layer;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, R.id.game_layer);
        GameWebView webView = null;
        ProgressBar progressBar = null;
        if (container != null) {
            missingId = R.id.game_webview;
            webView = (GameWebView) ViewBindings.findChildViewById(view, R.id.game_webview);
            if (webView != null) {
                missingId = com.facebook.login.R.id.progress_bar;
                progressBar = (ProgressBar) ViewBindings.findChildViewById(view, com.facebook.login.R.id.progress_bar);
            }
        }
        // progressBar is set only after the container and the web view were found, so this one
        // check covers all three views.
        if (progressBar == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new ActivityGameMainBinding((ConstraintLayout) view, container, webView, progressBar);

        if (!TextUtils.isEmpty(thirdUrl)) {
            // The window feature call must come before setContentView. A third-party URL gets a
            // title-less, full-screen window with a solid status bar; any other game gets a
            // transparent one.
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            StatusBarHelper.setColor(this, Color.parseColor("#333333"), 112);
        } else {
            StatusBarHelper.setTransparent(this);
        }

        setContentView(binding.root);

        try {
            // Every game starts in portrait; onOrientationChanged may switch it later.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);


        webViewService = ServiceLocator.getService(WebViewWrapperService.class);
        if (webViewService != null) {
            FullscreenDialogChromeClient chromeClient = new FullscreenDialogChromeClient(GameActivity.this, binding.container);
            // The client's flag is true only for a third-party game, that is, no gameId but a
            // thirdUrl; any non-empty gameId makes it false.
            webViewService.installJsBridge(getApplication(), binding.webView, new CachingWebViewClient(GameActivity.this, TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(thirdUrl)), chromeClient);
        }

        // Both the background colour and its drawable's alpha are zeroed so the layout behind the
        // page shows through.
        binding.webView.setBackgroundColor(0);
        binding.webView.getBackground().setAlpha(0);
        boolean bundledGame = bundleManager != null && !TextUtils.isEmpty(gameId);
        // The three file-access settings are granted only for a bundled game, meaning a bundle
        // manager and a non-empty gameId; otherwise all three are turned off.
        binding.webView.getSettings().setAllowUniversalAccessFromFileURLs(bundledGame);
        binding.webView.getSettings().setAllowFileAccess(bundledGame);
        binding.webView.getSettings().setAllowFileAccessFromFileURLs(bundledGame);

        // Registers this activity with the web view; onDestroy sets it back to null.
        binding.webView.setGameListener(this);

        // DispatchRunnable runs on the main thread about 500 ms after this point.
        binding.webView.postDelayed(new DispatchRunnable(this), 500L);

        // Same test as bundledGame above: a bundled game needs both the manager and a gameId, and
        // it takes priority over thirdUrl.
        if (bundleManager != null && !TextUtils.isEmpty(gameId)) {
            if (!TextUtils.isEmpty(ratio)) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.container.getLayoutParams();
                // ratio is used as the container's ConstraintLayout dimension ratio string.
                layoutParams.dimensionRatio = ratio;
                binding.container.setLayoutParams(layoutParams);
                // Posted so the check runs after the new ratio has been applied. If the container
                // came out narrower than the screen, its width is set to the full screen width.
                binding.container.post(new Runnable() {
                    @Override
                    public void run() {
                        if (binding.container.getWidth() < ScreenUtils.getScreenWidth(GameActivity.this)) {
                            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.container.getLayoutParams();
                            layoutParams.width = ScreenUtils.getScreenWidth(GameActivity.this);
                            binding.container.setLayoutParams(layoutParams);
                        }
                    }
                });
            }

            // When handleJsCall returns false the activity finishes right away.
            if (!bundleManager.handleJsCall(binding.webView, gameId, isRoom, coinType)) {
                this.finish();
            }
        } else if (!TextUtils.isEmpty(thirdUrl)) {
            // the third-party game that the server names talks to the app through the bridge
            JsBridge.trustOrigin(thirdUrl);
            // Loaded after the origin call above. When neither this branch nor the bundled one
            // applies, no page is loaded at all.
            binding.webView.loadUrl(thirdUrl);
        }


        final RxBus uiBus = RxBus.SingletonHolder.INSTANCE;
        // Announces this instance with its hashCode before subscribing. The LevelEvent handler
        // below finishes any other game screen that receives it, and this instance ignores its own
        // value.
        uiBus.bus.onNext(new LevelEvent(hashCode()));
        mr.f_2 durationEvents = uiBus.observeEvents(DurationEvent.class);
        ThreadPoolExecutor executor = RxBus.ioPool;
        // Each DurationEvent calls the page's onListenBackView with the event's duration; for
        // example, a duration of 30 runs javascript:onListenBackView(30). Errors are dropped.
        addDisposable(durationEvents
                .a(MainThreadTransformer.INSTANCE)
                .f(new io.reactivex.functions.Consumer() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   DurationEvent event = (DurationEvent) o;
                                   binding.webView.loadUrl(("javascript:onListenBackView(" + event.duration + ")"));
                               }
                           },
                        new io.reactivex.functions.Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                Throwable throwable = (Throwable) o;
                            }
                        },
                        sr.a_2.c,
                        RequestMax.INSTANCE));
        // Calling equals on the literal handles a null isRoom, which simply skips this
        // subscription.
        if ("1".equals(isRoom)) {
            // 只针对于房间
            addDisposable(uiBus.observeEvents(CodeTimeEvent.class)
                    .a(MainThreadTransformer.INSTANCE)
                    .f(new io.reactivex.functions.Consumer() {
                                   @Override
                                   public void accept(Object o) throws Exception {
                                       // Any CodeTimeEvent closes the activity, whatever it
                                       // carries.
                                       finish();
                                   }
                               },
                            new io.reactivex.functions.Consumer() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    Throwable throwable = (Throwable) o;
                                }
                            },
                            sr.a_2.c,
                            RequestMax.INSTANCE));
        }
        addDisposable(uiBus.observeEvents(LevelEvent.class)
                .a(MainThreadTransformer.INSTANCE)
                .f(new io.reactivex.functions.Consumer() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   LevelEvent event = (LevelEvent) o;
                                   // A level equal to this instance's hashCode is its own
                                   // announcement and is ignored. Any other value closes this
                                   // screen, so only the newest instance stays open.
                                   if (event.level != hashCode()) {
                                       finish();
                                   }
                               }
                           },
                        new io.reactivex.functions.Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                Throwable throwable = (Throwable) o;
                            }
                        },
                        sr.a_2.c,
                        RequestMax.INSTANCE));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Teardown order matters: detach the listener and the bridge, blank the page and its
        // history, remove the web view from its parent, and only then destroy it, since a WebView
        // should not be destroyed while still attached.
        binding.webView.setGameListener(null);

        if (webViewService != null) {
            webViewService.uninstallJsBridge(binding.webView);
        }
        binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        binding.webView.clearHistory();

        ViewParent parent = binding.webView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(binding.webView);
        }
        binding.webView.removeAllViews();
        binding.webView.destroy();

        if (bundleManager != null && gameId != null) {
            bundleManager.uninstall(gameId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.webView != null) {
            binding.webView.onResume();
        }
        try {
            // invoke gets null as its receiver, so this reaches a static WebView method found by
            // name through reflection on every resume; onStop makes the matching disable call.
            WebView.class.getMethod("enablePlatformNotifications").invoke(null);
        } catch (Exception ignored) {
            // Ignored when the method is not available
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        try {
            WebView.class.getMethod("disablePlatformNotifications").invoke(null);
        } catch (Exception ignored) {
            // Ignored when the method is not available
        }
    }

    @Override
    public void showLoading(boolean loading) {
        // GONE rather than INVISIBLE, so the bar gives up its layout space while hidden.
        binding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGameMessage(String params) {

    }
}
