/*
 * People-search results list built on AbstractLoadingAdapter, which receives SearchPeople's diff
 * callback and the retry callback. Each row's ViewHolder looks up its views once and sends row
 * taps to itemClickedListener through ActionClickListener and follow taps to FollowClickListener.
 * It binds through bindWithPayloads: a "follow" payload refreshes only the follow button and
 * follower count, and anything else fills every field.
 */
package com.fentedex.news.search.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.search.click.FollowClickListener;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.activity.ActionClickListener;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.search.data.SearchPeople;
import com.fentedex.news.search.repository.reddit.ui.AbstractLoadingAdapter;
import com.fentedex.news.widget.FollowButton;
import com.fentedex.news.widget.HeaderImageView;
import com.galviza.britenex.R;

import app.util4.FormatUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.callback3.LayoutInflaterUtils;

public final class SearchPeopleAdapter extends AbstractLoadingAdapter {

    public final Function1<SearchPeople, Unit> itemClickedListener;

    public SearchPeopleAdapter(Function1<? super SearchPeople, Unit> itemClickedListener, Function0<Unit> retryCallback) {
        super(SearchPeople.Companion.getDiffCallback(), retryCallback);
        // The unchecked cast narrows the listener's parameter type to fit the field; at runtime it
        // is the same object.
        this.itemClickedListener = (Function1<SearchPeople, Unit>) itemClickedListener;
    }

    @Override
    public ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // The row is inflated without attaching and handed this adapter's click listener.
        View binding = LayoutInflaterUtils.inflateView(parent, R.layout.more_item_search_result_people, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new ViewHolder(binding, itemClickedListener);
    }

    @Override
    public void onViewRecycled(@NotNull RecyclerView.ViewHolder holder) {
        // Every holder is treated as the loading adapter's BaseViewHolder, so its onRecycled hook
        // runs after the superclass call.
        com.fentedex.news.search.repository.reddit.ui.BaseViewHolder recycled = (com.fentedex.news.search.repository.reddit.ui.BaseViewHolder) holder;
        Intrinsics.checkNotNullParameter(recycled, "holder");
        super.onViewRecycled(recycled);
        recycled.onRecycled();
    }

    public final class ViewHolder extends com.fentedex.news.search.repository.reddit.ui.BaseViewHolder {
        public SearchPeople people;
        public final View view;
        public final HeaderImageView logo;
        public final TextView nameView;
        public final FollowButton followButton;
        public final TextView followersView;
        public final TextView viewIdView;
        public final TextView descView;
        public final TextView roleView;

        public ViewHolder(View itemView, Function1<? super SearchPeople, Unit> itemClickedListener) {
            super(itemView);
            // Each lookup below throws with the view id in its message if the layout lacks it, so
            // a layout change fails when the holder is created rather than on bind.
            Intrinsics.checkNotNullParameter(itemClickedListener, "itemClickedListener");
            this.view = itemView;
            View logoFound = itemView.findViewById(R.id.logo);
            Intrinsics.checkNotNullExpressionValue(logoFound, "itemView.findViewById(R.id.logo)");
            this.logo = (HeaderImageView) logoFound;
            View nameFound = itemView.findViewById(R.id.tv_name);
            Intrinsics.checkNotNullExpressionValue(nameFound, "itemView.findViewById(R.id.tv_name)");
            this.nameView = (TextView) nameFound;
            View followButtonFound = itemView.findViewById(R.id.follow_button);
            Intrinsics.checkNotNullExpressionValue(followButtonFound, "itemView.findViewById(R.id.follow_button)");
            this.followButton = (FollowButton) followButtonFound;
            View followersFound = itemView.findViewById(R.id.followers);
            Intrinsics.checkNotNullExpressionValue(followersFound, "itemView.findViewById(R.id.followers)");
            this.followersView = (TextView) followersFound;
            View viewIdFound = itemView.findViewById(R.id.tv_view_id);
            Intrinsics.checkNotNullExpressionValue(viewIdFound, "itemView.findViewById(R.id.tv_view_id)");
            this.viewIdView = (TextView) viewIdFound;
            View descFound = itemView.findViewById(R.id.desc);
            Intrinsics.checkNotNullExpressionValue(descFound, "itemView.findViewById(R.id.desc)");
            this.descView = (TextView) descFound;
            View roleFound = itemView.findViewById(R.id.tv_role);
            Intrinsics.checkNotNullExpressionValue(roleFound, "itemView.findViewById(R.id.tv_role)");
            this.roleView = (TextView) roleFound;
            // Both listeners receive this holder rather than an item. Because bindWithPayloads
            // replaces people on every bind, the holder's current person is the one in place when
            // a tap happens.
            itemView.setOnClickListener(new ActionClickListener(this, itemClickedListener));
            followButton.setFollowListener(new FollowClickListener(this));
        }

        @Override
        public void onRecycled() {
        }

        // A "follow" payload refreshes only the follow state; any other payload, or none, rebinds everything.
        @Override
        public void bindWithPayloads(Object item, List payloadsInput) {
            // An empty payload list means a full bind. ["follow"] leaves fullBind false, while
            // ["follow", "x"] sets it true after the follow refresh has already run.
            boolean fullBind = payloadsInput.isEmpty();
            // people is replaced even on a partial bind, so later taps and partial binds use the
            // latest item.
            this.people = (SearchPeople) item;
            if (!payloadsInput.isEmpty()) {
                for (Object obj : payloadsInput) {
                    if (Intrinsics.areEqual(obj, "follow")) {
                        FollowButton button = this.followButton;
                        SearchPeople searchPeople = this.people;
                        Boolean followed = searchPeople.isFollowed();
                        // A null isFollowed counts as not followed.
                        button.setFollowed(followed == null ? false : followed.booleanValue());
                        // The follower count is unboxed, so it must not be null. A count of 0
                        // hides the label; a positive count is formatted with formatIntK into
                        // s_followers.
                        if (searchPeople.getFollower().intValue() > 0) {
                            TextView textView = this.followersView;
                            textView.setText(textView.getResources().getString(R.string.s_followers, FormatUtils.formatIntK(searchPeople.getFollower().intValue())));
                            // 0 is View.VISIBLE and 8 is View.GONE, here and below.
                            textView.setVisibility(0);
                        } else {
                            this.followersView.setVisibility(8);
                        }
                    } else {
                        fullBind = true;
                    }
                }
            }
            if (fullBind) {
                SearchPeople searchPeople = this.people;
                // The header image gets the person's name, logo, follow type and decoration
                // through FollowHelper.bindHeaderImage.
                FollowHelper instance = FollowHelper.getInstance();
                HeaderImageView headerImageView = this.logo;
                FollowLabelData followLabelData = new FollowLabelData();
                followLabelData.name = searchPeople.getName();
                followLabelData.logo = searchPeople.getLogo();

                followLabelData.followType = searchPeople.getFollowType();
                followLabelData.decoration = searchPeople.getDecoration();
                instance.bindHeaderImage(headerImageView, followLabelData);
                this.nameView.setText(searchPeople.getName());
                boolean isEmpty = TextUtils.isEmpty(searchPeople.getViewId());
                // A null or empty view id hides the line; otherwise the id is formatted with
                // view_id_title.
                if (isEmpty) {
                    this.viewIdView.setVisibility(8);
                } else {
                    TextView viewIdText = this.viewIdView;
                    String viewId = searchPeople.getViewId();
                    viewIdText.setText(viewIdText.getResources().getString(R.string.view_id_title, viewId));
                    viewIdText.setVisibility(0);
                }
                if (searchPeople.getFollower().intValue() > 0) {
                    TextView followersText = this.followersView;
                    followersText.setText(followersText.getResources().getString(R.string.s_followers, FormatUtils.formatIntK(searchPeople.getFollower().intValue())));
                    followersText.setVisibility(0);
                } else {
                    this.followersView.setVisibility(8);
                }
                this.descView.setText(searchPeople.getDescription());
                String description = searchPeople.getDescription();
                boolean showRole = true;

                // A null or empty description hides the text view; setText above has already run
                // either way.
                if (description == null || description.length() == 0) {
                    this.descView.setVisibility(8);
                } else {
                    this.descView.setVisibility(0);
                }
                FollowButton followButton = this.followButton;

                // A null isFollowed is shown as not followed; only a non-null value is unboxed.
                followButton.setFollowed(searchPeople.isFollowed() == null ? false : searchPeople.isFollowed());
                // The button is visible only when canFollowed is exactly TRUE; null or FALSE hides
                // it.
                if (Intrinsics.areEqual(searchPeople.getCanFollowed(), Boolean.TRUE)) {
                    followButton.setVisibility(0);
                } else {
                    followButton.setVisibility(8);
                }
                // Only VIP people get publisher data, holding their role, VIP flag and decoration,
                // applied to the header image.
                if (Intrinsics.areEqual(searchPeople.isVip(), Boolean.TRUE)) {
                    ArticleSource articleSource = new ArticleSource();
                    articleSource.role = searchPeople.getRole();
                    articleSource.isVip = searchPeople.isVip();
                    articleSource.decoration = searchPeople.getDecoration();
                    headerImageView.setPublisher(articleSource);

                }
                // The role line needs all three: a non-empty identity name, isVip TRUE and role 2.
                // For example, a VIP with role 1 has the line hidden.
                if (TextUtils.isEmpty(searchPeople.getIdentityDisplayName()) || !(Intrinsics.areEqual(searchPeople.isVip(), Boolean.TRUE)) || searchPeople.getRole() != 2) {
                    showRole = false;
                }
                if (showRole) {
                    this.roleView.setText(searchPeople.getIdentityDisplayName());
                    this.roleView.setVisibility(0);
                    // Returning here skips the hiding call below.
                    return;
                }
                this.roleView.setVisibility(8);
            }
        }
    }
}
