/*
 * Builds a native ad container that inflates one ad layout as its only child and keeps direct
 * references to that layout's text, button and media views. The layout resource is the first entry
 * of AdAttrs.attrs read from the XML attributes; it falls back to layout_facebook_ad when the
 * context is null or the attribute is unset. newAdLayout is only stored here; NineTwoNine2AdLayout
 * sets it to true.
 */
package com.galviza.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.galviza.britenex.R;

import java.util.Optional;

import ads2.AdAttrs;

public final class FacebookAdView extends NativeAdLayout {
    public boolean newAdLayout;
    public View adView;
    public MediaView iconView;
    public MediaView mediaView;
    public Button callToActionButton;
    public TextView bodyView;
    public TextView titleView;
    public TextView sponsoredLabel;
    public TextView socialContextView;

    public FacebookAdView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // The layout may be overridden through the view's attributes.
        int res = Optional.ofNullable(context)
                .map(ctx -> context.getTheme())
                .map(theme -> theme.obtainStyledAttributes(attrs, AdAttrs.attrs, 0, 0))
                .map(ta -> {
                    int id = ta.getResourceId(0, R.layout.layout_facebook_ad);
                    ta.recycle();
                    return id;
                })
                .orElse(R.layout.layout_facebook_ad);
        // Inflating with attachToRoot false returns the layout's own root rather than this view,
        // so adView is that root and has to be added by hand on the next line.
        adView = LayoutInflater.from(context).inflate(res, this, false);
        addView(adView);

        // Set up the view.
        titleView = adView.findViewById(R.id.native_ad_title);
        // findViewById returns null for any id the chosen layout lacks, so a custom layout without
        // one of these ids leaves that field null.
        bodyView = adView.findViewById(R.id.native_ad_body);
        socialContextView = adView.findViewById(R.id.native_ad_social_context);
        callToActionButton = adView.findViewById(R.id.native_ad_call_to_action);
        sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        mediaView = adView.findViewById(R.id.native_ad_media);
        iconView = adView.findViewById(R.id.native_ad_icon);
    }

    public final void setNewAdLayout(boolean newAdLayout) {
        this.newAdLayout = newAdLayout;
    }

}
