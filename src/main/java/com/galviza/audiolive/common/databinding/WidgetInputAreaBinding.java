/*
 * Binds the widget_input_area layout: inflate builds the view tree with no parent, looks up the
 * et_announce edit field and the tv_num_tip text, and wraps them with the root FrameLayout in a
 * binding whose fields never change. getRoot hands back that root.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.britenex.R;

public final class WidgetInputAreaBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final EditText etAnnounce;
    @NonNull
    public final TextView tvNumTip;

    public WidgetInputAreaBinding(@NonNull FrameLayout frameLayout, @NonNull EditText editText, @NonNull TextView textView) {
        this.root = frameLayout;
        this.etAnnounce = editText;
        this.tvNumTip = textView;
    }

    @NonNull
    public static WidgetInputAreaBinding inflate(@NonNull LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.widget_input_area, null, false);
        // i10 always holds the id currently being looked up, so when a lookup fails the exception
        // below names exactly that view.
        int i10 = R.id.et_announce;
        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, i10);
        if (editText != null) {
            i10 = R.id.tv_num_tip;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i10);
            if (textView != null) {
                return new WidgetInputAreaBinding((FrameLayout) inflate, editText, textView);
            }
        }
        // Reached when either child is absent; for example, a layout without tv_num_tip yields a
        // message ending in that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i10)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
