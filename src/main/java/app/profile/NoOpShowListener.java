/*
 * Show listener that does nothing for either `type`. The two shared instances differ only in that
 * value. `MiniCardItemClickListener` attaches `zeroInstance` to its remove-from-seat confirmation
 * dialog.
 */
package app.profile;

import android.content.DialogInterface;

import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment;

public final class NoOpShowListener
implements DialogInterface.OnShowListener {
    public static final NoOpShowListener zeroInstance;
    public static final NoOpShowListener oneInstance;
    /**
     * Selects the branch, and neither branch has any effect.
     */
    public final int type;

    public NoOpShowListener(int type) {
        this.type = type;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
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
        zeroInstance = new NoOpShowListener(0);
        oneInstance = new NoOpShowListener(1);
    }
}
