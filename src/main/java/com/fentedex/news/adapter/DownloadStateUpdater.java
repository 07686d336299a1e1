/*
 * Follows the change-bounds transition of a vote option that has just been voted: the vote button
 * fades out while the row moves to its result layout, and is left hidden when the move ends, as a
 * bound result row shows it.
 */
package com.fentedex.news.adapter;

import android.transition.Transition;

public class DownloadStateUpdater implements Transition.TransitionListener {
    public final VoteOptionAdapter.OptionViewHolder holder;

    public DownloadStateUpdater(VoteOptionAdapter.OptionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        holder.buttonView.animate().alpha(0f).setDuration(transition.getDuration()).start();
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        holder.buttonView.setAlpha(0f);
    }

    @Override
    public void onTransitionCancel(Transition transition) {
        holder.buttonView.setAlpha(0f);
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
