/*
 * Sets outside-touch cancelling and the cancel listener on a CommonDialog.
 */
package app.assetpack;

import android.content.DialogInterface;

import com.galviza.audiolive.common.dialog.CommonDialog;

import java.util.Objects;

public final class DialogUtils {
    public static void configureDialog(CommonDialog commonDialog, boolean cancelOnTouchOutside, CommonDialog.DialogParams params, DialogInterface.OnCancelListener cancelListener) {
        commonDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        // A null params throws here, after the touch flag is applied but before the listener is
        // set.
        Objects.requireNonNull(params);
        commonDialog.setOnCancelListener(cancelListener);
    }
}
