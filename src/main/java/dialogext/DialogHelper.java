/*
 * The part of a CommonDialog's set-up that its builder does after the params are attached:
 * touching outside cancels it as the back key does, and the given cancel listener (or none) is
 * set.
 */
package dialogext;

import android.app.Dialog;
import android.content.DialogInterface;

import com.galviza.audiolive.common.dialog.CommonDialog;

public final class DialogHelper {
    private DialogHelper() {
    }

    public static void setup(Dialog dialog, boolean cancelable, CommonDialog.DialogParams params,
                             DialogInterface.OnCancelListener cancelListener) {
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnCancelListener(cancelListener);
    }
}
