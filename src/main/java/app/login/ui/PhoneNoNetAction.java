/*
 * Runs when the phone login option is tapped with no network. It only logs the
 * "phone_click_no_net" event and returns Unit.
 */
package app.login.ui;

import com.galviza.login.act.LoginActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PhoneNoNetAction extends Lambda<Unit> implements Function0<Unit> {

    public final LoginActivity activity;

    public PhoneNoNetAction(LoginActivity loginActivity) {
        super(0);
        this.activity = loginActivity;
    }

    @Override
    public Unit invoke() {
        this.activity.reportEvent("phone_click_no_net");
        return Unit.INSTANCE;
    }
}
