/*
 * Search-result row for a person. The constructor inflates the row, looks up its views once, and
 * wires two listeners that both receive this holder: a routing click listener on the whole row and
 * a follow listener on the button. bindData fills every view from the item held by BaseViewHolder
 * and also keeps that item in person. When the adapter sends a "follow" payload, bindPayloads
 * repaints only the follow state and the follower count, reading them from the same item object,
 * so it shows whatever that object holds when the payload arrives.
 */
package com.fentedex.news.adapter.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.search.data.SearchPeople;
import com.fentedex.news.widget.FollowButton;
import com.fentedex.news.widget.HeaderImageView;
import com.galviza.britenex.R;

import app.util4.FormatUtils;

import java.util.List;
import java.util.Objects;

import app.click3.RoutingClickListener;

import app.callback3.FollowClickListener;
import app.callback3.ArticleListView;

public final class SearchPeopleViewHolder extends BaseViewHolder<SearchPeople> {

    public static final int viewType = 0;

    public final ViewGroup parentView;
    public SearchPeople person;

    public final HeaderImageView logoView;
    public final TextView nameView;
    public final TextView viewIdView;
    public final FollowButton followButton;

    public final TextView followersView;
    public final TextView descView;

    public final TextView roleView;

    public SearchPeopleViewHolder(ViewGroup parent, FragmentActivity activity, Fragment fragment) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; parent
        // supplies only the context and the layout params.
        super(activity, fragment, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.more_item_search_result_people, parent, false));
        this.parentView = parent;

        logoView = itemView.findViewById(R.id.logo);
        nameView = itemView.findViewById(R.id.tv_name);
        viewIdView = itemView.findViewById(R.id.tv_view_id);
        followButton = itemView.findViewById(R.id.follow_button);
        followersView = itemView.findViewById(R.id.followers);
        descView = itemView.findViewById(R.id.desc);
        roleView = itemView.findViewById(R.id.tv_role);

        // These listeners are created once per holder and are not replaced on rebind; they receive
        // the holder rather than any particular item.
        itemView.setOnClickListener(new RoutingClickListener(this));
        followButton.setFollowListener(new FollowClickListener(this));
    }

    @Override
    public void initViews(View itemView) {
    }

    @Override
    public void bindData() {
        SearchPeople person = item;
        this.person = person;

        // The header image is drawn from a FollowLabelData built from the person's name, logo,
        // type and decoration, not from the search item itself.
        FollowLabelData labelData = new FollowLabelData();
        labelData.name = person.getName();
        labelData.logo = person.getLogo();
        labelData.followType = person.getFollowType();
        labelData.decoration = person.getDecoration();
        FollowHelper.getInstance().bindHeaderImage(logoView, labelData);

        nameView.setText(person.getName());

        // getFollower() is unboxed here, so it must not be null. A positive count such as 1500
        // goes through FormatUtils.formatIntK into the s_followers string; zero or less hides the
        // line.
        if (person.getFollower().intValue() > 0) {
            followersView.setText(followersView.getResources().getString(
                    R.string.s_followers,
                    FormatUtils.formatIntK(person.getFollower().intValue())));
            followersView.setVisibility(View.VISIBLE);
        } else {
            followersView.setVisibility(View.GONE);
        }

        // The view-id line appears only for a non-empty id, which is formatted through the
        // view_id_title string.
        if (TextUtils.isEmpty(person.getViewId())) {
            viewIdView.setVisibility(View.GONE);
        } else {
            viewIdView.setText(viewIdView.getResources().getString(R.string.view_id_title, person.getViewId()));
            viewIdView.setVisibility(View.VISIBLE);
        }

        descView.setText(person.getDescription());
        if (TextUtils.isEmpty(person.getDescription())) {
            descView.setVisibility(View.GONE);
        } else {
            descView.setVisibility(View.VISIBLE);
        }

        // Boolean.TRUE.equals treats a null flag as false, so an unknown follow state shows as not
        // followed and an unknown can-follow flag hides the button.
        followButton.setFollowed(Boolean.TRUE.equals(person.isFollowed()));
        if (Boolean.TRUE.equals(person.getCanFollowed())) {
            followButton.setVisibility(View.VISIBLE);
        } else {
            followButton.setVisibility(View.GONE);
        }
        // For VIP people, the header also receives publisher data (role, VIP flag and decoration)
        // through an ArticleSource, after bindHeaderImage has run.
        if (Boolean.TRUE.equals(person.isVip())) {
            ArticleSource source = new ArticleSource();
            source.role = person.getRole();
            source.isVip = person.isVip();
            source.decoration = person.getDecoration();
            logoView.setPublisher(source);
        }

        // The role label needs all three conditions: a non-empty identity name, VIP true and role
        // 2. For example, a VIP with role 1 gets the label hidden. Both branches set visibility,
        // so a recycled row never keeps a stale label.
        if (!TextUtils.isEmpty(person.getIdentityDisplayName()) && (Boolean.TRUE.equals(person.isVip()) && person.getRole() == 2)) {
            roleView.setText(person.getIdentityDisplayName());
            roleView.setVisibility(View.VISIBLE);
        } else {
            roleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRecycle() {
    }

    @Override
    public void bindPayloads(int position, ArticleListView presenter, List<Object> payloads) {
        SearchPeople people = item;
        // Payloads are checked one by one; anything other than the string "follow" is ignored, and
        // a null list leaves the row unchanged. This repeats the follow and follower logic of
        // bindData without touching the other views.
        if (payloads != null) {
            for (Object payload : payloads) {
                if (Objects.equals(payload, "follow")) {
                    followButton.setFollowed(Boolean.TRUE.equals(people.isFollowed()));
                    if (people.getFollower().intValue() > 0) {
                        followersView.setText(followersView.getResources().getString(
                                R.string.s_followers,
                                FormatUtils.formatIntK(people.getFollower().intValue())));
                        followersView.setVisibility(View.VISIBLE);
                    } else {
                        followersView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

}
