/*
 * Inflates the second NineTwoNine ad layout into itself and requires both the Facebook and the
 * Google ad views. It wraps them in a NineTwoNineLayoutAd2Binding and sets a flag on each view
 * before returning.
 */
package com.galviza.ad;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.galviza.ad.databinding.NineTwoNineLayoutAd2Binding;
import com.galviza.britenex.R;

public final class NineTwoNine2AdLayout extends AdLayout {

    /**
     * Stays null until inflateLayout finds both views; if either is missing the method throws
     * before assigning it.
     */
    public NineTwoNineLayoutAd2Binding binding;

    public NineTwoNine2AdLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void inflateLayout() {
        inflate(getContext(), R.layout.nine_two_nine_layout_ad_2, this);

        NineTwoNine2AdLayout view = this;
        int id = R.id.facebook_ad_view;
        FacebookAdView facebookAdView = ViewBindings.findChildViewById(view, id);
        if (facebookAdView != null) {
            // Reassigning id before the second lookup makes the exception message name the Google
            // view when only that one is absent.
            id = R.id.google_ad_view;
            TemplateView templateView = ViewBindings.findChildViewById(view, id);
            if (templateView != null) {
                binding = new NineTwoNineLayoutAd2Binding(view, facebookAdView, templateView);
                facebookAdView.setNewAdLayout(true);
                binding.templateView.newAdLayout = true;
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
    }
}
