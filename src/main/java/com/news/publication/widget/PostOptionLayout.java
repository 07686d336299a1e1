/*
 * Shows one post-setting row (icon, name, description and an optional divider) configured from XML
 * attributes, and holds a privacy code and an audience code whose setters also rewrite the
 * description. Attributes are read in the constructor but applied to the views only in
 * onFinishInflate, once the child views exist.
 */
package com.news.publication.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galviza.britenex.R;


import java.util.LinkedHashMap;

public final class PostOptionLayout extends LinearLayout {

    public final int iconResId;
    public final String title;
    public String description;
    public boolean showDivider;
    public int privacy;
    public int audience;
    public ImageView icon;
    public TextView name, desc;
    public View divider;


    /**
     * privacy and audience start at 1 without changing the description, so the XML description
     * stays until a setter runs. The icon defaults to post_ic_follow_default and the divider to
     * shown.
     */
    public PostOptionLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        new LinkedHashMap();
        this.showDivider = true;
        this.privacy = 1;
        this.audience = 1;
        LinearLayout.inflate(context, R.layout.post_layout_post_potion, this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PostOptionLayout, 0, 0);
        iconResId = array.getResourceId(2, R.drawable.post_ic_follow_default);
        title = array.getString(1);
        description = array.getString(0);
        showDivider = array.getBoolean(3, true);
        // All attribute values are copied into fields before the TypedArray is recycled.
        array.recycle();
    }

    public final int getAudience() {
        return this.audience;
    }

    public final int getPrivacy() {
        return this.privacy;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.icon = findViewById(R.id.icon);
        this.name = findViewById(R.id.name);
        this.desc = findViewById(R.id.desc);
        ImageView img = findViewById(R.id.img);
        ImageView icon = this.icon;
        icon.setImageResource(this.iconResId);
        TextView name = this.name;
        name.setText(this.title);
        TextView desc = this.desc;
        desc.setText(this.description);
        this.divider = findViewById(R.id.divider);
        // The divider is only ever hidden, never shown again.
        if (!this.showDivider) {
            View divider = this.divider;
            if (divider != null) {
                divider.setVisibility(GONE);
            }
        }

    }

    /**
     * Stores the code and maps 1 to the "everyone" text and 4 to the "tribe only" text; any other
     * code is stored but leaves the description unchanged.
     */
    public final void setAudience(int audience) {
        this.audience = audience;
        switch (audience) {
            case 1: {
               setDesc(getResources().getString(R.string.post_everyone));
                return;
            }
            case 4: {
                setDesc(getResources().getString(R.string.post_tribe_only));
                return;
            }
            default:
                return;
        }

    }

    /**
     * Keeps the description field and the view's text in step.
     */
    public final void setDesc(String desc) {
        this.description = desc;
        TextView descView = this.desc;
        descView.setText(desc);
    }

    /**
     * Maps codes 0 to 3 to the only-me, everyone, followers-only and friends-only texts; other
     * values are stored with the old description kept.
     */
    public final void setPrivacy(int privacy) {
        this.privacy = privacy;
        switch (privacy) {
            case 0: {
                this.setDesc(getResources().getString(R.string.post_only_me));
                return;
            }
            case 1: {
               setDesc(getResources().getString(R.string.post_everyone));
                return;
            }
            case 2: {
               setDesc(getResources().getString(R.string.post_followers_only));
                return;
            }
            case 3: {
                setDesc(getResources().getString(R.string.post_friends_only));
                return;
            }
            default:
                return;
        }

    }
}
