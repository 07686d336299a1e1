/*
 * Dismiss listener with no effect, shared as `INSTANCE`. `MiniCardItemClickListener` attaches it
 * to the unban confirmation dialog.
 */
package app.profile;

import android.content.DialogInterface;

import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment;

public final class EmptyDismissListener
implements DialogInterface.OnDismissListener {
    public static final EmptyDismissListener INSTANCE = new EmptyDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int n = MiniUserCardDialogFragment.NO_FLAG;
    }
}
