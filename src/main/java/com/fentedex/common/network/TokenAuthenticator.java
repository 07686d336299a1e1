/*
 * Answers a 401 from the API by refreshing the signed-in account's access token once and repeating
 * the request with the new token as its Authorization header. Without an account, when the
 * refresh fails, or when the repeated request is refused too, the 401 stands.
 */
package com.fentedex.common.network;

import androidx.annotation.Nullable;

import com.fentedex.common.account.AccountHelper;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {

    @Nullable
    @Override
    public Request authenticate(@Nullable Route route, Response response) throws IOException {
        if (response.priorResponse() != null) {
            return null;
        }
        String token = AccountHelper.getInstance().refreshAccessToken2(response.request().header("Authorization"));
        return token == null ? null : response.request().newBuilder().header("Authorization", token).build();
    }
}
