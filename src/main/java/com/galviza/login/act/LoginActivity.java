/*
 * The login screen: Facebook, Google and phone sign-in. Each option is reported, then checks the
 * network (checkNetwork) before asking the LoginService for a third-party token; the token is
 * exchanged for a session by facebookLogin/googleLogin, and the phone option opens
 * PhoneLoginActivity. The screen closes when a LoginFinishEvent arrives on the RxBus (a login
 * finished elsewhere, such as the phone flow).
 */
package com.galviza.login.act;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import com.galviza.audiolive.common.base.BaseActivity;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.service.LoginService;
import com.galviza.britenex.R;
import com.galviza.login.databinding.ActivityLoginBinding;
import com.fentedex.news.activity.RouterHelper;

import app.britenex.home.EventDispatcher;
import app.callback3.ActionConsumer;
import app.login.ui.LoginOptionClickListener;
import app.util5.MainThreadTransformer;
import app.util5.RxBus;
import app.util5.ToastUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import login.LoginFinishEvent;
import pk.ClickDispatcher;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import reactive.RxFunctions;

public final class LoginActivity extends BaseActivity {
    public static final int DEFAULT_TYPE = 0;

    /** When the last token request started, for the duration the results report. */
    public long startTime;
    /** The router's sign-in service (LoginServiceImpl's route), as logout reaches it. */
    public final Lazy<LoginService> loginService = LazyKt.lazy(() -> (LoginService) RouterHelper.navigate("/login_lib/LoginServiceImpl"));
    private ActivityLoginBinding binding;

    public static void startLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public final ActivityLoginBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        LoginService service = loginService.getValue();
        if (service != null) {
            // a new sign-in starts signed out; the token requests launch through these launchers
            service.signOut();
            service.registerLaunchers(this);
        }
        binding.facebookLogin.setOnClickListener(new LoginOptionClickListener(this, 0));
        binding.phoneLogin.setOnClickListener(new LoginOptionClickListener(this, 1));
        binding.googleLogin.setOnClickListener(new ClickDispatcher(this));
        addDisposable(RxBus.SingletonHolder.INSTANCE.observeEvents(LoginFinishEvent.class).a(MainThreadTransformer.INSTANCE)
                .f(new EventDispatcher(this), ActionConsumer.IGNORE_BASE_ACTIVITY_ERROR, RxFunctions.EMPTY_ACTION, RequestMax.INSTANCE));
    }

    /**
     * Runs action when a mobile or Wi-Fi network is connected; otherwise hides the progress bar,
     * runs noNet and tells the user there is no network.
     */
    public final void checkNetwork(Function0<Unit> noNet, Function0<Unit> action) {
        NetworkInfo info = null;
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            info = manager.getActiveNetworkInfo();
        }
        if (info != null && info.isConnected()) {
            action.invoke();
        } else {
            binding.progressBar.setVisibility(View.GONE);
            noNet.invoke();
            ToastUtils.showToastRes(R.string.no_net_work_error);
        }
    }

    public final void reportEvent(String eventName, String refer, String actionParam, String label, String itemId) {
        new ReportBuilder().eventName(eventName).refer(refer).actionParam(actionParam).label(label).itemId(itemId).send();
    }

    public final void reportEvent(String eventName) {
        reportEvent(eventName, null, null, null, null);
    }

    public final void reportEvent(String eventName, String refer) {
        reportEvent(eventName, refer, null, null, null);
    }

    public final void reportEvent(String eventName, String refer, String actionParam) {
        reportEvent(eventName, refer, actionParam, null, null);
    }

    public final void reportEvent(String eventName, String refer, String actionParam, String label) {
        reportEvent(eventName, refer, actionParam, label, null);
    }

    /**
     * The form the click handlers call: each bit of mask from 2 up leaves the matching parameter
     * out (null), e.g. 30 reports the event name alone.
     */
    public static void reportEvent$default(LoginActivity activity, String eventName, String refer, String actionParam, String label, String itemId, int mask) {
        activity.reportEvent(eventName, (mask & 2) != 0 ? null : refer, (mask & 4) != 0 ? null : actionParam,
                (mask & 8) != 0 ? null : label, (mask & 16) != 0 ? null : itemId);
    }
}
