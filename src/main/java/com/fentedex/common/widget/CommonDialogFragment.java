/*
 * A message dialog configured entirely by its arguments: STRING_TITLE, STRING_MSG, the button
 * texts STRING_OK and STRING_CANCEL (a button without text is left out), their listeners
 * ONOKCLICKLISTENER and ONCANCELCLICKLISTENER, canceledOnTouchOutside with the listener
 * CANCELEDONTOUCHOUTSIDE_LISTENER for a cancel, and ONDISMISSLISTENER. A button click only calls
 * its listener; the listeners close the dialog themselves.
 */
package com.fentedex.common.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.ui.NegativeButtonListener;
import app.ui.PositiveButtonListener;

public class CommonDialogFragment extends DialogFragment {
    public Builder.OnClickListener positiveListener;
    public Builder.OnClickListener negativeListener;
    public Builder.OnClickListener cancelListener;
    public Builder.OnClickListener dismissListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        positiveListener = args.getParcelable("ONOKCLICKLISTENER");
        negativeListener = args.getParcelable("ONCANCELCLICKLISTENER");
        cancelListener = args.getParcelable("CANCELEDONTOUCHOUTSIDE_LISTENER");
        dismissListener = args.getParcelable("ONDISMISSLISTENER");
        String ok = args.getString("STRING_OK");
        String cancel = args.getString("STRING_CANCEL");
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("STRING_TITLE"))
                .setMessage(args.getString("STRING_MSG"));
        if (!TextUtils.isEmpty(ok)) {
            builder.setPositiveButton(ok, null);
        }
        if (!TextUtils.isEmpty(cancel)) {
            builder.setNegativeButton(cancel, null);
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(args.getBoolean("canceledOnTouchOutside", true));
        // The buttons get their own click handling once they exist, which keeps AlertDialog from
        // closing the dialog on a click.
        dialog.setOnShowListener(shown -> {
            if (!TextUtils.isEmpty(ok)) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new PositiveButtonListener(this));
            }
            if (!TextUtils.isEmpty(cancel)) {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new NegativeButtonListener(this));
            }
        });
        return dialog;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onClick(dialog);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onClick(dialog);
        }
    }

    public static class Builder {

        /**
         * A listener that travels in the dialog's arguments. Only the instance itself is kept
         * there; one restored from a parcel does nothing.
         */
        public static class OnClickListener implements Parcelable {
            public static final Creator<OnClickListener> CREATOR = new Creator<OnClickListener>() {
                @Override
                public OnClickListener createFromParcel(Parcel source) {
                    return new OnClickListener();
                }

                @Override
                public OnClickListener[] newArray(int size) {
                    return new OnClickListener[size];
                }
            };

            public void onClick(DialogInterface dialog) {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
            }
        }
    }
}
