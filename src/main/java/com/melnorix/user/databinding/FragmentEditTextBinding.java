/*
 * Holds the views of a text editing screen: an EditText input, title and hint TextViews and a
 * ProgressButton submit button inside a root LinearLayout.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.ProgressButton;

public final class FragmentEditTextBinding implements ViewBinding {
    @NonNull
    public final EditText input;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ProgressButton submitButton;
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressButton confirmButton;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final EditText etAnnounce;

    @NonNull
    public final ProgressButton btnNext;

    @NonNull
    public final TextView tvNumTip;

    @NonNull
    public final EditText etContent;

    /**
     * Arguments are taken in a different order from the field declarations; title and hint are
     * both TextViews, so swapping them would still compile.
     */
    public FragmentEditTextBinding(@NonNull LinearLayout rootView, @NonNull ProgressButton submitButton, @NonNull EditText input, @NonNull TextView titleText, @NonNull TextView hintText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.input = input;
        this.titleText = titleText;
        this.hintText = hintText;
        this.confirmButton = submitButton;
        this.countText = titleText;
        this.tvTitle = hintText;
        this.etAnnounce = input;
        this.btnNext = submitButton;
        this.tvNumTip = titleText;
        this.etContent = input;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
