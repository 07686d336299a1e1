/*
 * Runs when the phone option is tapped and the network is available. It opens PhoneLoginActivity
 * from the login activity, passing 0 as the second argument.
 */
package app.login.ui;

import com.galviza.login.act.LoginActivity;
import com.galviza.login.act.PhoneLoginActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PhoneLoginAction extends Lambda<Unit> implements Function0<Unit> {

    public final LoginActivity activity;

    public PhoneLoginAction(LoginActivity loginActivity) {
        super(0);
        this.activity = loginActivity;
    }

    @Override
    public Unit invoke() {
        PhoneLoginActivity.COMPANION.start(this.activity, 0);
        return Unit.INSTANCE;
    }
}
