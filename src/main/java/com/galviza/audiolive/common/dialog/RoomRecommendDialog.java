/*
 * Shows a room recommendation dialog built from a RoomRecommendParams that callers assign before
 * showing it. onCreate inflates the binding lazily and passes the header and effect URLs to the
 * header view. It then fills the title, message and confirm text and attaches dismiss listeners to
 * the close and cancel buttons. dismiss hides the soft keyboard before closing.
 */
package com.galviza.audiolive.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.functions.Function0;
import app.dialogs.RoomRecommendDismissListener;
import app.util6.AppUtils;

import com.fentedex.news.widget.ViewClickListener;
import com.galviza.audiolive.common.databinding.DialogRoomRecommendBinding;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.MarqueeTextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import markers.ConstructorMarker;

public final class RoomRecommendDialog extends AlertDialog implements View.OnClickListener {

    public final Lazy binding$delegate;
    /**
     * Read only in onCreate, which uses headerUrl, effectsUrl, title, message and okText; if it is
     * null there, every value is treated as null.
     */
    public RoomRecommendParams params;
    public static final int DEFAULT_VALUE = 0;

    public static final class RoomRecommendParams {
        public Context context;
        public CharSequence title;
        public CharSequence message;
        public CharSequence okText;
        public String headerUrl;
        public DialogInterface.OnClickListener cancelListener;
        public String effectsUrl;
    }

    /**
     * Public entry point; the marker argument is ignored and the private constructor does the
     * work.
     */
    public RoomRecommendDialog(Context context, ConstructorMarker defaultConstructorMarker) {
        this(context);
    }

    public final DialogRoomRecommendBinding getBinding() {
        return (DialogRoomRecommendBinding) this.binding$delegate.getValue();
    }

    @Override // android.app.Dialog
    public void dismiss() {
        // Hide the soft keyboard before the dialog goes away.
        View currentFocus = getCurrentFocus();
        // The keyboard is hidden only when the focus is a TextView, and before super.dismiss so
        // the view still has its window token.
        if (currentFocus instanceof TextView) {
            Object systemService = getContext().getSystemService("input_method");
            InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
        super.dismiss();
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().rootLayout);
        DialogRoomRecommendBinding binding = getBinding();
        // The close and cancel buttons get the same listener type, told apart by the 0 and 1
        // argument.
        binding.closeButton.setOnClickListener(new RoomRecommendDismissListener(this, 0));
        RoomRecommendParams roomRecommendParams = this.params;
        // headerUrl is passed even when null, while effectsUrl below is set only when present,
        // leaving the header view's effect untouched otherwise.
        getBinding().headerView.setHeaderUrl(roomRecommendParams != null ? roomRecommendParams.headerUrl : null);
        RoomRecommendParams roomRecommendParams2 = this.params;
        if ((roomRecommendParams2 != null ? roomRecommendParams2.effectsUrl : null) != null) {
            getBinding().headerView.setEffectsUrl(roomRecommendParams2.effectsUrl);
        }
        MarqueeTextView marqueeTextView = binding.title;
        RoomRecommendParams roomRecommendParams3 = this.params;
        AppUtils.setTextOrHide(marqueeTextView, roomRecommendParams3 != null ? roomRecommendParams3.title : null);
        AppCompatTextView appCompatTextView = binding.messageText;
        RoomRecommendParams roomRecommendParams4 = this.params;
        AppUtils.setTextOrHide(appCompatTextView, roomRecommendParams4 != null ? roomRecommendParams4.message : null);
        TextView textView = binding.confirmButton;
        RoomRecommendParams roomRecommendParams5 = this.params;
        // Only null hides the confirm button (GONE, 8); an empty okText leaves it visible with no
        // text.
        textView.setVisibility((roomRecommendParams5 != null ? roomRecommendParams5.okText : null) == null ? 8 : 0);
        RoomRecommendParams roomRecommendParams6 = this.params;
        binding.confirmButton.setText(roomRecommendParams6 != null ? roomRecommendParams6.okText : null);
        binding.confirmButton.setOnClickListener(new ViewClickListener(this));
        TextView textView2 = binding.cancelButton;
        // Cancel text is always null here, and the divider below is always GONE (8), whatever the
        // params hold.
        AppUtils.setTextOrHide(textView2, null);
        binding.cancelButton.setOnClickListener(new RoomRecommendDismissListener(this, 1));
        binding.divider.setVisibility(8);
        Window window = getWindow();
        // The window can be null, so flag 131072 is cleared only when one exists.
        if (window != null) {
            window.clearFlags(131072);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v10) {
    }

    /**
     * Applies the dialog_common style and defers inflating DialogRoomRecommendBinding until
     * getBinding is first called.
     */
    private RoomRecommendDialog(Context context) {
        super(context, R.style.dialog_common);
        this.binding$delegate = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                return DialogRoomRecommendBinding.inflate(RoomRecommendDialog.this.getLayoutInflater());
            }
        });
    }
}
