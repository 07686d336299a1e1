/*
 * Adds the same identity headers to every outgoing OkHttp request: country, language, app version,
 * package, device, account and network type. It reads shared static and singleton state at call
 * time, so each request carries the values current at that moment. It adds an Authorization header
 * only when a token exists. In the "more app" mode it also adds the user id, first restoring the
 * login state if that id is not yet loaded.
 */
package com.galviza.audiolive.common.network;

import android.os.Build;
import android.text.TextUtils;

import app.bundle.AppUtils;
import app.gameconfig.CountryCodeHelper;
import app.support.AppInfo;
import app.user.UserInfoService;
import app.util5.AppLanguage;
import com.galviza.audiolive.common.utils.ConnectivityMonitor;
import com.galviza.framework.base.FwApp;
import deviceid.DeviceIdManager;
import login3.TouristLogin;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 全局header拦截器
 *
 */
public final class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        // Country fallback order: userCountry, then country, then networkCountry when the result
        // so far is empty. For example, with userCountry null and country "", the empty value
        // leads to networkCountry being used. With userCountry "", country is skipped and
        // networkCountry is used directly.
        String countryCode = CountryCodeHelper.userCountry;
        if (countryCode == null) {
            countryCode = CountryCodeHelper.country;
            if (countryCode == null) {
                countryCode = "";
            }
        }
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = CountryCodeHelper.networkCountry;
            if (countryCode == null) {
                countryCode = "";
            }
        }

        // OkHttp's addHeader appends a value and does not replace an existing header of the same
        // name.
        builder.addHeader("country", countryCode)
            .addHeader("language", AppLanguage.instance.getLanguage2())
            .addHeader("mcc", String.valueOf(CountryCodeHelper.mcc))
            .addHeader("appVersionName", AppInfo.getVersionName(FwApp.appContext))
            .addHeader("appVersionCode", String.valueOf(AppInfo.getVersionCode(FwApp.appContext)))
            .addHeader("apiLevel", "5")
            .addHeader("packageName", FwApp.appContext.getPackageName())
            .addHeader("packageChannel", AppUtils.getChannel())
            .addHeader("curPackageChannel", "googleplay")
            .addHeader("appPlatform", "1");

        // 用户token
        String token = UserInfoService.INSTANCE.getToken();
        // Without a token, no Authorization header is sent, so the request goes out
        // unauthenticated.
        if (token != null) {
            builder.addHeader("Authorization", token);
        }

        // 用户id
        if (TouristLogin.isMoreApp()) {
            // Restores the persisted login state when the live user id is still empty, so that
            // early requests can still carry the userId header.
            if (UserInfoService.INSTANCE.getUserIdLiveData().getValue() == null) {
                UserInfoService.INSTANCE.restoreLoginState();
            }
            String userId = UserInfoService.INSTANCE.getUserIdLiveData().getValue();
            if (userId != null) {
                builder.addHeader("userId", userId);
            }
        }

        // 设备id
        String installationId = DeviceIdManager.INSTANCE.getInstallationId();
        // A null installation id becomes an empty deviceId header, so the header is always
        // present.
        if (installationId == null) {
            installationId = "";
        }
        builder.addHeader("deviceId", installationId)
            .addHeader("brand", Build.BRAND)
            .addHeader("area", TouristLogin.useAccountCenter ? "NorthAfrica" : "BlackAfrica")
            .addHeader("model", Build.MODEL)
            .addHeader("sdkInt", String.valueOf(Build.VERSION.SDK_INT))
            .addHeader("netQuality", "")
            .addHeader("netType", ConnectivityMonitor.getInstance().networkName)
            .addHeader("Content-Type", "application/json");


        Request newRequest = builder.build();
        Response response = chain.proceed(newRequest);

        return response;
    }


}
