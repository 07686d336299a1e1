/*
 * Error callback for following a user: it makes the follow button clickable again, so a failed
 * follow can be retried.
 */
package app.usercenter;

import com.melnorix.user.ui.UserCenterFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FollowErrorCallback
extends Lambda
implements Function0 {
    public final UserCenterFragment fragment;

    public FollowErrorCallback(UserCenterFragment userCenterFragment) {
        super(0);
        this.fragment = userCenterFragment;
    }

    @Override
    public Object invoke() {
        UserCenterFragment userCenterFragment = this.fragment;
        int flags = UserCenterFragment.defaultFlags;
        // Same effect as the success callback. The button is always released whichever way the
        // request ends.
        userCenterFragment.getBottomBarBinding().followButton.setClickable(true);
        return Unit.INSTANCE;
    }
}
