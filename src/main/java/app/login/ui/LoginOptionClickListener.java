/*
 * Serves two login buttons from one click listener class, chosen by type: 0 is the Facebook option
 * and any other value is the phone option. Each branch first logs a click event. It then asks the
 * activity to check the network, passing one callback for the offline case and one action for the
 * online case.
 */
package app.login.ui;

import android.view.View;

import com.galviza.login.act.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginOptionClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public final int type;

    public LoginOptionClickListener(LoginActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every value other than 0 falls through to the phone branch.
        switch (this.type) {
            case 0:
                LoginActivity this$0 = this.activity;
                int i = LoginActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.reportEvent("fb_click");
                this$0.checkNetwork(new FacebookNoNetCallback(this$0), new FacebookGetTokenAction(this$0));
                return;
            default:
                LoginActivity this$02 = this.activity;
                int i2 = LoginActivity.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.reportEvent("phone_click");
                this$02.checkNetwork(new PhoneNoNetAction(this$02), new PhoneLoginAction(this$02));
                return;
        }
    }
}
