/*
 * A shared base activity that sets the app's chosen locale and layout direction, keeps Rx
 * subscriptions alive only as long as the activity, and listens for RefreshEvent broadcasts.
 * attachBaseContext wraps the base context in the language from AppLanguage before creation.
 * onCreate and every onResume then call applyLocale with the language from LocaleHelper.
 * addDisposable collects subscriptions in one composite that onDestroy disposes, together with any
 * callbacks still queued on the main-thread handler.
 */
package com.galviza.audiolive.common.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.galviza.framework.base.FwApp;
import com.galviza.framework.base.FwBaseActivity;

import app.util5.AppLanguage;
import app.util5.MainThreadTransformer;
import app.util5.RxBus;

import app.activity.LocaleHelper;
import app.activity.MsgNotificationPopup;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import event.RefreshEvent;

import app.dispatch6.ConsumerDispatcher;

import app.callback3.ActionConsumer;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import reactive.RxFunctions;

public abstract class BaseActivity extends FwBaseActivity implements Callback.OnReloadListener {

    /**
     * Created lazily by the first addDisposable call and set back to null in onDestroy, so a later
     * addDisposable starts a fresh composite.
     */
    public CompositeDisposable compositeDisposable;
    public boolean isResumed;
    /**
     * Bound to the main looper and handed to MsgNotificationPopup; onDestroy drops everything
     * still queued on it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public LoadService<?> mLoadService;

    @Override
    public void onReload(View v) {

    }

    /**
     * Returns whatever the composite's b call reports for this disposable; unlike
     * BaseFragment.addDisposable there is no null check here.
     */
    public final boolean addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable.add(disposable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The popup gets a function that feeds disposables into this activity's composite, so
        // anything it registers that way ends in onDestroy.
        new MsgNotificationPopup(this, handler,new AddDisposableFunction(this));
        applyLocale();

        // Subscribes to RefreshEvent through RxBus with MainThreadTransformer and a
        // ConsumerDispatcher for this activity; the returned Disposable joins the composite, so
        // the subscription ends in onDestroy.
        addDisposable(RxBus.SingletonHolder.INSTANCE.observeEvents(RefreshEvent.class).a(MainThreadTransformer.INSTANCE).f(new ConsumerDispatcher(this), ActionConsumer.IGNORE_BASE_ACTIVITY_ERROR, RxFunctions.EMPTY_ACTION, RequestMax.INSTANCE));
    }

    /**
     * An empty saved language falls back to Locale.getDefault(); for example "ar" yields an RTL
     * decor view, while "en" or an empty value yields LTR.
     */
    public final void applyLocale() {
        String savedLocale = LocaleHelper.getLanguage();
        Locale locale;
        if (TextUtils.isEmpty(savedLocale)) {
            locale = Locale.getDefault();
        } else {
            locale = new Locale(savedLocale);
        }
        // Arabic is laid out right to left
        int direction = Intrinsics.areEqual("ar", locale == null ? null : locale.getLanguage())
                ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR;
        getWindow().getDecorView().setLayoutDirection(direction);
        // The locale is pushed to this activity, the application context and FwApp.appContext when it
        // is set, so all three resolve resources alike.
        if (locale != null) {
            LocaleHelper.setLocale(this, locale);
            LocaleHelper.setLocale(getApplicationContext(), locale);
            Context appContext = FwApp.appContext;
            if (appContext != null) {
                LocaleHelper.setLocale(appContext, locale);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        // Disposes the composite unless it is already disposed.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        compositeDisposable = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;

        // Running again on every resume picks up a language changed while this activity was in the
        // background.
        applyLocale();
    }

    /**
     * The language comes from AppLanguage.getLanguage2, not from LocaleHelper as in applyLocale;
     * an empty value keeps Locale.getDefault().
     */
    @Override
    public void attachBaseContext(Context newBase) {
        String lan = AppLanguage.instance.getLanguage2();
        Configuration configuration = newBase.getResources().getConfiguration();
        Locale locale;
        if (TextUtils.isEmpty(lan)) {
            locale = Locale.getDefault();
        } else {
            locale = new Locale(lan);
        }
        configuration.setLocale(locale);
        // From API 24, the process-wide default LocaleList and the configuration's locale list are
        // also set to the single chosen locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList list = new LocaleList(locale);
            LocaleList.setDefault(list);
            configuration.setLocales(list);
        }
        // The activity is attached to a context built from the edited configuration, so resources
        // resolve in the chosen locale before onCreate runs.
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The framework writes into a throwaway bundle, so outState stays empty
        super.onSaveInstanceState(new Bundle());
    }
}
