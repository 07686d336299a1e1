/*
 * Success callback for sending a message to a user: it makes the friend button clickable again and
 * shows a "sent successfully" toast.
 */
package app.usercenter;

import app.util5.ToastUtils;
import com.melnorix.user.ui.UserCenterFragment;
import com.galviza.britenex.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SendSuccessCallback
extends Lambda
implements Function0 {
    public final UserCenterFragment fragment;

    public SendSuccessCallback(UserCenterFragment userCenterFragment) {
        super(0);
        this.fragment = userCenterFragment;
    }

    @Override
    public Object invoke() {
        UserCenterFragment userCenterFragment = this.fragment;
        int flags = UserCenterFragment.defaultFlags;
        // Undoes the lock that `SendMessageAction` sets before the request.
        userCenterFragment.getBottomBarBinding().friendButton.setClickable(true);
        ToastUtils.showToastRes(R.string.toast_sent_successfully);
        return Unit.INSTANCE;
    }
}
