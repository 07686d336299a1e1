/*
 * The "more videos" tile of the feed's Lannetro strip: opens the Lannetro screen.
 */
package com.fentedex.news.lannetro.adapter;

import android.view.View;

import com.fentedex.news.explore.LannetroActivity;

public class LannetroMoreClickListener implements View.OnClickListener {
    public final LannetroFeedViewHolder2 holder;

    public LannetroMoreClickListener(LannetroFeedViewHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        LannetroActivity.start(view.getContext(), "lannetro_feed_more", holder.source);
    }
}
