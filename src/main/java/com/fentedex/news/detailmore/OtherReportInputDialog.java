/*
 * A dialog form of the free-text report input. It is a full-width window pinned to the bottom,
 * with back, send, edit and counter views. An InputShowListener runs when the dialog is shown and
 * a FocusRunnable runs after pause; both receive this instance. The keyboard is hidden on dismiss.
 * Sending checks for empty text and shows a toast. The character counter uses the same 260/280
 * thresholds as OtherDialogFragment, with a colour taken from resources.
 */
package com.fentedex.news.detailmore;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.fentedex.common.widget.ProgressButton;
import com.galviza.britenex.R;

import app.util4.KeyboardUtils;
import app.ui.CustomToast;

import moredialog.FocusRunnable;
import moredialog.InputShowListener;

public class OtherReportInputDialog extends DialogFragment implements View.OnClickListener,
        TextWatcher {

    /**
     * All assigned in onCreateDialog; onPause, onDismiss and the text watcher use them without
     * null checks.
     */
    public BackClearEditText inputEdit;
    public TextView countText;
    public ImageView backButton;
    public ProgressButton sendButton;
    public View anchorView;

    public OtherReportInputDialog() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built directly with the comment_dialog style instead of an inflated fragment view, so
        // the whole UI lives in this Dialog.
        Dialog dialog = new Dialog(getActivity(), R.style.comment_dialog);

        // 去掉Dialog的标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = View.inflate(getActivity(), R.layout.more_dialog_comment_other, null);
        dialog.setContentView(view);
        // Touching outside cancels the dialog, which reaches onDismiss and hides the keyboard.
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        // Bottom gravity, MATCH_PARENT width and zero decor padding together make the window span
        // edge to edge along the bottom.
        window.setGravity(Gravity.BOTTOM);
        WindowManager windowManager = window.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;    // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
        // Dims the activity behind the dialog.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        final ConstraintLayout container = view.findViewById(R.id.container);
        backButton = view.findViewById(R.id.more_back);
        inputEdit = view.findViewById(R.id.more_edit);
        countText = view.findViewById(R.id.edit_cnt);
        sendButton = view.findViewById(R.id.more_send);
        anchorView = view.findViewById(R.id.anchor);
        // The listener gets this fragment. It runs only once the dialog is shown, after the views
        // above are assigned.
        dialog.setOnShowListener(new InputShowListener(this));

        inputEdit.addTextChangedListener(this);

        backButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        // The listener body is empty, so this callback takes no action on the back key from the
        // field.
        inputEdit.setBackClickListener(new BackClearEditText.BackClickListener() {
            @Override
            public void onClick() {
            }
        });


        // The loading text is set to empty, so any loading state on this button shows no label.
        sendButton.setEnabled(true);
        sendButton.setLoadingText("");
        sendButton.setText(getString(R.string.send));

        return dialog;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // Hides the keyboard first, whatever closed the dialog: back button, outside tap or
        // dismiss().
        KeyboardUtils.hideKeyboard(inputEdit);
        super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        super.onPause();
        // FocusRunnable is built with this fragment and 0, and runs later on the edit field's
        // message queue.
        inputEdit.post(new FocusRunnable(this, 0));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_back:
                dismiss();
                break;
            case R.id.more_send:
                Resources res;
                String content = inputEdit.getText().toString().trim();
                // The text is trimmed, so whitespace-only input only shows the empty-comment
                // toast, and only while an activity is attached.
                if (content.length() == 0) {
                    if (getActivity() != null) {
                        res = sendButton.getResources();
                        CustomToast.showNormalToast(getActivity()
                                , res.getString(R.string.empty_comment), Toast.LENGTH_SHORT).show();
                    }
                }

            default:
        }
    }

    @Override

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        sendButton.setEnabled(s.length() >= 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Same rule as the page version: for example, 270 characters shows "270/280", and 261
        // characters is the first length that shows the counter.
        if (s.length() > 260) {
            countText.setVisibility(View.VISIBLE);
            String cnt = s.length() + "/280";
            if (s.length() == 280) {
                SpannableString ss = new SpannableString(cnt);
                // At exactly 280 characters the first three characters, the count itself, take the
                // lightish_red resource colour.
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lightish_red))
                        , 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                countText.setText(ss);
            } else {
                countText.setText(cnt);
            }
        } else {
            countText.setVisibility(View.GONE);
        }
    }
}
