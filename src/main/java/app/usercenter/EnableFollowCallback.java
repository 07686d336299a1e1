/*
 * Success callback for following a user, used by the follow action: it makes the follow button
 * clickable again after the request completes.
 */
package app.usercenter;

import com.melnorix.user.ui.UserCenterFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnableFollowCallback
extends Lambda
implements Function0 {
    public final UserCenterFragment fragment;

    public EnableFollowCallback(UserCenterFragment userCenterFragment) {
        super(0);
        this.fragment = userCenterFragment;
    }

    @Override
    public Object invoke() {
        UserCenterFragment userCenterFragment = this.fragment;
        int flags = UserCenterFragment.defaultFlags;
        // Releases the lock that `ProfileFollowChatClickListener` sets just before calling
        // `followUser`.
        userCenterFragment.getBottomBarBinding().followButton.setClickable(true);
        return Unit.INSTANCE;
    }
}
