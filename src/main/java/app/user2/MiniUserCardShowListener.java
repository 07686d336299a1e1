/*
 * Reacts to a dialog being shown through three shared instances. Modes 0 and 1 (showIdle,
 * showHold) return immediately. Mode 2 (showCard) reads the static
 * MiniUserCardDialogFragment.flags into a local and returns, and this method takes no further
 * action in any mode.
 */
package app.user2;

import android.content.DialogInterface;

import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment;

public final class MiniUserCardShowListener implements DialogInterface.OnShowListener {
    public static final MiniUserCardShowListener showCard = new MiniUserCardShowListener(2);
    public static final MiniUserCardShowListener showHold = new MiniUserCardShowListener(1);
    public static final MiniUserCardShowListener showIdle = new MiniUserCardShowListener(0);
    public final int mode;

    public MiniUserCardShowListener(int i) {
        this.mode = i;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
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
