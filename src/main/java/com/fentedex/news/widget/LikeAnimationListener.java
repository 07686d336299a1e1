/*
 * Adjusts the like button's circle during the like animation. The inner circle's radius progress
 * is set one above the outer circle's, so an outer value of 0.0 gives 1.0.
 */
package com.fentedex.news.widget;

import com.like.CircleView;
import com.like.LikeButton;
import com.galviza.britenex.R;

import gf.AnimationEndListener;

public class LikeAnimationListener implements AnimationEndListener {

    public LikeAnimationListener(CommentBottomView commentBottomView) {
    }

    @Override
    public void onAnimationEnd(LikeButton likeButton) {
        // Any failure, such as no view with the circle id or a view of another type, is caught so
        // the animation callback never throws.
        try {
            CircleView circleView = (CircleView) likeButton.findViewById(R.id.circle);
            circleView.setInnerCircleRadiusProgress(circleView.getOuterCircleRadiusProgress() + 1.0f);
        } catch (Exception ignored) {
        }
    }
}
