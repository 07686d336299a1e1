/*
 * Provides two shared show listeners, LOG_INSTANCE and EMPTY_INSTANCE, which differ only in kind,
 * and both return from onShow without acting. LOG_INSTANCE is the show listener on the unblock
 * confirmation dialog.
 */
package app.userlink;

import android.content.DialogInterface;

import com.melnorix.user.ui.setting.UserLinkInfoViewHolder;

public final class SwitchShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public static final SwitchShowListener LOG_INSTANCE = new SwitchShowListener(0);
    public static final SwitchShowListener EMPTY_INSTANCE = new SwitchShowListener(1);

    public SwitchShowListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Both branches end with no effect on the dialog.
        switch (this.kind) {
            case 0:
                int defaultValue = UserLinkInfoViewHolder.DEFAULT_VALUE;
                return;
            default:
                return;
        }
    }
}
