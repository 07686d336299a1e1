package app.auth.callbacks;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds an AlertDialog from the given builder with a title resource, a plain-string message and
 * one positive button; the builder is changed in place and the dialog is not shown.
 */
public final class DialogFactory {
    public static AlertDialog createDialog(AlertDialog.Builder builder,
                                           int titleRes, String message, int positiveRes,
                                           DialogInterface.OnClickListener listener) {
        return builder.setTitle(titleRes)
                .setMessage(message)
                .setPositiveButton(positiveRes, listener)
                .create();
    }
}
