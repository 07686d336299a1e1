/*
 * Search-result row for a tribe that uses the follow button as a join button. The constructor
 * looks up the views, routes whole-row clicks through RoutingClickListener, and puts a
 * FollowButtonClickListener that wraps a FollowClickListener on the join button. bindData fills
 * the logo, name, member count and description and relabels the button with the join texts. On a
 * "follow" payload, bindPayloads refreshes only the joined state and the member count.
 */
package com.fentedex.news.adapter.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.news.search.data.SearchTribe;
import com.fentedex.news.widget.FollowButton;
import com.fentedex.news.widget.FollowButtonClickListener;
import com.galviza.britenex.R;

import app.util4.FormatUtils;

import app.services.LayoutUtils;

import java.util.List;
import java.util.Objects;

import app.click3.RoutingClickListener;

import app.callback3.FollowClickListener;
import app.callback3.ArticleListView;

public final class SearchTribeViewHolder extends BaseViewHolder<SearchTribe> {

    public static final int viewType = 0;

    public final ViewGroup parentView;
    public SearchTribe tribe;

    public final ImageView logoView;
    public final TextView nameView;
    public final FollowButton joinButton;
    public final TextView membersView;
    public final TextView descView;

    public SearchTribeViewHolder(ViewGroup parent, FragmentActivity activity, Fragment fragment) {
        super(activity, fragment, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.more_item_search_result_tribe, parent, false));
        this.parentView = parent;

        logoView = itemView.findViewById(R.id.logo);
        nameView = itemView.findViewById(R.id.tv_name);
        // The join button and the member count reuse the follow_button and followers view ids.
        joinButton = itemView.findViewById(R.id.follow_button);
        membersView = itemView.findViewById(R.id.followers);
        descView = itemView.findViewById(R.id.desc);

        itemView.setOnClickListener(new RoutingClickListener(this));
        // Unlike the people and topic rows, the button gets a plain click listener here. Taps
        // reach the FollowClickListener only through FollowButtonClickListener, which also
        // receives the button itself and the flag true.
        FollowClickListener followClick = new FollowClickListener(this);
        joinButton.setOnClickListener(new FollowButtonClickListener(joinButton, true, followClick));
    }

    @Override
    public void initViews(View itemView) {
    }

    @Override
    public void bindData() {
        SearchTribe tribe = item;
        this.tribe = tribe;

        // The logo is loaded from the tribe's own URL, unlike the fixed topic icon.
        LayoutUtils.loadImage(logoView, tribe.getLogo(), 0, 0, 6);

        nameView.setText(tribe.getName());

        // getMembers() is unboxed, so it must be non-null. Zero or fewer members clears the text
        // rather than hiding the view.
        if (tribe.getMembers().intValue() > 0) {
            membersView.setText(membersView.getResources().getString(
                    R.string.s_members,
                    FormatUtils.formatIntK(tribe.getMembers().intValue())));
        } else {
            membersView.setText(null);
        }

        // The description is set first and then hidden when it is empty.
        descView.setText(tribe.getDescription());
        if (TextUtils.isEmpty(tribe.getDescription())) {
            descView.setVisibility(View.GONE);
        } else {
            descView.setVisibility(View.VISIBLE);
        }

        // The joined and join texts are assigned before setFollowed is called, so the state is
        // applied with the tribe labels already in place.
        joinButton.followedText = joinButton.getResources().getString(R.string.joined);
        joinButton.unfollowedText = joinButton.getResources().getString(R.string.join);
        // Membership comes from isJoined rather than a follow flag; null counts as not joined.
        joinButton.setFollowed(Boolean.TRUE.equals(tribe.isJoined()));
    }

    @Override
    public void onRecycle() {
    }

    @Override
    public void bindPayloads(int position, ArticleListView presenter, List<Object> payloads) {
        SearchTribe tribe = item;
        // A "follow" payload updates only the joined state and the member count. The labels set in
        // bindData stay on the button, and other payloads are ignored.
        if (payloads != null) {
            for (Object payload : payloads) {
                if (Objects.equals(payload, "follow")) {
                    joinButton.setFollowed(Boolean.TRUE.equals(tribe.isJoined()));
                    if (tribe.getMembers().intValue() > 0) {
                        membersView.setText(membersView.getResources().getString(
                                R.string.s_members,
                                FormatUtils.formatIntK(tribe.getMembers().intValue())));
                    } else {
                        membersView.setText(null);
                    }
                }
            }
        }
    }

}
