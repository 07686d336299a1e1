/*
 * Success callback for unfriending: it makes the friend button clickable again and shows the
 * "unfriended" message as a toast.
 */
package app.usercenter;

import app.util5.ToastUtils;
import com.melnorix.user.ui.UserCenterFragment;
import com.galviza.framework.base.FwApp;
import com.galviza.britenex.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnfriendedCallback
extends Lambda
implements Function0 {
    public final UserCenterFragment fragment;

    public UnfriendedCallback(UserCenterFragment userCenterFragment) {
        super(0);
        this.fragment = userCenterFragment;
    }

    @Override
    public Object invoke() {
        UserCenterFragment userCenterFragment = this.fragment;
        int flags = UserCenterFragment.defaultFlags;
        userCenterFragment.getBottomBarBinding().friendButton.setClickable(true);
        String text = FwApp.appContext.getResources().getString(R.string.user_unfriended);
        // A null resource string becomes "", so `showToastText` never receives null.
        if (text == null) {
            text = "";
        }
        ToastUtils.showToastText(text);
        return Unit.INSTANCE;
    }
}
