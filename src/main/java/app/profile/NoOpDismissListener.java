/*
 * Dismiss listener that does nothing for either `type`. The two shared instances differ only in
 * that value. `MiniCardItemClickListener` attaches `zeroInstance` to its remove-from-seat
 * confirmation dialog.
 */
package app.profile;

import android.content.DialogInterface;

import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment;

public final class NoOpDismissListener
implements DialogInterface.OnDismissListener {
    public static final NoOpDismissListener zeroInstance;
    public static final NoOpDismissListener oneInstance;
    /**
     * Selects the branch, and both branches return without acting.
     */
    public final int type;

    public NoOpDismissListener(int type) {
        this.type = type;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0: {
                int n = MiniUserCardDialogFragment.NO_FLAG;
                return;
            }
            default: {
                return;
            }
        }
    }

    static {
        zeroInstance = new NoOpDismissListener(0);
        oneInstance = new NoOpDismissListener(1);
    }
}
