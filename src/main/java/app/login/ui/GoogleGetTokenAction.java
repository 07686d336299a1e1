/*
 * Starts the Google token request. It logs "google_getToken" and stamps the activity's startTime.
 * It then asks the LoginService held by the activity for a token with login kind 1, sending the
 * result to GoogleTokenResultCallback.
 */
package app.login.ui;

import com.galviza.audiolive.common.service.LoginService;
import com.galviza.login.act.LoginActivity;

import app.bridge.LoginTypes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class GoogleGetTokenAction extends Lambda<Unit> implements Function0<Unit> {

    public final LoginActivity activity;

    public GoogleGetTokenAction(LoginActivity loginActivity) {
        super(0);
        this.activity = loginActivity;
    }

    @Override
    public Unit invoke() {
        this.activity.reportEvent("google_getToken");
        // startTime must be set before login, because the result callback subtracts it to
        // report how long the token took.
        this.activity.startTime = System.currentTimeMillis();
        LoginService loginService = (LoginService) this.activity.loginService.getValue();
        LoginActivity loginActivity = this.activity;
        int loginType = LoginTypes.DEFAULT;
        loginService.login(loginActivity, 1, new GoogleTokenResultCallback(loginActivity));
        return Unit.INSTANCE;
    }
}
