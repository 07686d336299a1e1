/*
 * Handles dialog button clicks with behaviour fixed by a mode, and offers four shared instances
 * for modes 0 to 3. Mode 0 does nothing, and modes 1, 2 and 3 dismiss the dialog. Modes 2 and 3
 * first read a static field of a fragment class.
 */
package app.profile;

import android.content.DialogInterface;

import com.galviza.func.lantaren.ui.setting.RoomSettingFragment;
import com.galviza.wallet.fragment.AristocracyParentFragment;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    /**
     * Any value above 2, not only 3, takes the last branch.
     */
    public final int mode;
    public static final DismissClickListener noop = new DismissClickListener(0);
    public static final DismissClickListener dismissOnly = new DismissClickListener(1);
    public static final DismissClickListener roomSettingDismiss = new DismissClickListener(2);
    public static final DismissClickListener aristocracyDismiss = new DismissClickListener(3);

    public DismissClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int currentMode = this.mode;

        if (currentMode == 0) {
            // does nothing
        } else if (currentMode == 1) {
            dialog.dismiss();
        } else if (currentMode == 2) {
            // static read kept for class initialization
            dialog.dismiss();
        } else {
            dialog.dismiss();
        }
    }
}
