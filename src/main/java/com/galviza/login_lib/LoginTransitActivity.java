/*
 * A screen with no content of its own that runs the Facebook sign-in for LoginServiceImpl and
 * returns at once: RESULT_OK with the access token as "token", or RESULT_CANCELED, with the
 * error's message as "error" when the sign-in failed.
 */
package com.galviza.login_lib;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collections;

public final class LoginTransitActivity extends AppCompatActivity implements FacebookCallback<LoginResult> {
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, this);
        if (savedInstanceState == null) {
            LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("public_profile"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        setResult(RESULT_OK, new Intent().putExtra("token", loginResult.getAccessToken().getToken()));
        finish();
    }

    @Override
    public void onCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onError(FacebookException error) {
        setResult(RESULT_CANCELED, new Intent().putExtra("error", error.getMessage()));
        finish();
    }
}
