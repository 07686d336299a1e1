/*
 * Shows a tab icon and a small red marker, and inflates its layout asynchronously in the
 * constructor. Until TabViewTopInboxInflateListener reports the layout ready, each setter only
 * records its value. Once inflated is true, the listener applies the stored logo, marker count and
 * selection to the views, and later setter calls update the views directly.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.galviza.britenex.R;

import compat.drawable.ResourceUtils;

import app.skin.SkinAware;

public class TabViewTopInbox extends FrameLayout implements SkinAware {

    /**
     * Zero means no logo and no marker count. The two booleans below start false because 0 > 0 is
     * false.
     */
    public static final int DEFAULT_VALUE = 0;

    public AppCompatImageView logoView;
    public AppCompatImageView redCycleView;
    public int logo = DEFAULT_VALUE;
    public int redCycleCount = DEFAULT_VALUE;
    public boolean selected = DEFAULT_VALUE > 0;
    public boolean inflated = DEFAULT_VALUE > 0;

    public TabViewTopInbox(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        AsyncLayoutInflater layoutInflater = new AsyncLayoutInflater(context);
        layoutInflater.inflate(R.layout.more_tab_item_top, this, new TabViewTopInboxInflateListener(this));
    }

    @Override
    public void applySkin() {
        // Skipped before inflation. Afterwards the logo drawable is fetched again so a theme
        // change takes effect.
        if (logoView != null) {
            setLogo(logo);
        }
    }

    public void setLogo(int logo) {
        this.logo = logo;
        if (!this.inflated) {
            return;
        }

        if (this.logo != DEFAULT_VALUE) {
            logoView.setVisibility(View.VISIBLE);
            Drawable drawable = ResourceUtils.getDrawable(getContext(), this.logo);
            logoView.setImageDrawable(drawable);
        } else {
            logoView.setVisibility(View.GONE);
        }
    }

    public void setRedCycle(int redCycleCount) {
        this.redCycleCount = redCycleCount;
        if (!this.inflated) {
            return;
        }
        // Any positive count shows the marker. Zero or a negative count hides it with INVISIBLE,
        // so it still takes up its space.
        redCycleView.setVisibility(this.redCycleCount > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    public void setSelect(boolean select) {
        this.selected = select;
        if (!this.inflated) {
            return;
        }
        logoView.setSelected(selected);
    }
}
