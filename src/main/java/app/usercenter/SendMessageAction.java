/*
 * Sends a text message to the profile's user, arriving as a Kotlin one-argument function. It locks
 * the friend button, then calls `UserInfoService` with the user id, the message and a pair of
 * callbacks. Both callbacks unlock the button.
 */
package app.usercenter;

import app.user.UserInfoService;
import com.melnorix.user.ui.UserCenterFragment;
import com.galviza.audiolive.common.data.UserInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SendMessageAction
extends Lambda<Unit>
implements Function1<String, Unit> {
    public final UserInfo info;
    public final UserCenterFragment fragment;

    public SendMessageAction(UserCenterFragment userCenterFragment, UserInfo userInfo) {
        super(1);
        this.fragment = userCenterFragment;
        this.info = userInfo;
    }

    @Override
    public Unit invoke(String message) {
        UserCenterFragment userCenterFragment = this.fragment;
        int flags = UserCenterFragment.defaultFlags;
        // Keeps the button from firing a second send while this one is pending.
        userCenterFragment.getBottomBarBinding().friendButton.setClickable(false);
        UserInfoService.INSTANCE.loginWithToken(this.info.getUserId(), message, new SendSuccessCallback(this.fragment), new ReEnableCallback(this.fragment), false);
        return Unit.INSTANCE;
    }
}
