/*
 * Reacts to dialog dismissal through three shared instances whose mode picks the branch. Modes 0
 * and 1 (dismissIdle, dismissHold) return at once. Mode 2 (dismissCard) reads the static
 * MiniUserCardDialogFragment.flags into a local and then returns, and this method does nothing
 * else in any mode.
 */
package app.user2;

import android.content.DialogInterface;

import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment;

public final class MiniUserCardDismissListener implements DialogInterface.OnDismissListener {
    public static final MiniUserCardDismissListener dismissCard = new MiniUserCardDismissListener(2);
    public static final MiniUserCardDismissListener dismissHold = new MiniUserCardDismissListener(1);
    public static final MiniUserCardDismissListener dismissIdle = new MiniUserCardDismissListener(0);
    public final int mode;

    public MiniUserCardDismissListener(int i) {
        this.mode = i;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:
            case 1:
                return;
            default:
                {
                    int flags = MiniUserCardDialogFragment.NO_FLAG;
                    return;
                }
        }
    }
}
