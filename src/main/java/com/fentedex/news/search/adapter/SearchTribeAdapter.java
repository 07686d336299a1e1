/*
 * Paged list adapter for tribe search results, set up like the topic adapter with SearchTribe's
 * diff callback and a retry callback passed to AbstractLoadingAdapter. Each row holder puts a
 * DispatchingClickListener on the row. It also wraps a TribeJoinClickCallback in a
 * FollowButtonClickListener on a FollowButton that shows join state. Binding stores the current
 * SearchTribe in the holder's tribe field, which TribeFollowListener compares with the button tag.
 * A 'follow' payload refreshes only join state and member count; anything else redraws logo, name,
 * members, description and button labels.
 */
package com.fentedex.news.search.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.search.click.DispatchingClickListener;
import app.util4.FormatUtils;
import app.services.LayoutUtils;
import app.callback3.LayoutInflaterUtils;
import app.analytics2.TribeJoinClickCallback;

import com.fentedex.news.search.data.SearchTribe;
import com.fentedex.news.search.repository.reddit.ui.AbstractLoadingAdapter;
import com.fentedex.news.search.repository.reddit.ui.BaseViewHolder;
import com.fentedex.news.widget.FollowButton;
import com.fentedex.news.widget.FollowButtonClickListener;
import com.galviza.britenex.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


public final class SearchTribeAdapter extends AbstractLoadingAdapter {
    
    public final Function1<SearchTribe, Unit> onItemClicked;
    
    public SearchTribeAdapter(Function1<? super SearchTribe, Unit> onItemClicked, Function0<Unit> retry) {
        super(SearchTribe.Companion.getDiffCallback(), retry);
        // The wildcard type is cast to a fixed parameter so one final field can be passed to every
        // ViewHolder.
        this.onItemClicked = (Function1<SearchTribe, Unit>) onItemClicked;
    }

    @NonNull
    @Override
    public BaseViewHolder<SearchTribe> onCreateItemViewHolder(ViewGroup parent) {
        View binding = LayoutInflaterUtils.inflateView(parent, R.layout.more_item_search_result_tribe, parent, false);
        return new ViewHolder(binding, onItemClicked);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The superclass runs its handling before the holder's onRecycled hook; a holder not
        // derived from BaseViewHolder fails the cast.
        BaseViewHolder itemHolder = (BaseViewHolder) holder;
        super.onViewRecycled(itemHolder);
        itemHolder.onRecycled();
    }

    public final class ViewHolder extends BaseViewHolder {

        public final View rootView;
        public final ImageView logoView;
        public final TextView nameView;
        public final FollowButton followButton;
        public final TextView membersView;
        public final TextView descView;

        @Nullable
        public SearchTribe tribe;

        public ViewHolder(View binding, Function1<? super SearchTribe, Unit> itemClickedListener) {
            super(binding);
            this.rootView = binding;
            this.logoView = itemView.findViewById(R.id.logo);
            this.nameView = itemView.findViewById(R.id.tv_name);
            this.followButton = itemView.findViewById(R.id.follow_button);
            // The member count is shown in the view with the followers ID from the layout.
            this.membersView = itemView.findViewById(R.id.followers);
            this.descView = itemView.findViewById(R.id.desc);
            this.itemView.setOnClickListener(new DispatchingClickListener(this, itemClickedListener));
            TribeJoinClickCallback listener = new TribeJoinClickCallback(this);
            // The follow button has its own click listener, so a tap on it is handled there and
            // not by the row's DispatchingClickListener; the join work is delegated to
            // TribeJoinClickCallback, which receives this holder.
            this.followButton.setOnClickListener(new FollowButtonClickListener(this.followButton, true, listener));
        }

        @Override
        public void bindWithPayloads(Object o, List payloads) {
            SearchTribe data = (SearchTribe) o;
            // Same payload rule as the topic holder: an empty list, or any payload other than
            // 'follow', forces a full bind.
            boolean fullUpdate = payloads.isEmpty();
            // Set before the views so TribeFollowListener can compare the button tag against the
            // item this row now shows.
            this.tribe = data;
            if (!payloads.isEmpty()) {
                for (Object payload : payloads) {
                    if ("follow".equals(payload)) {
                        // A null isJoined counts as not joined.
                        followButton.setFollowed(Boolean.TRUE.equals(data.isJoined()));
                        // Zero or fewer members clears the text; for example, 2500 is formatted by
                        // FormatUtils.formatIntK and inserted into s_members.
                        if (data.getMembers().intValue() > 0) {
                            membersView.setText(membersView.getResources().getString(R.string.s_members,
                                FormatUtils.formatIntK(data.getMembers().intValue())));
                        } else {
                            membersView.setText(null);
                        }
                    } else {
                        fullUpdate = true;
                    }
                }
            }

            if (fullUpdate) {
                // The logo URL is loaded through LayoutUtils with the fixed arguments 0, 0 and 6.
                LayoutUtils.loadImage(logoView, data.getLogo(),
                    0, 0, 6);
                nameView.setText(data.getName());
                if (data.getMembers().intValue() > 0) {
                    membersView.setText(membersView.getResources().getString(R.string.s_members,
                        FormatUtils.formatIntK(data.getMembers().intValue())));
                } else {
                    membersView.setText(null);
                }
                descView.setText(data.getDescription());
                // An empty or null description hides the view. The VISIBLE branch is needed
                // because a reused row may still be hidden from an earlier item.
                if (TextUtils.isEmpty(data.getDescription())) {
                    descView.setVisibility(View.GONE);
                } else {
                    descView.setVisibility(View.VISIBLE);
                }
                // The join and joined strings are written into the button's text fields before
                // setFollowed applies the state, and are reapplied on every full bind.
                followButton.followedText = followButton.getResources().getString(R.string.joined);
                followButton.unfollowedText = followButton.getResources().getString(R.string.join);
                followButton.setFollowed(Boolean.TRUE.equals(data.isJoined()));
            }
        }

        /**
         * Empty: nothing held by this holder needs releasing on recycle.
         */
        @Override
        public void onRecycled() {

        }
    }
}
