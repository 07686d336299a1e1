/*
 * Displays one room tag as an optional icon beside its name, drawn over a two-colour left-to-right
 * gradient. initView inflates the layout into this LinearLayout and caches the three child views.
 * setData relies on those cached views, so it only works after a constructor has finished. Passing
 * a null tag hides the whole view.
 */
package com.galviza.func.lantaren.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.support.GlideImageLoader;

import com.galviza.func.lantaren.data.RoomTag;
import com.galviza.britenex.R;

public class RoomTagView extends LinearLayout {
    public ViewGroup groupContainer;
    public AppCompatImageView iconView;
    public TextView nameView;

    public RoomTagView(Context context) {
        super(context);
        initView(context);
    }

    public RoomTagView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    /**
     * Both constructors call this, so the cached views are never null after construction as long
     * as the layout contains the three ids.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_room_tag, this);
        groupContainer = (ViewGroup) findViewById(R.id.group_container);
        iconView = (AppCompatImageView) findViewById(R.id.iv_icon);
        nameView = (TextView) findViewById(R.id.tv_name);
    }

    public void setData(RoomTag data) {
        if (data != null) {
            setVisibility(VISIBLE);
            // A null or empty tagLog hides the icon instead of loading it.
            if (TextUtils.isEmpty(data.tagLog)) {
                iconView.setVisibility(GONE);
            } else {
                GlideImageLoader.loadImage(getContext(), data.tagLog, iconView);
                iconView.setVisibility(VISIBLE);
            }

            ViewGroup viewGroup = groupContainer;
            // These are fallback colours, replaced by the tag's own values only when they parse.
            // An unparsable colorStart such as "orange1" is logged and leaves the default in
            // place.
            int value1 = Color.parseColor("#F29342");
            int value2 = Color.parseColor("#F3C82C");

            if (!TextUtils.isEmpty(data.colorStart)) {
                try {
                    value1 = Color.parseColor(data.colorStart);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!TextUtils.isEmpty(data.colorEnd)) {
                try {
                    value2 = Color.parseColor(data.colorEnd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A new drawable is built on every call, so each bind shows exactly the two colours
            // chosen above.
            viewGroup.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{value1, value2}));
            nameView.setText(data.tagDisplayName);
        } else {
            setVisibility(GONE);
        }
    }
}
