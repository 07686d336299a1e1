/*
 * A no-argument callback that makes the user-center bottom-bar action button clickable again when
 * it is invoked.
 */
package app.usercenter;

import com.melnorix.user.ui.UserCenterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserCenterClickableEnabler extends Lambda implements Function0 {
    public final UserCenterFragment fragment;

    public UserCenterClickableEnabler(UserCenterFragment arg1) {
        super(0);
        this.fragment = arg1;
    }

    @Override
    public Object invoke() {
        UserCenterFragment fragment = this.fragment;
        int i = UserCenterFragment.defaultFlags;
        // Only the clickable flag is changed, so the button's enabled state and listeners stay as
        // they were.
        fragment.getBottomBarBinding().actionButton.setClickable(true);
        // It returns the shared Unit singleton because Function0 needs a result, even though the
        // caller only wants the side effect.
        return Unit.INSTANCE;
    }
}
