/*
 * A shared dismiss listener. On dismiss it only reads UserCenterFragment.defaultFlags and leaves
 * the dialog and the fragment unchanged.
 */
package app.usercenter;

import android.content.DialogInterface;

import com.melnorix.user.ui.UserCenterFragment;

public final class UserCenterDismissListener implements DialogInterface.OnDismissListener {
    /**
     * The listener holds no state, so a single instance can be reused for every dialog.
     */
    public static final UserCenterDismissListener instance = new UserCenterDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The read value is never used; reading the static field can only trigger class
        // initialization.
        int i = UserCenterFragment.defaultFlags;
    }
}
