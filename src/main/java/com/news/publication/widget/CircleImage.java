/*
 * The post screens' round image (avatars, picked photos, the video cover): the common
 * CircleHeaderImageView, circle or rounded rectangle, under the name the publication code uses.
 */
package com.news.publication.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.fentedex.common.widget.CircleHeaderImageView;

public class CircleImage extends CircleHeaderImageView {

    public CircleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
