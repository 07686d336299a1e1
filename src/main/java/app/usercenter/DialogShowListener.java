/*
 * A dialog show listener with two shared, eagerly built instances that differ only in `kind`. Both
 * kinds only read a static value when the dialog shows.
 */
package app.usercenter;

import android.content.DialogInterface;

import com.melnorix.user.ui.UserCenterFragment;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    /**
     * 0 selects the branch that returns inside the switch. Any other value falls out of the switch
     * to the read after it.
     */
    public final int kind;
    /**
     * Callers use these shared instances instead of building new ones. `zeroInstance` has kind 0
     * and `oneInstance` has kind 1.
     */
    public static final DialogShowListener zeroInstance;
    public static final DialogShowListener oneInstance;

    static {
        zeroInstance = new DialogShowListener(0);
        oneInstance = new DialogShowListener(1);
    }

    public DialogShowListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Each branch only reads a static field; the values are not used.
        switch (this.kind) {
            case 0: {
                int flags = UserCenterFragment.defaultFlags;
                return;
            }
            default:
        }
        int noFlag = MiniUserCardDialogFragment.NO_FLAG;
    }
}
