/*
 * Shows a confirmation dialog built from a Builder that the caller assigns to the public builder
 * field before show(). The Builder supplies the content view, the confirm text colour and the
 * button callbacks. onCreate inflates the layout, swaps in the custom view and makes each button
 * call the listener and then dismiss. show() makes the window background transparent after the
 * dialog appears.
 */
package app.download3;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galviza.britenex.R;

/**
 * @description download confirm dialog
 */
public final class ConfirmDialog extends AlertDialog {

    /**
     * Must be set before the dialog is first shown, since onCreate and both click handlers
     * dereference it without a null check.
     */
    public Builder builder;

    public ConfirmDialog(Context context) {
        super(context);
    }

    public final Builder getBuilder() {
        return this.builder;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_common_confirm_dialog);
        FrameLayout flContent = findViewById(R.id.fl_content);
        // Without a custom view, the children inflated into fl_content are left in place.
        if (getBuilder().view != null) {
            // set custom view
            flContent.removeAllViews();
            flContent.addView(getBuilder().view);
        }
        // set cancel info
        TextView cancel = findViewById(R.id.cancel);
        if (!TextUtils.isEmpty("")) {
            cancel.setText("");
        }
        // set confirm info
        TextView confirm = findViewById(R.id.confirm);
        if (!TextUtils.isEmpty("")) {
            confirm.setText("");
        }
        // -1 is the Builder default and leaves the layout's confirm colour as inflated.
        if (getBuilder().colorResId != -1) {
            confirm.setTextColor(getContext().getResources().getColor(getBuilder().colorResId));
        }
        // set listening
        cancel.setOnClickListener(view -> {
            // The listener is read at click time, so one assigned to the builder after onCreate
            // still takes effect; with a null listener the click only dismisses.
            ConfirmListener listener = getBuilder().listener;
            if (listener != null) {
                listener.onCancel();
            }
            super.dismiss();
        });
        confirm.setOnClickListener(view -> {
            ConfirmListener listener = getBuilder().listener;
            if (listener != null) {
                listener.onConfirm();
            }
            super.dismiss();
        });
        // Outside touches and the back key cannot close the dialog, so only the two buttons end
        // it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
        Window it = getWindow();
        if (it != null) {
            it.setBackgroundDrawableResource(R.color.transparent);
        }
    }

    public interface ConfirmListener {

        void onConfirm();

        void onCancel();
    }


    public static final class Builder {

        public int colorResId = -1;

        public View view;

        public ConfirmListener listener;
    }
}
