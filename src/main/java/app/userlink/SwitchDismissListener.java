/*
 * Provides two shared dismiss listeners, LOG_INSTANCE and EMPTY_INSTANCE, which differ only in
 * kind, and in both onDismiss returns without acting. UserLinkActionClickListener attaches
 * LOG_INSTANCE to its unblock confirmation dialog.
 */
package app.userlink;

import android.content.DialogInterface;

import com.melnorix.user.ui.setting.UserLinkInfoViewHolder;

public final class SwitchDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public static final SwitchDismissListener LOG_INSTANCE = new SwitchDismissListener(0);
    public static final SwitchDismissListener EMPTY_INSTANCE = new SwitchDismissListener(1);

    public SwitchDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Kind 0 and every other kind end the same way, with no action taken.
        switch (this.kind) {
            case 0:
                int defaultValue = UserLinkInfoViewHolder.DEFAULT_VALUE;
                return;
            default:
                return;
        }
    }
}
