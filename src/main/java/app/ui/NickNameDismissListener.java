/*
 * Dismiss listener that NickNameDialog attaches in its constructor; onDismiss does nothing, so
 * closing the dialog triggers no extra work.
 */
package app.ui;

import android.content.DialogInterface;

public class NickNameDismissListener implements DialogInterface.OnDismissListener {
    public final NickNameDialog dialog;
    public NickNameDismissListener(NickNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Nothing to do on dismiss.
    }
}
