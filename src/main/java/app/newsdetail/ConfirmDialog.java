/*
 * Two-button dialog built from more_dialog_simple that reports the user's choice through an
 * optional ConfirmListener and then closes. The title and button texts come from resource ids set
 * on the public fields. onCreate wires both buttons to this dialog's onClick and applies those
 * ids, and onStart sizes the window.
 */
package app.newsdetail;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.galviza.britenex.R;

import display.DensityUtils;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    /**
     * These ids are read only in onCreate, so they must be set before the dialog is first shown; 0
     * keeps the layout's own text.
     */
    public @StringRes
    int titleRes;
    public @StringRes
    int confirmRes;
    public @StringRes
    int cancelRes;
    public TextView titleView;
    public TextView confirmButton;
    public TextView cancelButton;
    public ConfirmListener listener;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss the dialog whether or not a listener is set; clicks on any other id
        // do nothing.
        int id = v.getId();
        if (id == R.id.cancel) {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        } else if (id == R.id.confirm) {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.more_dialog_simple);
        titleView = findViewById(com.appsflyer.R.id.title);
        confirmButton = findViewById(R.id.confirm);
        cancelButton = findViewById(R.id.cancel);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        if (titleRes != 0) titleView.setText(titleRes);
        if (confirmRes != 0) confirmButton.setText(confirmRes);
        if (cancelRes != 0) cancelButton.setText(cancelRes);
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = this.getWindow();
        if (window != null) {
            // A color of 0 is fully transparent, so only the layout's own content is drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
            // The width is 77% of the screen width truncated to int, so 1080 px gives 831; the
            // height wraps the content.
            window.setLayout(
                    (int) (DensityUtils.getScreenWidth(this.getContext()) * 0.77f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
