/*
 * Stand-in for LikeButton, which no registry serves.
 */
package com.like;

import android.app.Activity;
import android.graphics.drawable.Drawable;

public class LikeButton extends android.widget.FrameLayout {
    public LikeButton(android.content.Context context) {
        super(context);
    }

    public LikeButton(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public void onClick(Object p0) {
    }

    public void setLikeDrawable(Drawable p0) {
    }

    public void setLiked(boolean p0) {
    }

    public void setOnLikeListener(Object p0) {
    }

    public void setOnLikeListener(Activity p0) {
    }

    public void setUnlikeDrawable(Drawable p0) {
    }

    public boolean j;
}
