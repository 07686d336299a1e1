/*
 * Dismisses the room recommendation dialog it was built with when the view is clicked. The mode
 * chosen at construction picks a branch, but both branches do the same thing: check that the
 * dialog is non-null, then call dismiss.
 */
package app.dialogs;

import android.view.View;

import com.galviza.audiolive.common.dialog.RoomRecommendDialog;

import kotlin.jvm.internal.Intrinsics;

public final class RoomRecommendDismissListener implements View.OnClickListener {

    /**
     * Mode 0 takes the first branch, and any other value takes the else branch, which behaves the
     * same way.
     */
    public final int mode;
    public final RoomRecommendDialog dialog;

    public RoomRecommendDismissListener(RoomRecommendDialog outer, int mode) {
        this.mode = mode;
        dialog = outer;
    }

    @Override
    public void onClick(View v) {
        int currentMode = this.mode;

        if (currentMode == 0) {
            RoomRecommendDialog dlg = dialog;
            // static read kept for class initialization
            // Throws if the dialog reference is null, before dismiss is attempted.
            Intrinsics.checkNotNullParameter(dlg, "this$0");
            dlg.dismiss();
        } else {
            RoomRecommendDialog dlg2 = dialog;
            Intrinsics.checkNotNullParameter(dlg2, "this$0");
            dlg2.dismiss();
        }
    }
}
