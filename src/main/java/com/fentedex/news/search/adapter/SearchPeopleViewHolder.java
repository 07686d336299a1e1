/*
 * Binds one SearchAutoComplete result into a people row inflated from more_item_search_people.
 * initViews looks up the four child views. onBind then fills the avatar, name and follower count.
 * VIP entries also pass role, VIP flag and decoration to the avatar through an ArticleSource. Each
 * bind replaces the row's click listener with a SearchPeopleClickListener that holds this holder
 * and the current item.
 */
package com.fentedex.news.search.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util4.FormatUtils;
import app.analytics2.SearchPeopleClickListener;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.search.data.SearchAutoComplete;
import com.fentedex.news.search.data.SearchData;
import com.fentedex.news.widget.HeaderImageView;
import com.galviza.britenex.R;

import java.util.List;

public final class SearchPeopleViewHolder extends BaseViewHolder {

    @Nullable
    public HeaderImageView logoView;
    @Nullable
    public TextView nameView;
    @Nullable
    public TextView followersView;
    @Nullable
    public TextView roleView;

    public SearchPeopleViewHolder(ViewGroup parent) {
        super(createItemView(parent));
    }

    /**
     * The parent supplies the context and layout params only; attachToRoot is false, so the row is
     * not added to the parent here.
     */
    private static View createItemView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
            .inflate(R.layout.more_item_search_people, parent, false);
    }

    @Override
    public void onBind(int index, SearchData searchData, List payloads) {
        // The cast assumes only SearchAutoComplete items are routed to this holder; any other
        // SearchData subtype throws ClassCastException.
        SearchAutoComplete data = (SearchAutoComplete) searchData;
        FollowHelper followHelper = FollowHelper.getInstance();
        // The avatar is drawn from this FollowLabelData, built from the item's name, logo, user
        // type and decoration, and not from the item itself.
        FollowLabelData labelData = new FollowLabelData();
        labelData.name = data.getName();
        labelData.logo = data.getLogo();
        labelData.followType = data.getUserType();
        labelData.decoration = data.getDecoration();
        followHelper.bindHeaderImage(logoView, labelData);
        nameView.setText(data.getName());
        int count = data.getFollowers();
        // A count of 0 or less clears the text instead of showing a zero count; for example, 1500
        // goes through FormatUtils.formatIntK before being inserted into followers_s.
        if (count > 0) {
            followersView.setText(followersView.getResources().getString(R.string.followers_s,
                FormatUtils.formatIntK(count)));
        } else {
            followersView.setText(null);
        }
        // Boolean.TRUE.equals treats a null isVip as false, so only entries explicitly marked VIP
        // reach setPublisher.
        if (Boolean.TRUE.equals(data.isVip())) {
            ArticleSource articleSource = new ArticleSource();
            articleSource.role = data.getRole();
            articleSource.isVip = data.isVip();
            articleSource.decoration = data.getDecoration();
            if (logoView != null) {
                logoView.setPublisher(articleSource);
            }
        }
        // All three conditions must hold; otherwise the label is set to GONE, so a reused row does
        // not keep showing an earlier item's role text.
        if (!TextUtils.isEmpty(data.getIdentityDisplayName())
            && Boolean.TRUE.equals(data.isVip())
            && data.getRole() == 2) {
            if (roleView != null) {
                roleView.setText(data.getIdentityDisplayName());
            }
            if (roleView != null) {
                roleView.setVisibility(View.VISIBLE);
            }
        } else {
            if (roleView != null) {
                roleView.setVisibility(View.GONE);
            }
        }
        this.itemView.setOnClickListener(new SearchPeopleClickListener(this, data));
    }

    @Override
    public void initViews(View itemView) {
        // onBind dereferences nameView and followersView without null checks, so the layout must
        // contain these IDs.
        logoView = itemView.findViewById(R.id.logo);
        nameView = itemView.findViewById(R.id.tv_name);
        followersView = itemView.findViewById(R.id.followers);
        roleView = itemView.findViewById(R.id.tv_role);
    }
}
