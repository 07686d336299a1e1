/*
 * A non-cancelable AlertDialog with a custom layout whose four texts are given at construction and
 * applied in onCreate. An empty title hides the title view, while an empty content, cancel or
 * confirm text keeps the layout's default text. The cancel and confirm buttons get ClickHandler
 * and HistoryClickHandler, each built with this dialog. show makes the window background
 * transparent so only the layout's own background is drawn.
 */
package com.fentedex.news.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.click.ClickHandler;
import app.history.handlers.HistoryClickHandler;

import com.galviza.britenex.R;

public class ConfirmDialog extends AlertDialog {

    public Activity activity;

    public String titleText;

    public String contentText;

    public String cancelText;

    public String confirmText;

    public ConfirmDialogListener listener;

    public ConfirmDialog(Activity context, String title, String content, String cancel, String confirm) {
        super(context);
        activity = context;
        titleText = title;
        contentText = content;
        cancelText = cancel;
        confirmText = confirm;
    }

    @Override
    public void dismiss() {
        // Dismissing is skipped once the host activity is finishing or destroyed, because its
        // window may already be gone and dismissing then can throw.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            super.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_custom_alert_dialog);
        TextView title = (TextView) findViewById(com.appsflyer.R.id.title);
        if (TextUtils.isEmpty(titleText)) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(titleText);
        }
        TextView content = (TextView) findViewById(com.appsflyer.R.id.content);
        if (!TextUtils.isEmpty(contentText)) {
            content.setText(contentText);
        }
        TextView cancel = (TextView) findViewById(R.id.cancel);
        if (!TextUtils.isEmpty(cancelText)) {
            cancel.setText(cancelText);
        }
        TextView confirm = (TextView) findViewById(R.id.confirm);
        if (!TextUtils.isEmpty(confirmText)) {
            confirm.setText(confirmText);
        }
        cancel.setOnClickListener(new ClickHandler(this));
        confirm.setOnClickListener(new HistoryClickHandler(this));
        // Together with setCancelable(false), the back key and outside touches cannot close the
        // dialog, so the user must press one of the two buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
        // The window is changed after super.show(), when onCreate has run and the window is set
        // up. getWindow can still return null, so it is checked.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public interface ConfirmDialogListener {
        void onCancel();
        void onConfirm();
    }
}
