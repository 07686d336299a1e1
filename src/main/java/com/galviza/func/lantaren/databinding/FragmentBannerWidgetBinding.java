/*
 * View binding that holds a CardView root and a BannerViewPager. The constructor stores both
 * references, and getRoot returns the card, while bannerPager is exposed so callers can configure
 * the carousel.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galviza.britenex.R;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentBannerWidgetBinding implements ViewBinding {
    @NonNull
    public final CardView rootCard;

    @NonNull
    public final BannerViewPager bannerPager;

    @NonNull
    public final BannerViewPager bannerView;

    public FragmentBannerWidgetBinding(@NonNull CardView rootCard, @NonNull BannerViewPager bannerPager) {
        this.rootCard = rootCard;
        this.bannerPager = bannerPager;
        this.bannerView = bannerPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootCard;
    }

    @NonNull
    public static FragmentBannerWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBannerWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_banner_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBannerWidgetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.banner_view;
            BannerViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
            if (bannerPager == null) {
                break missingId;
            }

            return new FragmentBannerWidgetBinding((CardView) rootView, bannerPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
