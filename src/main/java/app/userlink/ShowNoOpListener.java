/*
 * Supplies one shared, stateless show listener whose onShow leaves the dialog and all other state
 * unchanged when the dialog appears.
 */
package app.userlink;

import android.content.DialogInterface;

import com.melnorix.user.ui.setting.UserLinkInfoViewHolder;

public final class ShowNoOpListener implements DialogInterface.OnShowListener {
    public static final ShowNoOpListener INSTANCE = new ShowNoOpListener();

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int defaultValue = UserLinkInfoViewHolder.DEFAULT_VALUE;
    }
}
