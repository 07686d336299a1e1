/*
 * A main tab item, inflated asynchronously from more_tab_item_main, showing an icon, a title, a
 * red point view and a separate selected icon that can display a remote avatar. Setters store
 * their value and update views only once inflated is true. Selection switches between the plain
 * icon and the avatar when an avatar url is known.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import app.util9.ImageLoader;
import app.skin.SkinAware;

import com.galviza.britenex.R;

import compat.drawable.ResourceUtils;

/**
 * 主 TAB 带有红点
 */

public class TabViewMain extends FrameLayout implements SkinAware {
    // logo
    public AppCompatImageView icon;
    // 新标识
    public TextView redPointView;
    // 标题
    public TextView titleView;
    // me 上选中
    public AppCompatImageView selectedIcon;

    public static final int DEFAULT_VALUE = 0;
    public int logoRes;
    public boolean selected = false;

    public String title;
    public boolean inflated;

    public String meLogoUrl;

    public TabViewMain(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, DEFAULT_VALUE);

        inflated = false;
        AsyncLayoutInflater asyncLayoutInflater = new AsyncLayoutInflater(context);
        asyncLayoutInflater.inflate(R.layout.more_tab_item_main, this, new TabViewMainInflateListener(this));
    }

    @Override
    public void applySkin() {
        // Guards on icon rather than inflated, then reloads the logo drawable so a skin change
        // replaces the image.
        if (icon != null) {
            setLogo(logoRes);
        }
    }

    public TextView getRedPointView() {
        return redPointView;
    }

    public void setLogo(int resId) {
        logoRes = resId;
        if (!inflated) {
            return;
        }
        if (resId != DEFAULT_VALUE) {
            icon.setVisibility(VISIBLE);
            Drawable drawable = ResourceUtils.getDrawable(getContext(), resId);
            icon.setImageDrawable(drawable);
        } else {
            icon.setVisibility(GONE);
        }
    }

    /**
     * me 选中的头像
     */
    public void setMeLogo(String url) {
        // An empty url clears the avatar; a non-empty one is always stored, and loaded at once when
        // inflated, else by setSelect when the inflation ends.
        if (TextUtils.isEmpty(url)) {
            meLogoUrl = null;
        } else {
            meLogoUrl = url;
            if (inflated) {
                ImageLoader.loadImageWithPlaceholder(getContext(), meLogoUrl, selectedIcon,
                    R.drawable.me_selected, R.drawable.me_selected);
            }
        }
    }

    public void setSelect(boolean select) {
        this.selected = select;
        if (!inflated) {
            return;
        }
        // Both icon and title receive the selected state, so drawables and colors that depend on
        // state can switch.
        icon.setSelected(select);
        titleView.setSelected(select);
        // With an avatar url and selection, the plain icon is hidden and the avatar is loaded
        // again, with me_selected as placeholder and error image; in any other case the plain icon
        // shows and the avatar is hidden.
        if (!TextUtils.isEmpty(meLogoUrl) && select) {
            icon.setVisibility(GONE);
            selectedIcon.setVisibility(VISIBLE);
            ImageLoader.loadImageWithPlaceholder(getContext(), meLogoUrl, selectedIcon,
                    R.drawable.me_selected, R.drawable.me_selected);
        } else {
            icon.setVisibility(VISIBLE);
            selectedIcon.setVisibility(GONE);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if (!inflated) {
            return;
        }
        // An empty title hides the title view rather than showing blank text.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(GONE);
        }
    }
}
