/*
 * Binds a LinearLayout root and a single TextView, storing both in final fields.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MoreActivityJsTestBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView textView1;

    public MoreActivityJsTestBinding(@NonNull LinearLayout rootView, @NonNull TextView textView1) {
        this.rootView = rootView;
        this.textView1 = textView1;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout root widened to View, which is the type the ViewBinding
        // contract expects.
        return rootView;
    }
}
