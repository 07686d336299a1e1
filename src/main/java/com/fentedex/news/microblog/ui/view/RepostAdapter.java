/*
 * Shows a list of reposts in a RecyclerView, where each row holds the publisher's logo and name,
 * the post time and the title of one ListArticle. onCreateViewHolder inflates the row layout, and
 * ViewHolder looks up its four child views once, so onBindViewHolder only fills text and images
 * and attaches click listeners. The adapter holds the caller's list by reference, so changes to
 * that list appear after the usual RecyclerView notify calls.
 */
package com.fentedex.news.microblog.ui.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.activity.ActionClickListener;
import com.fentedex.news.activity.ActionClickListener2;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.widget.HeaderImageView;
import com.galviza.britenex.R;

import app.callback3.PublisherNameClickListener;
import app.callback3.ViewInflater;
import app.util4.TimeUtils2;
import app.util9.ImageLoader;

import java.util.List;

public final class RepostAdapter extends RecyclerView.Adapter {
    /**
     * This is the list object passed to the constructor, cast without copying. getItemCount and
     * onBindViewHolder both read it, so its size must not change without notifying the adapter.
     */
    public final List<ListArticle> articles;
    public final Activity activity;

    public RepostAdapter(List<? extends ListArticle> list, Activity activity) {
        this.articles = (List<ListArticle>) list;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return this.articles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ListArticle item = (ListArticle) this.articles.get(position);
        ArticleSource articleSource = item.publisher;
        // The logo, the name and their two click listeners are set only when the article has a
        // publisher, and are reset otherwise; the time, the title and the row click are set for
        // every row.
        if (articleSource != null) {
            ViewHolder viewHolder2 = holder;
            RepostAdapter repostAdapter = this;
            HeaderImageView logoView = viewHolder2.logoView;
            logoView.setPublisher(articleSource);
            ListArticle listArticle = item;
            // The same default drawable is the placeholder while loading and the image shown if
            // loading fails.
            ImageLoader.loadImageWithPlaceholders(logoView, articleSource.logo, null, R.drawable.ic_follow_default, R.drawable.ic_follow_default);
            viewHolder2.nameView.setText(articleSource.name);
            // The logo and the name get different listener types, and both are given the article
            // and this adapter.
            holder.logoView.setOnClickListener(new ActionClickListener(listArticle, repostAdapter));
            holder.nameView.setOnClickListener(new PublisherNameClickListener(listArticle, repostAdapter));
        } else {
            holder.logoView.setPublisher(null);
            ImageLoader.loadImageWithPlaceholders(holder.logoView, null, null, R.drawable.ic_follow_default, R.drawable.ic_follow_default);
            holder.nameView.setText(null);
            holder.logoView.setOnClickListener(null);
            holder.nameView.setOnClickListener(null);
        }
        holder.timeView.setText(TimeUtils2.formatConditionalTime(item.postTime, false, true));
        holder.textView.setText(item.title);
        View itemView = holder.itemView;
        ListArticle listArticle2 = item;
        // The whole-row listener is given the holder as well as the article and the adapter.
        itemView.setOnClickListener(new ActionClickListener2(listArticle2, this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row layout for parent, passing false as the last argument.
        View inflateView = ViewInflater.inflateView(parent, "parent", R.layout.more_fragment_repost_list, parent, false);
        return new ViewHolder(inflateView);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultType = 0;
        public final HeaderImageView logoView;
        public final TextView nameView;
        public final View rootView;
        public final TextView textView;
        public final TextView timeView;

        /**
         * Each child is looked up once, when the holder is created. onBindViewHolder casts to this
         * class, so onCreateViewHolder must keep returning it.
         */
        public ViewHolder(View view) {
            super(view);
            this.rootView = view;
            HeaderImageView headerImageView = (HeaderImageView) view.findViewById(R.id.logo);
            this.logoView = headerImageView;
            TextView textView = (TextView) view.findViewById(R.id.name);
            this.nameView = textView;
            TextView textView2 = (TextView) view.findViewById(com.appsflyer.R.id.time);
            this.timeView = textView2;
            TextView textView3 = (TextView) view.findViewById(com.appsflyer.R.id.text);
            this.textView = textView3;
        }
    }
}
