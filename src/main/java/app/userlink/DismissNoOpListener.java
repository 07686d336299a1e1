/*
 * Supplies one shared, stateless dismiss listener whose onDismiss has no effect on the dialog or
 * on any other state.
 */
package app.userlink;

import android.content.DialogInterface;

import com.melnorix.user.ui.setting.UserLinkInfoViewHolder;

public final class DismissNoOpListener implements DialogInterface.OnDismissListener {
    public static final DismissNoOpListener INSTANCE = new DismissNoOpListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int defaultValue = UserLinkInfoViewHolder.DEFAULT_VALUE;
    }
}
