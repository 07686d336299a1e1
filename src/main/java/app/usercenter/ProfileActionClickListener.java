/*
 * Handles two taps on a user profile: unfollowing, and viewing the avatar. The constructor's
 * argument order chooses the action. (fragment, info) sets 0 and (info, fragment) sets 1. Action 0
 * sends a report, locks the follow button, and builds a cancelable two-button confirm dialog by
 * hand from `CommonDialog.DialogParams`. The positive button gets a `ConfirmClickListener` for
 * this user, and the shared dismiss and no-op show listeners are attached. Action 1 opens a
 * full-screen photo dialog with the user's avatar URL, ignoring taps that come too fast.
 */
package app.usercenter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.callbacks2.ConfirmClickListener;
import app.util5.ClickUtils;
import com.melnorix.user.ui.UserCenterFragment;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.audiolive.common.dialog.PhotoDisPlayDialogFragment;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.framework.base.FwApp;
import com.galviza.britenex.R;

public final class ProfileActionClickListener implements View.OnClickListener {
    public final int action;
    public final UserCenterFragment fragment;
    public final UserInfo data;

    /**
     * Argument order alone tells this overload from the next one; swapping the arguments changes
     * which action runs.
     */
    public ProfileActionClickListener(UserCenterFragment userCenterFragment, UserInfo userInfo) {
        this.action = 0;
        this.fragment = userCenterFragment;
        this.data = userInfo;
    }

    public ProfileActionClickListener(UserInfo userInfo, UserCenterFragment userCenterFragment) {
        this.action = 1;
        this.data = userInfo;
        this.fragment = userCenterFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                UserCenterFragment userCenterFragment = this.fragment;
                UserInfo userInfo = this.data;
                int flags = UserCenterFragment.defaultFlags;
                new ReportBuilder().eventName("profile_folow").itemId("").refer("").actionParam("unfollow").label("").extra("").extra1("").extra2("").extra3("").send();
                // The follow button stays unclickable after this method returns, because nothing
                // here sets it back.
                userCenterFragment.getBottomBarBinding().followButton.setClickable(false);
                // The fragment must be attached: this context is dereferenced below for the cancel
                // text and is also the dialog's context.
                Context context = userCenterFragment.getContext();
                CommonDialog.DialogParams dialogParams = new CommonDialog.DialogParams();
                dialogParams.context = context;
                String title = FwApp.appContext.getResources().getString(R.string.user_unfollow);
                // A null resource string becomes "", so the dialog never receives a null title.
                // The same holds for the message and confirm text.
                dialogParams.title = title == null ? "" : title;
                dialogParams.cancelable = true;
                String message = FwApp.appContext.getResources().getString(R.string.user_unfollow_tips);
                dialogParams.message = message == null ? "" : message;
                dialogParams.orientation = 1;
                dialogParams.negativeText = context.getText(R.string.user_cancel);
                // The cancel button has no callback of its own; closing the dialog is left to the
                // dialog and its dismiss listener.
                dialogParams.negativeListener = null;
                String confirmText = FwApp.appContext.getResources().getString(R.string.user_confirm);
                confirmText = confirmText == null ? "" : confirmText;
                ConfirmClickListener confirmListener = new ConfirmClickListener(userInfo, userCenterFragment);
                dialogParams.positiveText = confirmText;
                dialogParams.positiveListener = confirmListener;
                dialogParams.onDismissListener = UserCenterDismissListener.instance;
                dialogParams.onShowListener = NoOpShowListener.INSTANCE;
                // The params are copied onto the dialog field by field instead of through a
                // builder. Any new param must also be applied here, or it has no effect.
                CommonDialog dialog = new CommonDialog(dialogParams.context, null);
                dialog.params = dialogParams;
                dialog.setCancelable(dialogParams.cancelable);
                // One flag controls both back-press cancel and cancel on touching outside; here
                // both are on.
                dialog.setCanceledOnTouchOutside(dialogParams.cancelable);
                dialog.setOnCancelListener(null);
                dialog.setOnDismissListener(dialogParams.onDismissListener);
                DialogInterface.OnShowListener showListener = dialogParams.onShowListener;
                // The null check matters only for other params; here the listener is always the
                // no-op instance.
                if (showListener != null) {
                    dialog.setOnShowListener(showListener);
                }
                dialog.show();
                return;
            }
        }
        // Only action 1 reaches this point, since action 0 returns inside the switch.
        UserInfo userInfo = this.data;
        Fragment fragment = this.fragment;
        int flags = UserCenterFragment.defaultFlags;
        // Fast repeat taps are dropped, so one tap burst opens at most one photo dialog.
        if (!ClickUtils.isFastClick()) {
            String headAvatar = userInfo.getHeadAvatar();
            PhotoDisPlayDialogFragment photoDisPlayDialogFragment = new PhotoDisPlayDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("photo_url", headAvatar);
            photoDisPlayDialogFragment.setArguments(bundle);
            // Style 0 is `DialogFragment.STYLE_NORMAL`, combined with the full-screen theme.
            photoDisPlayDialogFragment.setStyle(0, R.style.FullScreenDialogTheme);
            photoDisPlayDialogFragment.setCancelable(true);
            // Shown on the parent fragment manager under the tag "photoDisplay".
            photoDisPlayDialogFragment.show(fragment.getParentFragmentManager(), "photoDisplay");
        }
    }
}
