/*
 * Builds and shows a general-purpose alert dialog from a bag of settings. DialogBuilder fills a
 * DialogParams through chained setters. create hands that same object to a new CommonDialog and
 * copies the cancel, dismiss and show settings onto it. onCreate later reads the params to fill
 * the title, message, buttons, divider and optional extra content. The binding is inflated lazily
 * on first getBinding, and dismiss closes the soft keyboard before closing the dialog.
 */
package com.galviza.audiolive.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.functions.Function0;
import app.group.ClickDispatcher;
import app.util6.AppUtils;

import com.fentedex.news.widget.ViewClickListener;
import com.galviza.audiolive.common.databinding.DialogCommonBinding;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.ProgressButton;

import kotlin.Lazy;
import kotlin.LazyKt;
import markers.ConstructorMarker;

public final class CommonDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Lazy holder for the inflated layout; the first getBinding call, normally setContentView in
     * onCreate, inflates it with this dialog's inflater, and later calls reuse the same views.
     */
    public final Lazy binding$delegate;
    /**
     * Assigned by DialogBuilder.create after construction; if it is still null at onCreate, every
     * setting is read as null.
     */
    public DialogParams params;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Collects settings into one DialogParams; each setter resolves its string resource through
     * the stored context right away and returns the builder for chaining.
     */
    public static final class DialogBuilder {
        public final DialogParams params;

        public DialogBuilder(Context context) {
            DialogParams dialogParams = new DialogParams();
            this.params = dialogParams;
            dialogParams.context = context;
        }

        /**
         * Shares the builder's DialogParams with the dialog instead of copying it, so builder
         * calls made before the dialog is first shown still reach onCreate. One cancelable flag
         * drives both back-key and outside-touch cancelling, and the show listener is set only
         * when one was given.
         */
        public final CommonDialog create() {
            Context context = this.params.context;
            CommonDialog commonDialog = new CommonDialog(context, null);
            DialogParams dialogParams = this.params;
            commonDialog.params = dialogParams;
            commonDialog.setCancelable(dialogParams.cancelable);
            commonDialog.setCanceledOnTouchOutside(this.params.cancelable);
            this.params.getClass();
            commonDialog.setOnCancelListener(null);
            commonDialog.setOnDismissListener(this.params.onDismissListener);
            this.params.getClass();
            DialogInterface.OnShowListener onShowListener = this.params.onShowListener;
            if (onShowListener != null) {
                commonDialog.setOnShowListener(onShowListener);
            }
            return commonDialog;
        }

        public final DialogBuilder setMessage(@StringRes int i10) {
            DialogParams dialogParams = this.params;
            Context context = dialogParams.context;
            dialogParams.message = context.getText(i10);
            return this;
        }

        /**
         * Creating and showing in one step runs onCreate with the params as they stand now.
         */
        public final CommonDialog show() {
            CommonDialog commonDialog = create();
            commonDialog.show();
            return commonDialog;
        }

        public final DialogBuilder setTitle(@StringRes int i10) {
            DialogParams dialogParams = this.params;
            Context context = dialogParams.context;
            dialogParams.title = context.getText(i10);
            return this;
        }

        public final DialogBuilder setNegativeButton(@StringRes int i10, DialogInterface.OnClickListener onClickListener) {
            DialogParams dialogParams = this.params;
            Context context = dialogParams.context;
            dialogParams.negativeText = context.getText(i10);
            this.params.negativeListener = onClickListener;
            return this;
        }

        public final DialogBuilder setPositiveButton(@StringRes int i10, DialogInterface.OnClickListener onClickListener) {
            DialogParams dialogParams = this.params;
            Context context = dialogParams.context;
            dialogParams.positiveText = context.getText(i10);
            this.params.positiveListener = onClickListener;
            return this;
        }
    }

    /**
     * Plain holder of settings; fields without builder setters (customView, layoutId, gravity,
     * orientation and the dismiss and show listeners) are assigned directly. A null Integer means
     * that setting is unused, and cancelable starts out true.
     */
    public static final class DialogParams {
        public View customView;
        public Context context;
        public CharSequence positiveText;
        public CharSequence negativeText;
        public CharSequence title;
        public CharSequence message;
        public DialogInterface.OnClickListener negativeListener;
        public DialogInterface.OnClickListener positiveListener;
        public boolean cancelable = true;
        public DialogInterface.OnDismissListener onDismissListener;
        public DialogInterface.OnShowListener onShowListener;
        public Integer layoutId;
        public Integer gravity;
        public Integer orientation;
    }

    public CommonDialog(Context context, ConstructorMarker defaultConstructorMarker) {
        this(context);
    }

    public final DialogCommonBinding getBinding() {
        return (DialogCommonBinding) this.binding$delegate.getValue();
    }

    public final View getOkButton() {
        ProgressButton progressButton = getBinding().confirmButton;
        return progressButton;
    }

    @Override // android.app.Dialog
    public void dismiss() {
        // Hide the soft keyboard before the dialog goes away.
        View currentFocus = getCurrentFocus();
        // Only a focused TextView, which EditText extends, is handled; the keyboard is hidden
        // before super.dismiss so the focused view still has its window token.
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
        // setContentView triggers the lazy inflation, so every later getBinding in this method
        // returns the same views.
        setContentView(getBinding().rootLayout);
        DialogCommonBinding binding = getBinding();
        TextView textView = binding.title;
        DialogParams dialogParams = this.params;
        AppUtils.setTextOrHide(textView, dialogParams != null ? dialogParams.title : null);
        AppCompatEditText appCompatEditText = binding.inputText;
        DialogParams dialogParams2 = this.params;
        AppUtils.setTextOrHide(appCompatEditText, dialogParams2 != null ? dialogParams2.message : null);
        DialogParams dialogParams3 = this.params;
        Number number = dialogParams3 != null ? dialogParams3.gravity : null;
        // Gravity is applied to the input text only when set; otherwise the layout's own gravity
        // stays.
        if (number != null) {
            binding.inputText.setGravity(number.intValue());
        }
        View okButton = getOkButton();
        DialogParams dialogParams4 = this.params;
        // Visibility hinges on null only: a positive text of "" still leaves the button VISIBLE
        // (0), while null makes it GONE (8).
        okButton.setVisibility((dialogParams4 != null ? dialogParams4.positiveText : null) == null ? 8 : 0);
        DialogParams dialogParams5 = this.params;
        binding.confirmButton.setText(dialogParams5 != null ? dialogParams5.positiveText : null);
        binding.confirmButton.setOnClickListener(new ViewClickListener(this));
        TextView textView2 = binding.cancelButton;
        DialogParams dialogParams6 = this.params;
        AppUtils.setTextOrHide(textView2, dialogParams6 != null ? dialogParams6.negativeText : null);
        binding.cancelButton.setOnClickListener(new ClickDispatcher(this));
        // The divider is shown only when both buttons have text.
        DialogParams dialogParams7 = this.params;
        // For example, positive "OK" with negative "Cancel" shows the divider, while positive "OK"
        // with negative "" or null hides it, because both texts must be non-empty.
        boolean showDivider = false;
        CharSequence negativeText = dialogParams7 != null ? dialogParams7.negativeText : null;
        if (!(negativeText == null || negativeText.length() == 0)) {
            DialogParams dialogParams8 = this.params;
            CharSequence charSequence = dialogParams8 != null ? dialogParams8.positiveText : null;
            if (!(charSequence == null || charSequence.length() == 0)) {
                showDivider = true;
            }
        }
        if (showDivider) {
            binding.divider.setVisibility(0);
        } else {
            binding.divider.setVisibility(8);
        }
        DialogParams dialogParams9 = this.params;
        View customView = dialogParams9 != null ? dialogParams9.customView : null;
        // customView fills the container in both directions (-1 is MATCH_PARENT); when layoutId is
        // also set, both views are added, customView first.
        if (customView != null) {
            binding.iconContainer.addView(customView, new ViewGroup.LayoutParams(-1, -1));
        }
        DialogParams dialogParams10 = this.params;
        Number number3 = dialogParams10 != null ? dialogParams10.layoutId : null;
        if (number3 != null) {
            Context context = getContext();
            // Inflating with no parent drops the root's XML layout params, so the explicit
            // MATCH_PARENT width and WRAP_CONTENT (-2) height below decide its size.
            View inflate = LayoutInflater.from(context).inflate(number3.intValue(), (ViewGroup) null);
            binding.iconContainer.addView(inflate, new ViewGroup.LayoutParams(-1, -2));
        }
        DialogParams dialogParams11 = this.params;
        Number number5 = dialogParams11 != null ? dialogParams11.orientation : null;
        if (number5 != null) {
            binding.buttonLayout.setOrientation(number5.intValue());
        }
        Window window = getWindow();
        // getWindow can return null, hence the check before clearing flag 131072 once the content
        // is in place.
        if (window != null) {
            window.clearFlags(131072);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v10) {
    }

    /**
     * Reached only through the ConstructorMarker overload that the builder uses; it applies the
     * dialog_common style and defers layout inflation until first use.
     */
    private CommonDialog(Context context) {
        super(context, R.style.dialog_common);
        this.binding$delegate = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                return DialogCommonBinding.inflate(CommonDialog.this.getLayoutInflater());
            }
        });
    }
}
