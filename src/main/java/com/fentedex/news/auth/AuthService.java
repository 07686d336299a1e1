/*
 * Exposes AccountAuthenticator to the Android account manager: onCreate creates it and onBind
 * returns its binder, which relies on onCreate running first.
 */
package com.fentedex.news.auth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class AuthService extends Service {
    public AccountAuthenticator authenticator;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return this.authenticator.getIBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.authenticator = new AccountAuthenticator(this);
    }
}
