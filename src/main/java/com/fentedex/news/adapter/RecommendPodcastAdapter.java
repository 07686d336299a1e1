/*
 * Shows a list of recommended podcasts, each with a logo, a name and a view count formatted by
 * FormatUtils.formatIntK. A tap on a row is handled by RecommendPodcastClickListener. The list and
 * activity are given at construction, and every row uses one layout.
 */
package com.fentedex.news.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.data.PodcastData;
import com.fentedex.news.widget.CircleImageView;
import com.galviza.britenex.R;

import app.callback3.LayoutInflaterUtils;
import app.util4.FormatUtils;
import app.util9.ImageLoader;

import java.util.List;

public class RecommendPodcastAdapter extends RecyclerView.Adapter {

    /**
     * Read directly on every count and bind, so it must be non-null, and changes must be followed
     * by a notify call.
     */
    public List<PodcastData> podcasts;
    public Activity activity;

    public RecommendPodcastAdapter(List<PodcastData> podcasts, Activity activity) {
        this.podcasts = podcasts;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return podcasts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PodcastViewHolder podcastViewHolder = (PodcastViewHolder) holder;
        PodcastData podcast = podcasts.get(position);

        // The tag keeps the bound PodcastData on the row view, so the podcast can be read back
        // from the view alone.
        podcastViewHolder.itemView.setTag(podcast);

        // The same default follow icon is passed for both drawable arguments.
        ImageLoader.loadImageWithPlaceholder(podcastViewHolder.avatarView.getContext(), podcast.getLogo(), podcastViewHolder.avatarView, R.drawable.ic_follow_default, R.drawable.ic_follow_default);
        podcastViewHolder.titleView.setText(podcast.getName());
        podcastViewHolder.viewNumView.setText(FormatUtils.formatIntK(podcast.getViewNum()));
        // A new listener is made on each bind with the holder and podcast, so a recycled row never
        // acts on its old podcast.
        podcastViewHolder.itemView.setOnClickListener(new RecommendPodcastClickListener(podcastViewHolder,podcast));
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one view type, so viewType is ignored in onCreateViewHolder.
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.inflateView(parent, R.layout.more_layout_recommend_podcast_item, parent,false);
        return new PodcastViewHolder(view);
    }

    /**
     * Views are looked up once here and reused on every bind.
     */
    public class PodcastViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView avatarView;
        public TextView titleView;
        public TextView viewNumView;
        public final RecommendPodcastAdapter outer = RecommendPodcastAdapter.this;

        public PodcastViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.imageView);
            titleView = itemView.findViewById(com.appsflyer.R.id.title);
            viewNumView = itemView.findViewById(R.id.tvNum);
        }
    }
}
