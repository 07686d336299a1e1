/*
 * Stand-in for LikeButton (com.like), which no registry serves: a heart that
 * toggles between its liked and unliked drawables on a tap (j is true while liked), tells the like
 * listener, and runs a short ring burst (the CircleView with id circle) after which the animation
 * end listener hears of it.
 */
package com.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galviza.britenex.R;

public class LikeButton extends FrameLayout implements View.OnClickListener {
    /** Liked. */
    public boolean j;

    private final ImageView icon;
    private final CircleView circle;
    private Drawable likeDrawable;
    private Drawable unlikeDrawable;
    private gf.OnLikeListener likeListener;
    private gf.AnimationEndListener animationEndListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        circle = new CircleView(context);
        circle.setId(R.id.circle);
        addView(circle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        icon = new ImageView(context);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(this);
    }

    public void setLikeDrawable(Drawable drawable) {
        likeDrawable = drawable;
        showState();
    }

    public void setUnlikeDrawable(Drawable drawable) {
        unlikeDrawable = drawable;
        showState();
    }

    /** Sets the state without telling the listener or animating. */
    public void setLiked(Boolean liked) {
        j = liked != null && liked;
        showState();
    }

    public void setOnLikeListener(gf.OnLikeListener listener) {
        likeListener = listener;
    }

    public void setOnAnimationEndListener(gf.AnimationEndListener listener) {
        animationEndListener = listener;
    }

    /** Toggles the like, as a tap does. */
    @Override
    public void onClick(View v) {
        if (!isEnabled()) {
            return;
        }
        j = !j;
        showState();
        if (likeListener != null) {
            if (j) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
        if (j) {
            burst();
        }
    }

    private void showState() {
        icon.setImageDrawable(j ? likeDrawable : unlikeDrawable);
    }

    private void burst() {
        circle.setInnerCircleRadiusProgress(0);
        ObjectAnimator grow = ObjectAnimator.ofFloat(circle, "outerCircleRadiusProgress", 0f, 1f);
        grow.setDuration(250);
        grow.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                circle.setOuterCircleRadiusProgress(0);
                if (animationEndListener != null) {
                    animationEndListener.onAnimationEnd(LikeButton.this);
                }
            }
        });
        grow.start();
    }
}
