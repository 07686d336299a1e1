/*
 * A top tab item showing only a logo image, inflated asynchronously from more_tab_item_top;
 * setLogo and setSelect store their values and change the image only once inflated is true, and
 * applySkin reloads the logo drawable for the current skin.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import app.skin.SkinAware;

import com.galviza.britenex.R;

import compat.drawable.ResourceUtils;

public class TabViewTop extends FrameLayout implements SkinAware {
    // logo
    public AppCompatImageView logoImage;

    public static final int DEFAULT_VALUE = 0;
    public int logoRes;
    public boolean selected = false;
    public boolean inflated;

    public TabViewTop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, DEFAULT_VALUE);
        inflated = false;
        AsyncLayoutInflater inflater = new AsyncLayoutInflater(context);
        inflater.inflate(R.layout.more_tab_item_top, this, new TabViewTopInflateListener(this));
    }

    @Override
    public void applySkin() {
        // Checks logoImage rather than inflated; setLogo still returns early until inflated is
        // set.
        if (logoImage != null) {
            setLogo(logoRes);
        }
    }

    public void setLogo(int resId) {
        logoRes = resId;
        if (!inflated) {
            return;
        }
        // A zero id hides the logo; otherwise the drawable is fetched through ResourceUtils and
        // shown.
        if (resId != DEFAULT_VALUE) {
            logoImage.setVisibility(VISIBLE);
            Drawable drawable = ResourceUtils.getDrawable(getContext(), resId);
            logoImage.setImageDrawable(drawable);
        } else {
            logoImage.setVisibility(GONE);
        }
    }

    public void setSelect(boolean select) {
        this.selected = select;
        if (!inflated) {
            return;
        }
        // Only the view's selected state changes here; no color or image is swapped.
        logoImage.setSelected(select);
    }

}
