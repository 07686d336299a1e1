/*
 * The Lannetro screen's video grid: the cards of the feed strip (LannetroFeedAdapter) for every
 * video of the list, without the "more videos" tile.
 */
package com.fentedex.news.lannetro.adapter;

import androidx.fragment.app.Fragment;

public class LannetroListVideoAdapter extends LannetroFeedAdapter {

    public LannetroListVideoAdapter(Fragment fragment) {
        super(fragment, "lannetro");
    }

    @Override
    public int getItemCount() {
        return videoList == null ? 0 : videoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
