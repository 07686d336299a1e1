/*
 * Gives typed access to the views of the server activity layout. The constructor receives eleven
 * views in the order the layout provides them but keeps only eight: the root ConstraintLayout,
 * three buttons, an image, a title, a gradient text view and a subtitle. The second TextView
 * parameter, the LinearLayout and the title-bar holder binding are accepted but not stored, so
 * code using this binding cannot reach them. getRoot returns the ConstraintLayout, which the
 * activity uses as its content view.
 */
package com.galviza.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galviza.audiolive.common.widget.GradientColorTextView;
import com.galviza.britenex.R;
import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;

public final class ActivityServerBinding implements ViewBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final GradientColorTextView gradientText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Button btnBrowse;
    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button btnStop;

    @NonNull
    public final Button btnStart;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView tip;

    @NonNull
    public final TextView tvLink;

    /**
     * The parameter order must match the callers' argument order, because several parameters share
     * a type. The first TextView parameter is dropped, and titleText comes from the second one.
     */
    public ActivityServerBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull Button button, @NonNull Button button2, @NonNull Button button3, @NonNull LinearLayout linearLayout, @NonNull ImageView imageView2, @NonNull TextView textView2, @NonNull LayoutTitleBarHolderBinding layoutTitleBarHolderBinding, @NonNull GradientColorTextView gradientColorTextView, @NonNull TextView textView3) {
        this.rootLayout = constraintLayout;
        this.firstButton = button;
        this.secondButton = button2;
        this.btnBrowse = button3;
        this.imageView = imageView2;
        this.titleText = textView2;
        this.gradientText = gradientColorTextView;
        this.subtitleText = textView3;
        this.btnStop = button2;
        this.btnStart = button;
        this.iv = imageView2;
        this.tip = textView;
        this.tvLink = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // The same ConstraintLayout instance that was passed in is returned every time.
        return this.rootLayout;
    }

    @NonNull
    public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_server, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityServerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tip;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.btn_start;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.btn_stop;
            Button button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.btn_browse;
            Button button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.ll_buttons;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.tv_link;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.title_bar;
            View layoutTitleBarHolderBindingView = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleBarHolderBindingView == null) {
                break missingId;
            }
            LayoutTitleBarHolderBinding layoutTitleBarHolderBinding = LayoutTitleBarHolderBinding.bind(layoutTitleBarHolderBindingView);

            id = R.id.tv_title;
            GradientColorTextView gradientColorTextView = ViewBindings.findChildViewById(rootView, id);
            if (gradientColorTextView == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            return new ActivityServerBinding((ConstraintLayout) rootView,
                    textView, button, button2, button3, linearLayout, imageView2, textView2, layoutTitleBarHolderBinding, gradientColorTextView, textView3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
