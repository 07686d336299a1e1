/*
 * Click handler for the exit-room dialog. Mode 0 forwards the click to the dialog's ExitListener,
 * and every other mode only dismisses the dialog.
 */
package app.observer;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.galviza.func.lantaren.ui.room.fragment.ExitRoomDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ExitDialogClickListener implements View.OnClickListener {

    public final int mode;
    public final ExitRoomDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                ExitRoomDialogFragment exitRoomDialogFragment = this.fragment;
                int i = ExitRoomDialogFragment.NO_ACTION;
                Intrinsics.checkNotNullParameter(exitRoomDialogFragment, "this$0");
                ExitRoomDialogFragment.ExitListener exitListener = exitRoomDialogFragment.listener;
                // With no listener set the click does nothing; with one, onExit runs and this
                // branch does not dismiss the dialog itself.
                if (exitListener != null) {
                    exitListener.onExit();
                    return;
                }
                return;
            }
            default: {
                // Typed as DialogFragment only to call dismiss.
                DialogFragment exitRoomDialogFragment2 = this.fragment;
                int i2 = ExitRoomDialogFragment.NO_ACTION;
                Intrinsics.checkNotNullParameter(exitRoomDialogFragment2, "this$0");
                exitRoomDialogFragment2.dismiss();
                return;
            }
        }
    }

    public ExitDialogClickListener(ExitRoomDialogFragment exitRoomDialogFragment, int i) {
        mode = i;
        fragment = exitRoomDialogFragment;
    }
}
