/*
 * A second no-argument callback with the same effect: each call makes the user-center bottom-bar
 * action button clickable again.
 */
package app.usercenter;

import com.melnorix.user.ui.UserCenterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserCenterClickableEnablerAlt extends Lambda implements Function0 {
    public final UserCenterFragment fragment;

    public UserCenterClickableEnablerAlt(UserCenterFragment arg1) {
        super(0);
        this.fragment = arg1;
    }

    @Override
    public Object invoke() {
        UserCenterFragment fragment = this.fragment;
        int i = UserCenterFragment.defaultFlags;
        // Only clickability changes here; the enabled state and any click listener on the button
        // stay as they were.
        fragment.getBottomBarBinding().actionButton.setClickable(true);
        return Unit.INSTANCE;
    }
}
