/*
 * Provides two shared dismiss listeners, one for each of two dialog owners, chosen by kind. On
 * dismiss each one only reads a static value from its owner class and leaves the dialog unchanged.
 */
package app.usercenter;

import android.content.DialogInterface;

import com.melnorix.user.ui.UserCenterFragment;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment;

public final class UserCardDismissListener implements DialogInterface.OnDismissListener {

    /**
     * 0 reads UserCenterFragment.defaultFlags; any other value reads
     * MiniUserCardDialogFragment.NO_FLAG.
     */
    public final int kind;

    public UserCardDismissListener(int kind) {
        this.kind = kind;
    }

    /**
     * These instances are built once when the class is loaded and are meant to be shared.
     */
    public static final UserCardDismissListener userCenter = new UserCardDismissListener(0);
    public static final UserCardDismissListener miniUserCard = new UserCardDismissListener(1);

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch(kind) {
            case 0:
                // The value is read and then dropped, so the only possible effect is initializing
                // the owner class.
                int i = UserCenterFragment.defaultFlags;
                return;
            default:
                int j = MiniUserCardDialogFragment.NO_FLAG;
        }
    }
}
