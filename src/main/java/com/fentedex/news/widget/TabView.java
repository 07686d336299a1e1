/*
 * A tab item whose children come from an asynchronous inflate of more_tab_item into this
 * FrameLayout, with TabViewInflateListener receiving the result. Every setter first records its
 * value in a field and touches child views only when inflated is true, since the view references
 * are unset before that. applySkin reloads the selected and unselected colors from current
 * resources and reapplies the selection.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import app.skin.SkinAware;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.britenex.R;

import compat.drawable.ResourceUtils;

public class TabView extends FrameLayout implements SkinAware {
    // logo
    public AppCompatImageView logoImage;
    // 标题
    public AppCompatTextView titleView;
    public AppCompatImageView bgImage;
    // 新标识
    public AppCompatImageView newDot;

    /**
     * Resource id meaning none: setLogo hides the logo for it and setTextAppearance skips it.
     */
    public static final int DEFAULT_VALUE = 0;
    public int logoRes;
    public String bgUrl;

    public int selectedColor;
    public int unselectedColor;

    public int textAppearance;

    public boolean allCaps = true;

    public boolean isNew = false;
    public boolean selected = false;

    public String title;
    public boolean inflated;

    public TabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, DEFAULT_VALUE);

        // inflated starts false and the child view fields stay null until the inflate callback
        // runs later.
        inflated = false;
        AsyncLayoutInflater inflater = new AsyncLayoutInflater(context);
        inflater.inflate(R.layout.more_tab_item, this, new TabViewInflateListener(this));
    }

    @Override
    public void applySkin() {
        selectedColor = ResourceUtils.getColor(getContext(), R.color.title_selected_color);
        unselectedColor = ResourceUtils.getColor(getContext(), R.color.title_unselected_color);
        // Reapplies the stored selection so the new colors take effect at once.
        setSelect(selected);
    }

    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
        if (!inflated) {
            return;
        }
        titleView.setAllCaps(allCaps);
    }

    public void setBg(String url) {
        this.bgUrl = url;
        if (!inflated) {
            return;
        }
        // A null or empty url hides the background; otherwise Glide loads it with
        // DiskCacheStrategy.RESOURCE, which caches the decoded result on disk rather than the
        // original data.
        if (!TextUtils.isEmpty(bgUrl)) {
            bgImage.setVisibility(VISIBLE);
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(this)
                .load(bgUrl)
                .apply(options)
                .into(bgImage);
        } else {
            bgImage.setVisibility(GONE);
        }
    }

    public void setLogo(int resId) {
        logoRes = resId;
        if (!inflated) {
            return;
        }
        // A zero id hides the logo instead of setting an empty image.
        if (resId != DEFAULT_VALUE) {
            logoImage.setVisibility(VISIBLE);
            logoImage.setImageResource(resId);
        } else {
            logoImage.setVisibility(GONE);
        }
    }

    public void setName(String title) {
        this.title = title;
        if (!inflated) {
            return;
        }
        titleView.setText(title);
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
        if (!inflated) {
            return;
        }
        newDot.setVisibility(isNew ? VISIBLE : GONE);
    }


    public void setSelect(boolean select) {
        this.selected = select;
        if (!inflated) {
            return;
        }
        // Both colors stay 0 until applySkin runs, so before that a selection change has no
        // visible effect; SRC_IN keeps the logo's shape and replaces its color with the chosen
        // one.
        if (selectedColor != 0 && unselectedColor != 0) {
            titleView.setTextColor(select ? selectedColor : unselectedColor);
            logoImage.setColorFilter(select ? selectedColor : unselectedColor, PorterDuff.Mode.SRC_IN);
        }
    }

    public void setTextAppearance(int resId) {
        this.textAppearance = resId;
        if (!inflated) {
            return;
        }
        // A zero id leaves the current text appearance in place.
        if (resId != DEFAULT_VALUE) {
            titleView.setTextAppearance(getContext(), resId);
        }
    }


}
