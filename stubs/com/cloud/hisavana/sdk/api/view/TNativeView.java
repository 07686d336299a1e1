/*
 * Stand-in for the Hisavana ad SDK's views (com.cloud.hisavana.sdk.api.view), which no registry
 * serves: the frame of a native ad. The host sets its parts (a the media view, icon, ad choices,
 * close and store marks); setupViews puts the media view in its place, its pictures scaled by e.
 */
package com.cloud.hisavana.sdk.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import nativead.NativeAdData;

public class TNativeView extends FrameLayout {
    /** The media view. */
    public MediaView a;
    /** How the media view's pictures are scaled. */
    public ImageView.ScaleType e = ImageView.ScaleType.CENTER_CROP;
    private View iconView;
    private AdChoicesView adChoiceView;
    private AdCloseView adCloseView;
    private PsMarkView psMarkView;

    public TNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconView(View iconView) {
        this.iconView = iconView;
    }

    public void setAdChoiceView(AdChoicesView adChoiceView) {
        this.adChoiceView = adChoiceView;
    }

    public void setAdCloseView(AdCloseView adCloseView) {
        this.adCloseView = adCloseView;
    }

    public void setPsMarkView(PsMarkView psMarkView) {
        this.psMarkView = psMarkView;
    }

    /** Puts the media view in this frame (once), its pictures scaled by e. */
    public void setupViews(NativeAdData data) {
        if (a == null) {
            return;
        }
        if (a.getParent() == null) {
            addView(a, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < a.getChildCount(); i++) {
            if (a.getChildAt(i) instanceof ImageView) {
                ((ImageView) a.getChildAt(i)).setScaleType(e);
            }
        }
    }
}
