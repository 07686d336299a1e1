package com.fentedex.news.newsdetail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.galviza.britenex.R;

import app.display.DensityUtils;

/**
 * Confirmation dialog with a title and confirm and cancel buttons whose texts can be set before or
 * after it is shown. Setters store the value and update the view only once onCreate has found it;
 * onCreate then applies whatever was stored. Either button calls the matching ReaderSwitchListener
 * method, if one is set, and then dismisses the dialog.
 */
public class ReaderSwitchDialog extends AlertDialog implements View.OnClickListener {

    public ReaderSwitchListener listener;
    public TextView titleView;
    public TextView confirmView;
    public TextView cancelView;
    public String titleText;
    public int titleRes;
    public String confirmText;
    public int confirmRes;

    public ReaderSwitchDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Stores the resource id so onCreate can apply it; it is used there only when no string text
     * was set.
     */
    public void setConfirmText(int confirmText) {
        confirmRes = confirmText;
        if (confirmView != null) confirmView.setText(confirmText);
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        if (confirmView != null) confirmView.setText(confirmText);
    }

    public void setTitleText(int text) {
        titleRes = text;
        if (titleView != null) titleView.setText(text);
    }

    public void setTitleText(String text) {
        this.titleText = text;
        if (titleView != null) titleView.setText(text);
    }

    public interface ReaderSwitchListener {
        void onConfirm();
        void onCancel();
    }

    /**
     * The listener is called before dismiss, so it runs while the dialog is still showing; with no
     * listener set, the button only dismisses.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel) {
            if (listener != null)
                listener.onCancel();
            dismiss();

        } else if (id == R.id.confirm) {
            if (listener != null)
                listener.onConfirm();
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_dialog_reader_switch);
        titleView = findViewById(com.appsflyer.R.id.title);
        confirmView = findViewById(R.id.confirm);
        cancelView = findViewById(R.id.cancel);
        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        // text set before the dialog was created takes precedence over resource ids
        if (titleText != null) {
            titleView.setText(titleText);
        } else if (titleRes != 0)
            titleView.setText(titleRes);
        // A zero resource id counts as unset, so the text from the layout stays when neither
        // setter was called.
        if (confirmText != null) {
            confirmView.setText(confirmText);
        } else if (confirmRes != 0) {
            confirmView.setText(confirmRes);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The width is 85 percent of the screen width, for example 918 px on a 1080 px screen,
            // and -2 is WRAP_CONTENT for the height. The transparent drawable replaces the default
            // window background.
            window.setLayout((int) (DensityUtils.getScreenWidth(getContext()) * 0.85f), -2);
        }
    }

}
