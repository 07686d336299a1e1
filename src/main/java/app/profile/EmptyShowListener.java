/*
 * Show listener with no effect, shared as `INSTANCE`. `MiniCardItemClickListener` attaches it to
 * the unban confirmation dialog.
 */
package app.profile;

import android.content.DialogInterface;

import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment;

public final class EmptyShowListener
implements DialogInterface.OnShowListener {
    public static final EmptyShowListener INSTANCE = new EmptyShowListener();

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int n = MiniUserCardDialogFragment.NO_FLAG;
    }
}
