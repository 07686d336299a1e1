/*
 * Search-result row for a topic, built like the people row. Views are looked up once in the
 * constructor; the whole row routes its clicks, and the button reports follow taps, through
 * listeners that both receive this holder. bindData draws a fixed topic icon, the name with a
 * leading # and the follower count. For a "follow" payload, bindPayloads refreshes only the follow
 * state and the count.
 */
package com.fentedex.news.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.news.search.data.SearchTopic;
import com.fentedex.news.widget.FollowButton;
import com.galviza.britenex.R;

import app.util4.FormatUtils;

import java.util.List;
import java.util.Objects;

import app.click3.RoutingClickListener;

import app.callback3.FollowClickListener;
import app.callback3.ArticleListView;

public final class SearchTopicViewHolder extends BaseViewHolder<SearchTopic> {

    public static final int viewType = 0;

    public final ViewGroup parentView;
    public SearchTopic topic;

    public final ImageView logoView;
    public final TextView nameView;
    public final FollowButton followButton;
    public final TextView followersView;

    public SearchTopicViewHolder(ViewGroup parent, FragmentActivity activity, Fragment fragment) {
        super(activity, fragment, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.more_item_search_result_topic, parent, false));
        this.parentView = parent;

        logoView = itemView.findViewById(R.id.logo);
        nameView = itemView.findViewById(R.id.tv_name);
        followButton = itemView.findViewById(R.id.follow_button);
        followersView = itemView.findViewById(R.id.followers);

        itemView.setOnClickListener(new RoutingClickListener(this));
        followButton.setFollowListener(new FollowClickListener(this));
    }

    @Override
    public void initViews(View itemView) {
    }

    @Override
    public void bindData() {
        SearchTopic topic = item;
        this.topic = topic;

        // The logo never comes from the item; every topic shows the same drawable.
        logoView.setImageResource(R.drawable.my_topic_logo);

        // The name gets a hash prefix; for example, a topic named news is shown as #news.
        nameView.setText("#" + topic.getName());

        // getFollower() must be non-null for the unboxing. A count of zero or less clears the text
        // instead of hiding the view, so the row keeps its layout space.
        if (topic.getFollower().intValue() > 0) {
            followersView.setText(followersView.getResources().getString(
                    R.string.s_followers,
                    FormatUtils.formatIntK(topic.getFollower().intValue())));
        } else {
            followersView.setText(null);
        }

        // A null followed flag counts as not followed.
        followButton.setFollowed(Boolean.TRUE.equals(topic.isFollowed()));
    }

    @Override
    public void onRecycle() {
    }

    @Override
    public void bindPayloads(int position, ArticleListView presenter, List<Object> payloads) {
        SearchTopic topic = item;
        // Only the "follow" payload is handled, mirroring the follow and count part of bindData;
        // other payloads and a null list do nothing.
        if (payloads != null) {
            for (Object payload : payloads) {
                if (Objects.equals(payload, "follow")) {
                    followButton.setFollowed(Boolean.TRUE.equals(topic.isFollowed()));
                    if (topic.getFollower().intValue() > 0) {
                        followersView.setText(followersView.getResources().getString(
                                R.string.s_followers,
                                FormatUtils.formatIntK(topic.getFollower().intValue())));
                    } else {
                        followersView.setText(null);
                    }
                }
            }
        }
    }

}
