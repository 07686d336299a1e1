/*
 * Handles clicks on a LiveVersionDialog's views, with type chosen by the caller at construction.
 * Type 0 only dismisses the dialog. Every other type dismisses it and then, when the dialog has
 * params holding a cancelListener, forwards the click to that listener with the dialog and the
 * clicked view's id.
 */
package app.input.click;

import android.content.DialogInterface;
import android.view.View;

import com.galviza.func.lantaren.ui.widget.LiveVersionDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final LiveVersionDialog dialog;

    public DialogClickListener(LiveVersionDialog liveVersionDialog, int type) {
        this.type = type;
        this.dialog = liveVersionDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                LiveVersionDialog this$0 = this.dialog;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismiss();
                return;
            default:
                LiveVersionDialog this$02 = this.dialog;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.dismiss();
                // The dismissal happens before the listener runs, so the listener sees a dismissed
                // dialog; a null params or listener leaves the dismissal as the only effect.
                LiveVersionDialog.Params params = this$02.params;
                if (params != null) {
                    DialogInterface.OnClickListener onClickListener = params.cancelListener;
                    if (onClickListener != null) {
                        onClickListener.onClick(this$02, view.getId());
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
