/*
 * Swaps the share icon for an alternate image while an animation runs, then restores the normal
 * icon at scale 1 when the animation ends or is cancelled.
 */
package com.fentedex.news.lannetro.adapter;

import android.animation.Animator;

import com.galviza.britenex.R;

public class ShareAnimatorListener implements Animator.AnimatorListener {
    public final LannetroDetailsViewHolder viewHolder;

    public ShareAnimatorListener(LannetroDetailsViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        viewHolder.shareIcon.setImageResource(R.drawable.share_whatsapp);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        viewHolder.shareIcon.setScaleX(1.0f);
        viewHolder.shareIcon.setScaleY(1.0f);
        viewHolder.shareIcon.setImageResource(R.drawable.ic_icon_share);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Cancel restores the same state as end, so an interrupted animation does not leave the
        // icon enlarged or showing the alternate image.
        viewHolder.shareIcon.setScaleX(1.0f);
        viewHolder.shareIcon.setScaleY(1.0f);
        viewHolder.shareIcon.setImageResource(R.drawable.ic_icon_share);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
