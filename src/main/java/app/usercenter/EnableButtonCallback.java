/*
 * Failure callback for unfriending: it only makes the friend button clickable again, without any
 * toast.
 */
package app.usercenter;

import com.melnorix.user.ui.UserCenterFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnableButtonCallback
extends Lambda
implements Function0 {
    public final UserCenterFragment fragment;

    public EnableButtonCallback(UserCenterFragment userCenterFragment) {
        super(0);
        this.fragment = userCenterFragment;
    }

    @Override
    public Object invoke() {
        UserCenterFragment userCenterFragment = this.fragment;
        int flags = UserCenterFragment.defaultFlags;
        // Releases the lock that `ProfileFollowChatClickListener` sets before calling `unFriend`.
        userCenterFragment.getBottomBarBinding().friendButton.setClickable(true);
        return Unit.INSTANCE;
    }
}
