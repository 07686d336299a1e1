/*
 * Failure callback for sending a message. It takes an integer argument, ignores its value, and
 * only makes the friend button clickable again.
 */
package app.usercenter;

import com.melnorix.user.ui.UserCenterFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReEnableCallback
extends Lambda
implements Function1 {
    public final UserCenterFragment fragment;

    public ReEnableCallback(UserCenterFragment userCenterFragment) {
        super(1);
        this.fragment = userCenterFragment;
    }

    @Override
    public Object invoke(Object value) {
        // Any `Number` is accepted and narrowed to int before the typed overload runs.
        this.invoke(((Number)value).intValue());
        return Unit.INSTANCE;
    }

    public void invoke(int value) {
        UserCenterFragment userCenterFragment = this.fragment;
        int flags = UserCenterFragment.defaultFlags;
        userCenterFragment.getBottomBarBinding().friendButton.setClickable(true);
    }
}
