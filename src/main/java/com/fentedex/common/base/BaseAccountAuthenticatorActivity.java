/*
 * Hosts an account-manager authentication flow on top of the skinned base activity. The base
 * context is rebuilt with the app's stored language. onCreate picks up the
 * AccountAuthenticatorResponse from the launching intent and subscribes to BundleEvent posts on
 * the event bus. finish reports either resultBundle or a cancellation back to that response, so
 * subclasses fill resultBundle before calling finish. The bus subscription lives from onCreate
 * until onDestroy.
 */
package com.fentedex.common.base;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Locale;

import io.reactivex.disposables.Disposable;

import app.util9.EventBus;

import app.dispatch4.ActionConsumer;

import app.event.BundleEvent;

import app.country.CountryManager;
import app.country.InjectorHolder;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import functions.RxFunctions;

public class BaseAccountAuthenticatorActivity extends SkinBaseActivity {
  public static final int DEFAULT_CODE = 0;
  public AccountAuthenticatorResponse accountAuthenticatorResponse = null;
  public Bundle resultBundle = null;

  public Disposable disposable;

  @Override
  public void attachBaseContext(Context newBase) {
    super.attachBaseContext(getEnglishContext(newBase));
  }

  // Applies the stored app language (or the system default) to the context's configuration.
  private Context getEnglishContext(Context context) {
    int currentVersion = Build.VERSION.SDK_INT;
    InjectorHolder.getInstance();
    String language = CountryManager.getLanguage();
    Resources resources = context.getResources();
    Configuration configuration = resources.getConfiguration();

    // An empty or null stored language falls back to the device default locale, so an unset
    // preference keeps the system language.
    Locale locale = TextUtils.isEmpty(language) ? Locale.getDefault() : new Locale(language);
    configuration.setLocale(locale);
    // From API level 24 the platform reads the locale list, so the locale is set both on the
    // configuration and as the process default list.
    if (currentVersion >= 24) {
      LocaleList localeList = new LocaleList(locale);
      LocaleList.setDefault(localeList);
      configuration.setLocales(localeList);
    }
    return context.createConfigurationContext(configuration);
  }

  @Override
  public void finish() {
    // Nulling the response after reporting means a second finish call skips the callback, so the
    // caller gets one result or one cancel error, never both.
    if (accountAuthenticatorResponse != null) {
      if (resultBundle != null) {
        accountAuthenticatorResponse.onResult(resultBundle);
      } else {
        accountAuthenticatorResponse.onError(
            AccountManager.ERROR_CODE_CANCELED, "canceled");
      }
      accountAuthenticatorResponse = null;
    }

    super.finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    accountAuthenticatorResponse = this.getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
    if (accountAuthenticatorResponse != null) {
      accountAuthenticatorResponse.onRequestContinued();
    }

    disposable = EventBus.Holder.INSTANCE.observe(BundleEvent.class)
        .subscribe(new ActionConsumer(this), RxFunctions.ERROR_CONSUMER, RxFunctions.EMPTY_ACTION, RequestMax.INSTANCE);
    InjectorHolder.getInstance().updateLocale(this, CountryManager.getLanguage());
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    if (disposable != null) {
      disposable.dispose();
    }
  }
}
