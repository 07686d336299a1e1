/*
 * Holds the views of a settings screen: a root LinearLayout, a ConstraintLayout header and two
 * LinearLayout sections; getRoot returns the root.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final LinearLayout firstSection;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout secondSection;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Root, first and second section are all LinearLayouts, so the argument order must match the
     * layout; a swap still compiles.
     */
    public FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView avatar, @NonNull ConstraintLayout headerLayout, @NonNull LinearLayout firstSection, @NonNull LinearLayout secondSection, @NonNull TextView userName) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.rootLayout = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
