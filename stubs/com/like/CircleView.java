/*
 * Stand-in for LikeButton, which no registry serves.
 */
package com.like;

public class CircleView extends android.view.View {
    public CircleView(android.content.Context context) {
        super(context);
    }

    public CircleView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public int getOuterCircleRadiusProgress() {
        return 0;
    }
}
