/*
 * Holds the views of a LinearLayout-rooted screen with a DatePicker, a GenderGroup and two
 * TextViews. The constructor sets each one once, and they stay final afterwards. getRoot returns
 * the LinearLayout passed in, so the root is whatever view the caller built.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentedex.news.widget.GenderGroup;

public final class MoreFragmentInterestGenderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final DatePicker datePicker;

    @NonNull
    public final GenderGroup genderGroup;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView nextButton;

    @NonNull
    public final GenderGroup gender;

    @NonNull
    public final TextView tvNextStep;

    @NonNull
    public final TextView skip;

    public MoreFragmentInterestGenderBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView titleView,
            @NonNull DatePicker birthday,
            @NonNull GenderGroup genderGroup,
            @NonNull TextView contentView,
            @NonNull TextView firstTextView,
            @NonNull TextView secondTextView
    ) {
        this.rootLayout = rootLayout;
        // The parameter named birthday is what callers later reach as datePicker.
        this.datePicker = birthday;
        this.genderGroup = genderGroup;
        // firstTextView and secondTextView are picked by position among four TextView parameters,
        // so swapped arguments would silently bind the wrong views.
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.nextButton = secondTextView;
        this.gender = genderGroup;
        this.tvNextStep = secondTextView;
        this.skip = firstTextView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
