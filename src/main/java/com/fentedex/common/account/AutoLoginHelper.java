/*
 * Turns a server-issued automatic login into a local sign-in. autoLogin returns at once when
 * AccountHelper already holds an account. Otherwise it enqueues ApiService.automaticLogin through
 * Retrofit, reads the token and user fields from the JSON data and passes them to
 * AccountHelper.performLogin on the activity that AccountManagerHolder reports as current. Each
 * request path ends in one LoginCallback call: onSuccess after performLogin, or onFailed on
 * transport error, a bad body, an unaccepted bizCode, missing tokens or no usable activity.
 */
package com.fentedex.common.account;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.network.ApiService;
import com.google.gson.JsonObject;

import app.dispatch.ApiFactory;

import app.util9.AccountManagerHolder;
import app.util9.JsonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AutoLoginHelper {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Reports success at once when an account already exists; otherwise asks the server for an
     * automatic login and signs in on the current activity.
     */
    public static void autoLogin(final LoginCallback callback) {
        if (AccountHelper.getInstance().getAccount() != null) {
            callback.onSuccess();
            return;
        }
        ApiFactory.getService(ApiService.class)
                .automaticLogin()
                .enqueue(new Callback<BaseResponse<JsonObject>>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseResponse<JsonObject>> call, @NonNull Response<BaseResponse<JsonObject>> response) {
                        // Retrofit delivers non-2xx statuses here rather than to onFailure, so an
                        // error status or a null body or data counts as failure before any field
                        // is read.
                        if (!response.isSuccessful() || response.body() == null || response.body().data == null) {
                            if (callback != null) callback.onFailed();
                            return;
                        }
                        BaseResponse<JsonObject> body = response.body();
                        // response summary is built but not written anywhere
                        new StringBuilder("response=").append(body.bizCode).append(" ").append(body.data);
                        // Only bizCode 10000 and 11610 lead to a sign-in; any other code goes to
                        // onFailed even when data is present.
                        if (body.bizCode == 10000 || body.bizCode == 11610) {
                            String accessToken = JsonUtils.getString(body.data, "accessToken");
                            String refreshToken = JsonUtils.getString(body.data, "refreshToken");
                            String userId = JsonUtils.getString(body.data, "userId");
                            String nickName = JsonUtils.getString(body.data, "nickname");
                            String ttUserId = JsonUtils.getString(body.data, "ttUserId");
                            // nickname and ttUserId may be empty, but all three of accessToken,
                            // refreshToken and userId are required; a response with accessToken
                            // but no refreshToken fails.
                            if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(refreshToken) && !TextUtils.isEmpty(userId)) {
                                // The activity is looked up when the response arrives, not when
                                // the call starts, because performLogin needs one that is still
                                // alive.
                                Activity activity = AccountManagerHolder.get(BaseApp.getAppContext2()).getCurrentActivity();
                                if (activity == null || activity.isFinishing()) {
                                    if (callback != null) callback.onFailed();
                                    return;
                                } else {
                                    // userId fills both the second and the fifth arguments, and
                                    // the trailing null, false and true are the same on every
                                    // automatic login.
                                    AccountHelper.getInstance().performLogin(activity, userId, accessToken, refreshToken, userId, nickName, ttUserId, null, false, true);
                                    if (callback != null) callback.onSuccess();
                                }
                            } else {
                                if (callback != null) callback.onFailed();
                            }

                        } else {
                            if (callback != null) callback.onFailed();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseResponse<JsonObject>> call, @NonNull Throwable t) {
                        // Network errors, and exceptions thrown while converting the body, arrive
                        // here.
                        if (callback != null) callback.onFailed();
                    }
                });
    }

    /**
     * onSuccess may run synchronously on the caller's thread when an account already exists; every
     * other result arrives later from the Retrofit callback.
     */
    public interface LoginCallback {
        void onSuccess();

        void onFailed();
    }

}
