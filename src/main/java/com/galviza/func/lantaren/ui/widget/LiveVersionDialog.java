/*
 * Shows a modal dialog filled from the public params field: up to three circular avatars from
 * image URLs, a count badge, a message, and optional ok and cancel buttons. onCreate reads params
 * once and fills every view through the binding returned by getBinding, then attaches click
 * listeners. Because of that, params must be assigned before show() triggers onCreate. A null
 * params adds no images, treats the count as 0 and passes null to every text setter. dismiss hides
 * the soft keyboard before the dialog closes.
 */
package com.galviza.func.lantaren.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import pk.ClickDispatcher;

import com.galviza.func.lantaren.databinding.DialogLiveVersionBinding;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.CircleImageView;

import app.input.click.DialogClickListener;
import app.input.click.LiveVersionBindingFactory;
import app.storage.ImageLoader;
import app.util6.AppUtils;

import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LiveVersionDialog extends AlertDialog implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Read only inside onCreate, so a change made after the dialog is created does not reach the
     * views already filled.
     */
    public Params params;
    public final Lazy binding$delegate = ps.g_2.b(new LiveVersionBindingFactory(this));

    /**
     * onCreate sets getBinding().root as the content view and then configures children through
     * further getBinding() calls, so those calls must yield the binding whose root is on screen.
     */
    public final DialogLiveVersionBinding getBinding() {
        return (DialogLiveVersionBinding) this.binding$delegate.getValue();
    }

    public LiveVersionDialog(Context context, DefaultConstructorMarker marker) {
        super(context, R.style.dialog_common);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden while the focused view is still attached, before super.dismiss
        // tears down the window; a focused EditText qualifies because it extends TextView.
        View currentFocus = getCurrentFocus();
        if (currentFocus instanceof TextView) {
            // Any service that is not an InputMethodManager is treated like a missing one, so the
            // cast below cannot fail.
            Object systemService = getContext().getSystemService("input_method");
            if (!(systemService instanceof InputMethodManager)) {
                systemService = null;
            }
            InputMethodManager inputMethodManager = (InputMethodManager) systemService;
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(((TextView) currentFocus).getWindowToken(), 0);
            }
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        DialogLiveVersionBinding binding = getBinding();

        // The icon and the cancel button share DialogClickListener and are told apart only by its
        // second argument: 0 for the icon, 1 for cancel.
        binding.iconImage.setOnClickListener(new DialogClickListener(this, 0));

        // URLs fill the avatar slots in list order. A list of five fills image1 to image3 and
        // skips the rest. A null or empty list leaves all three slots as the layout defines them.
        Iterable<String> iterable = null;
        Params params = this.params;
        int i2 = 0;
        if (params == null) {
            iterable = null;
        } else {
            iterable = (List<String>) params.images;
        }
        if (iterable != null) {
            for (Object str : iterable) {
                if (i2 < 0) {
                    n0.a_2.A();
                    throw null;
                }
                String url = (String) str;
                // A slot is made visible only when a URL reaches it, so two URLs touch image1 and
                // image2 and leave image3 alone.
                if (i2 == 0) {
                    CircleImageView circleImageView = getBinding().image1;
                    circleImageView.setVisibility(0);
                    CircleImageView circleImageView2 = getBinding().image1;
                    ImageLoader.loadImage(circleImageView2, url, 0, 0, 6);
                } else if (i2 == 1) {
                    CircleImageView circleImageView = getBinding().image2;
                    circleImageView.setVisibility(0);
                    CircleImageView circleImageView2 = getBinding().image2;
                    ImageLoader.loadImage(circleImageView2, url, 0, 0, 6);
                } else if (i2 == 2) {
                    CircleImageView circleImageView = getBinding().image3;
                    circleImageView.setVisibility(0);
                    CircleImageView circleImageView2 = getBinding().image3;
                    ImageLoader.loadImage(circleImageView2, url, 0, 0, 6);
                }
                i2++;
            }
        }
        Params params2 = this.params;
        // A null count reads as 0. Only values above 3 show the num view with the number in
        // labelThree: a count of 7 shows "7", while a count of 3 leaves the badge untouched.
        Integer num = params2 == null ? null : params2.count;
        int intValue = num == null ? 0 : num.intValue();
        if (intValue > 3) {
            View view = getBinding().num;
            view.setVisibility(0);
            getBinding().labelThree.setText(String.valueOf(intValue));
        }

        TextView label = binding.title;
        AppUtils.setTextOrHide(label, null);

        AppCompatTextView versionText = binding.message;
        // params2 is reused here for the message, and the null check on it is repeated wherever it
        // is read.
        AppUtils.setTextOrHide(versionText, params2 == null ? null : params2.message);

        TextView labelOne = binding.ok;
        boolean z = false;
        // The ok button is visible (0) when okText is non-null and gone (8) otherwise. An empty
        // but non-null okText still shows it, unlike the stricter divider check below.
        labelOne.setVisibility(((params2 == null ? null : params2.okText) == null) ^ true ? 0 : 8);

        TextView okLabel = binding.ok;
        Params params4 = this.params;
        okLabel.setText(params4 == null ? null : params4.okText);
        binding.ok.setOnClickListener(new ClickDispatcher(this));

        TextView cancel = binding.cancel;
        Params params5 = this.params;
        AppUtils.setTextOrHide(cancel, params5 == null ? null : params5.cancelText);

        binding.cancel.setOnClickListener(new DialogClickListener(this, 1));

        // The divider appears only when both cancelText and okText are non-null and non-empty. For
        // example, okText "OK" with cancelText "" hides it.
        Params params6 = this.params;
        CharSequence charSequence = params6 == null ? null : params6.cancelText;
        boolean isNullOrEmpty = true;
        if (charSequence != null && charSequence.length() != 0) {
            isNullOrEmpty = false;
        }
        if (!isNullOrEmpty) {
            Params params7 = this.params;
            CharSequence charSequence2 = params7 == null ? null : params7.okText;
            if (charSequence2 != null && charSequence2.length() != 0) {
                z = true;
            }
            if (z) {
                binding.divider.setVisibility(0);
            } else {
                binding.divider.setVisibility(8);
            }
        } else {
            binding.divider.setVisibility(8);
        }

        Window window = getWindow();
        // getWindow can return null, so the flag is cleared only when a window exists.
        if (window != null) {
            window.clearFlags(131072);
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * A mutable holder the caller fills in; onCreate reads images, count, message, okText and
     * cancelText, and any of them may be null.
     */
    public static final class Params {
        public Context context;
        public DialogInterface.OnClickListener okListener;
        public DialogInterface.OnClickListener cancelListener;
        public List<String> images;
        public Integer count;
        public CharSequence message;
        public CharSequence okText;
        public CharSequence cancelText;
    }
}
