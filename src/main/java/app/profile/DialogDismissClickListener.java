/*
 * Button listener whose only effect is to close the dialog it is attached to. Two shared instances
 * cover the two `type` values. Type 1 first requires the dialog argument to be non-null, and type
 * 0 dismisses it directly.
 */
package app.profile;

import android.content.DialogInterface;

import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissClickListener
implements DialogInterface.OnClickListener {
    /**
     * Type 0 instance: it calls `dismiss` with no further check.
     */
    public static final DialogDismissClickListener dismissOnly;
    /**
     * Type 1 instance: it throws if the dialog argument is null, then dismisses. Despite its name,
     * it does nothing further.
     */
    public static final DialogDismissClickListener dismissAndNotify;
    public final int type;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.type) {
            case 0: {
                int flag = MiniUserCardDialogFragment.NO_FLAG;
                dialogInterface.dismiss();
                return;
            }
            default: {
                LantaRenActivity.Companion companion = LantaRenActivity.Companion;
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                return;
            }
        }
    }

    public DialogDismissClickListener(int type) {
        this.type = type;
    }

    static {
        dismissOnly = new DialogDismissClickListener(0);
        dismissAndNotify = new DialogDismissClickListener(1);
    }
}
