/*
 * Maps touches on the player view to holder actions: a double tap likes the video, and a confirmed
 * single tap toggles the pause icon and screen lock. Quick repeated touches show a tap effect.
 */
package com.fentedex.news.lannetro.adapter;

import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import likeanim.HeartAnimator;

public class LannetroGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final LannetroDetailsViewHolder viewHolder;

    public LannetroGestureListener(LannetroDetailsViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Acts only when the button's j flag is false, and goes through the button's own click
        // handling.
        if (!viewHolder.likeButton.j) {
            viewHolder.likeButton.onClick(viewHolder.likeButton);
        }

        return super.onDoubleTap(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // A second touch within 400 ms of the previous one counts as a repeated tap
        long uptimeMillis = SystemClock.uptimeMillis();
        boolean isClicked;
        // lastDownTime is static, shared by all holders, and moves only on a non-repeated touch:
        // downs at 0, 300 and 600 ms make 300 a repeat and 600 a new first touch.
        if (Math.abs(uptimeMillis - HeartAnimator.lastDownTime) < 400L) {
            isClicked = true;
        } else {
            HeartAnimator.lastDownTime = uptimeMillis;
            isClicked = false;
        }

        if (isClicked) {
            HeartAnimator.play(e, (ViewGroup) viewHolder.itemView);
            return true;
        } else {
            return super.onDown(e);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (viewHolder.pauseIcon.getVisibility() == View.GONE) {
            viewHolder.pauseIcon.setVisibility(View.VISIBLE);
            viewHolder.player.releaseScreenLock();
        } else {
            viewHolder.pauseIcon.setVisibility(View.GONE);
            viewHolder.player.acquireScreenLock();
        }
        return super.onSingleTapConfirmed(e);
    }
}
