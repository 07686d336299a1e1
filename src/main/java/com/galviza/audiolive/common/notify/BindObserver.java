/*
 * Handles the bind-device response. On success it stores the X-Ip-Country response header in
 * CountryCodeHelper and in the "sp_init" preferences, recomputes the country info, and logs a
 * "Bind" Analytics event with success 1. On error it logs the same event with success 0.
 */
package com.galviza.audiolive.common.notify;

import android.os.Bundle;

import app.gameconfig.CountryCodeHelper;
import app.support.SharedPrefsHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galviza.framework.base.FwApp;
import mr.v_2;
import okhttp3.ResponseBody;
import or.c_2;
import retrofit2.Response;

public final class BindObserver implements v_2 {
    @Override
    public void onError(Throwable th) {
        Bundle bundle = new Bundle();
        bundle.putInt("success", 0);
        FirebaseAnalytics.getInstance(FwApp.appContext).logEvent("Bind", bundle);
    }

    @Override
    public void onNext(Object obj) {
        // Unchecked cast: it relies on bindDevice emitting Response<ResponseBody>.
        Response<ResponseBody> response = (Response<ResponseBody>) obj;

        // If the header is missing, null is stored in both places before updateCountryInfo runs.
        String str = response.headers().get("X-Ip-Country");
        CountryCodeHelper.ipCountryCode = str;
        SharedPrefsHelper.getInstance("sp_init").putString("ipCountryCode", str, false);
        CountryCodeHelper.updateCountryInfo();

        // 记录绑定上报
        Bundle bundle = new Bundle();
        bundle.putInt("success", 1);
        FirebaseAnalytics.getInstance(FwApp.appContext).logEvent("Bind", bundle);
    }

    @Override
    public void onSubscribe(c_2 disposable) {
    }

    @Override
    public void onComplete() {
    }
}
