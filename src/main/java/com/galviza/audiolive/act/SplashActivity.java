/*
 * Splash screen that runs device-id setup and a server-switch check in parallel, then routes the
 * user onward and finishes. onCreate merges the two Rx sources and gives completion to
 * SplashNavigateTask. afterGetDeviceId does the routing: with no token it opens a login page,
 * otherwise it starts MainActivity with any deep link, notification and offline-push data, or
 * opens a voice-room link through the router. It also starts the message service and, when their
 * preferences allow, the install-referrer query and the deferred Facebook app-link fetch.
 */
package com.galviza.audiolive.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwnerKt;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.installreferrer.api.InstallReferrerClient;
import com.facebook.applinks.AppLinkData;
import com.google.gson.Gson;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.galviza.audiolive.MainActivity;
import com.galviza.audiolive.common.base.BaseActivity;
import com.galviza.audiolive.common.data.OfflineMessageBean;
import com.galviza.audiolive.common.data.OfflineMessageContainerBean;
import com.galviza.audiolive.common.notify.MessageService;
import com.galviza.audiolive.common.notify.MelnoRixNotification;
import com.galviza.framework.base.FwApp;
import com.galviza.login.act.LoginActivity;

import app.ui.action.ViewActionRunnable;

import kotlin.coroutines.Continuation;

import coroutines.CoroutineBuilders;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import deviceid.AdvertisingIdFetcher;
import deviceid.DeviceIdManager;

import deviceinit.InitDeviceIdOnSubscribe;

import app.dispatch6.ConsumerDispatcher;

import kotlin.jvm.functions.Function2;

import app.gameconfig.GameConfigManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import java.util.Set;

import offline.OfflineMessageConverter;

import app.recommend.DeferredDeepLinkHandler;
import app.recommend.InstallReferrerListener;

import kotlin.ResultKt;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import rxhandlers.RxHandlers;

import io.reactivex.schedulers.Schedulers;

import serverswitch.ServerSwitchOnSubscribe;

import app.splash.SplashNavigateTask;

import tasks.DelayedStartupTask;

import login3.TouristLogin;

import kotlin.Unit;

import app.user.UserInfoService;

import app.util5.AppLanguage;
import app.util5.PrefsHelper;
import app.util5.ServiceLocator;
import app.util5.StatusBarHelper;
import app.util5.TaskRunner;

@Route(path = "/app/splash")
public final class SplashActivity extends BaseActivity {
    public static final int defaultFlag = 0;

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);

        StatusBarHelper.setTransparent(this, 0, null);

        // When the activity is brought to the front of an existing task with no link and no extras
        // there is nothing to route, so it closes at once; the early return also skips
        // setContentView and all startup work.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0 && getIntent().getData() == null &&
                getIntent().getExtras() == null) {
            finish();
            return;
        }

        setContentView(com.galviza.britenex.R.layout.activity_splash);

        // Device-id setup subscribes on the main thread while the server-switch check runs on the
        // IO scheduler, so the two overlap.
        Observable<Boolean> obs1 = Observable.create(new InitDeviceIdOnSubscribe(this))
                .subscribeOn(AndroidSchedulers.mainThread());

        Observable<Boolean> obs2 = Observable.create(new ServerSwitchOnSubscribe(this))
                .subscribeOn(Schedulers.io());
        // merge completes only after both sources complete, so the third handler, the completion
        // action, runs once both steps are done; an error from either goes to ConsumerDispatcher
        // instead and the completion action is skipped.
        Disposable dispos = Observable.merge(obs1, obs2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxHandlers.ON_NEXT, new ConsumerDispatcher(this), new SplashNavigateTask(this));
        addDisposable(dispos);

        AppLanguage.instance.updateFirstLaunchToday();
        DeviceIdManager deviceIdManager = DeviceIdManager.INSTANCE;
        // fetch once, only for ids starting with "R"
        String installationId = deviceIdManager.getInstallationId();
        if (!deviceIdManager.initialized && !TextUtils.isEmpty(installationId)
                && installationId.startsWith("R")) {
            // The shared flag is set before starting, so a later splash launch in the same process
            // does not start a second fetch.
            deviceIdManager.initialized = true;
            new AdvertisingIdFetcher(deviceIdManager, this).start();
        }
    }

    /**
     * Launches the routing block in the activity's lifecycle scope, which is cancelled when the
     * activity is destroyed, then starts the message service and the optional referrer and
     * app-link fetches.
     */
    public final void afterGetDeviceId() {
        Intent intenttemp = getIntent();
        Uri data = intenttemp == null ? null : intenttemp.getData();

        // Coroutine body for the routing step; it has no suspension points, so once started it
        // runs to completion in one pass.
        @DebugMetadata(c = "com.galviza.audiolive.act.SplashActivity$afterGetDeviceId$1", f = "SplashActivity.kt", l = {}, m = "invokeSuspend")
        final class AfterGetDeviceIdBlock extends SuspendLambda implements Function2<Object, Object, Object> {

            AfterGetDeviceIdBlock(Continuation<? super AfterGetDeviceIdBlock> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new AfterGetDeviceIdBlock((Continuation) completion);
            }

            @Override
            public Object invoke(Object coroutineScope, Object completion) {
                // invoke builds a new block and runs its body directly, returning Unit rather than
                // a suspension marker.
                Continuation continuation = (Continuation) completion;
                AfterGetDeviceIdBlock block = new AfterGetDeviceIdBlock(continuation);
                block.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                // Rethrows if the coroutine was resumed with a failure result, before any routing
                // happens.
                ResultKt.throwOnFailure(obj);
                CharSequence token = UserInfoService.INSTANCE.getToken();
                OfflineMessageBean offlineMessageBean = null;
                // No stored token means no session: a login page opens and the MainActivity
                // routing is skipped, but the config request, delayed startup and finish below
                // still run.
                if (token == null || token.length() == 0) {
                    // When isMoreApp is true the tourist login page opens; otherwise LoginActivity
                    // is started from this activity.
                    if (TouristLogin.isMoreApp()) {
                        TouristLogin.openLoginPage(null);
                    } else {
                        LoginActivity.startLogin(SplashActivity.this);
                    }
                } else {
                    MelnoRixNotification melnoRixNotification = Intrinsics.areEqual(SplashActivity.this.getIntent().getAction(), "NotificationManager.action") ? (MelnoRixNotification) SplashActivity.this.getIntent().getParcelableExtra("NotificationManager.data") : null;
                    // An actionUrl extra marks a notification-style launch; setting the action
                    // makes MainActivity receive it as one even when the intent arrived without
                    // that action.
                    String stringExtra = SplashActivity.this.getIntent().getStringExtra("actionUrl");
                    boolean z = stringExtra != null;
                    if (z) {
                        SplashActivity.this.getIntent().setAction("NotificationManager.action");
                    }
                    // Every launch except a voice-room deep link goes to MainActivity; the
                    // voice-room path is opened directly through the router instead.
                    if (data == null || !Intrinsics.areEqual("/LantaRen/LantaRenActivity", data.getPath())) {
                        // Fallback notification carrying only actionUrl, used below when the
                        // launching intent holds no notification parcel.
                        MelnoRixNotification melnoRixNotification2 = new MelnoRixNotification(null, null, null, stringExtra, null, null, null, null, false, false);
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        // The deep-link URI, possibly null, and the original action travel to
                        // MainActivity so it can route them.
                        intent.putExtra("SHARE_SCHEME", data);
                        intent.setAction(SplashActivity.this.getIntent().getAction());
                        MelnoRixNotification melnoRixNotification3 = (MelnoRixNotification) SplashActivity.this.getIntent().getParcelableExtra("NotificationManager.data");
                        if (melnoRixNotification3 == null) {
                            melnoRixNotification3 = melnoRixNotification2;
                        }
                        intent.putExtra("NotificationManager.data", melnoRixNotification3);
                        SplashActivity.this.startActivity(intent);
                        Intent intent2 = SplashActivity.this.getIntent();
                        int converterState = OfflineMessageConverter.STATE;
                        Objects.toString(intent2);
                        if (intent2 != null) {
                            Bundle extras = intent2.getExtras();
                            Objects.toString(extras);
                            if (extras != null) {
                                // Offline push data arrives either as JSON under ext, parsed as a
                                // container whose entity is converted, or, on OPPO devices with an
                                // empty ext, as JSON under an entity key.
                                String string = extras.getString("ext");
                                if (TextUtils.isEmpty(string)) {
                                    boolean equals = "oppo".equalsIgnoreCase(Build.BRAND)
                                            || "oppo".equalsIgnoreCase(Build.MANUFACTURER);
                                    if (equals) {
                                        String str = null;
                                        Set<String> keys = extras.keySet();
                                        if (keys != null) {
                                            // Stops at the first entity key; if there is none, str
                                            // stays null and nothing is parsed.
                                            for (String str2 : keys) {
                                                Object obj2 = extras.get(str2);
                                                Objects.toString(obj2);
                                                if (TextUtils.equals("entity", str2)) {
                                                    str = obj2.toString();
                                                    break;
                                                }
                                            }
                                        }
                                        if (!TextUtils.isEmpty(str)) {
                                            offlineMessageBean = OfflineMessageConverter.convert((OfflineMessageBean) new Gson().fromJson(str, OfflineMessageBean.class));
                                        }
                                    }
                                } else if (!TextUtils.isEmpty(string)) {
                                    OfflineMessageContainerBean offlineMessageContainerBean = null;
                                    // A malformed ext string leaves the container null, so no
                                    // offline message is produced and routing continues.
                                    try {
                                        offlineMessageContainerBean = (OfflineMessageContainerBean) new Gson().fromJson(string, OfflineMessageContainerBean.class);
                                    } catch (Exception e) {
                                        e.getMessage();
                                    }
                                    if (offlineMessageContainerBean != null) {
                                        offlineMessageBean = OfflineMessageConverter.convert(offlineMessageContainerBean.entity);
                                    }
                                }
                            }
                        }
                        // Only a successfully converted message is acted on; it is posted to the
                        // main thread 500 ms later, after the MainActivity start above has been
                        // issued.
                        if (offlineMessageBean != null) {
                            Intrinsics.stringPlus("offlinePush bean is ", offlineMessageBean);
                            TaskRunner.postToMainDelayed(new ViewActionRunnable(offlineMessageBean), 500L);
                        }
                    } else {
                        // Voice-room links bypass MainActivity; if no UIBusService is registered
                        // the link is dropped without any message.
                        UIRouter uIRouter = (UIBusService) ServiceLocator.getService(UIBusService.class);
                        if (uIRouter != null) {
                            uIRouter.openUri(data, null);
                        }
                    }
                }
                // Runs on every path, logged in or not: request the common config, schedule
                // DelayedStartupTask 5000 ms later, then close the splash.
                GameConfigManager gameConfigManager = GameConfigManager.INSTANCE;
                GameConfigManager.requestCommonConfig();
                TaskRunner.postToMainDelayed(DelayedStartupTask.INSTANCE, 5000L);
                SplashActivity.this.finish();
                return Unit.INSTANCE;
            }
        }
        CoroutineBuilders.launch$default(LifecycleOwnerKt.getLifecycleScope(this), null, null, new AfterGetDeviceIdBlock(null), 3, null);

        // 启动消息service
        MessageService.Companion.start();

        // Both the referrer query and the Facebook fetch default to on and are skipped only when
        // their preference is stored as false.
        boolean getReferEnabled = PrefsHelper.getNewsPrefs().getBoolean("get_refer_enabled", true);
        if (getReferEnabled) {
            final InstallReferrerClient mReferrerClient = InstallReferrerClient.newBuilder(this).build();
            try {
                // The listener receives the client so it can use and end the connection; any
                // throwable from starting is swallowed so the splash flow is not interrupted.
                mReferrerClient.startConnection(new InstallReferrerListener(mReferrerClient));
            } catch (Throwable t) {
            }
        }

        boolean fetchFacebookData = PrefsHelper.getNewsPrefs().getBoolean("fetch_facebook_data", true);
        if (fetchFacebookData) {
            try {
                // Uses the application context rather than this activity; failures are printed and
                // ignored.
                AppLinkData.fetchDeferredAppLinkData(FwApp.appContext, new DeferredDeepLinkHandler());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
