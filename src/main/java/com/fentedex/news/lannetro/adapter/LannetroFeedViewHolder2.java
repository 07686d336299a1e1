/*
 * A card of the Lannetro strip in the news feed: cover, title and view and like counts over a
 * shadow, or (type 1) the "more videos" tile closing the strip. position holds that type, as
 * LannetroFeedAdapter reads it back; source is the feed channel the strip is shown in.
 */
package com.fentedex.news.lannetro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.britenex.R;

public class LannetroFeedViewHolder2 extends RecyclerView.ViewHolder {
    public final String source;
    public final Fragment fragment;
    public final int position;
    public final ImageView coverView;
    public final View shadowView;
    public final ImageView playIconView;
    public final TextView titleView;
    public final TextView playView;
    public final TextView likeView;
    public final TextView moreVideosView;

    public LannetroFeedViewHolder2(String source, Fragment fragment, @NonNull View itemView, int position) {
        super(itemView);
        this.source = source;
        this.fragment = fragment;
        this.position = position;
        coverView = itemView.findViewById(R.id.iv_cover);
        shadowView = itemView.findViewById(R.id.shadow);
        playIconView = itemView.findViewById(R.id.iv_play);
        titleView = itemView.findViewById(R.id.tv_title);
        playView = itemView.findViewById(R.id.tv_play);
        likeView = itemView.findViewById(R.id.tv_like);
        moreVideosView = itemView.findViewById(R.id.tv_more_videos);
    }
}
