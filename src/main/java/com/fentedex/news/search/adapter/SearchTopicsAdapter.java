/*
 * Paged list adapter for topic search results. It builds on AbstractLoadingAdapter, passing
 * SearchTopic's diff callback and a retry callback straight to the superclass. Each row holder is
 * created once with the click callback: the row gets an ActionClickListener and the follow button
 * a FollowClickListener, both given the holder itself. Binding stores the current SearchTopic in
 * the holder's topic field, which TopicFollowListener reads back. A 'follow' payload refreshes
 * only follow state and follower count; an empty list or any other payload redraws the whole row.
 */
package com.fentedex.news.search.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.search.click.FollowClickListener;
import app.util4.FormatUtils;
import app.callback3.LayoutInflaterUtils;

import com.fentedex.news.activity.ActionClickListener;
import com.fentedex.news.search.data.SearchTopic;
import com.fentedex.news.search.repository.reddit.ui.AbstractLoadingAdapter;
import com.fentedex.news.search.repository.reddit.ui.BaseViewHolder;
import com.fentedex.news.widget.FollowButton;
import com.galviza.britenex.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


public final class SearchTopicsAdapter extends AbstractLoadingAdapter {

    public final Function1<SearchTopic, Unit> onItemClicked;
    
    public SearchTopicsAdapter(Function1<? super SearchTopic, Unit> onItemClicked, Function0<Unit> retry) {
        super(SearchTopic.Companion.getDiffCallback(), retry);
        // The wildcard type is cast to a fixed parameter so it can sit in a final field and be
        // handed to every ViewHolder created.
        this.onItemClicked = (Function1<SearchTopic, Unit>) onItemClicked;
    }

    @NonNull
    @Override
    public BaseViewHolder<SearchTopic> onCreateItemViewHolder(ViewGroup parent) {
        View binding = LayoutInflaterUtils.inflateView(parent, R.layout.more_item_search_result_topic, parent, false);
        return new ViewHolder(binding, onItemClicked);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The superclass handling runs first, then the holder's own onRecycled hook; the cast
        // assumes every holder recycled here derives from BaseViewHolder.
        BaseViewHolder itemHolder = (BaseViewHolder) holder;
        super.onViewRecycled(itemHolder);
        itemHolder.onRecycled();
    }

    public final class ViewHolder extends BaseViewHolder {

        public final View rootView;
        public final ImageView logoView;
        public final TextView nameView;
        public final FollowButton followButton;
        public final TextView followersView;

        @Nullable
        public SearchTopic topic;

        public ViewHolder(View binding, Function1<? super SearchTopic, Unit> itemClickedListener) {
            super(binding);
            this.rootView = binding;
            this.logoView = itemView.findViewById(R.id.logo);
            this.nameView = itemView.findViewById(R.id.tv_name);
            this.followButton = itemView.findViewById(R.id.follow_button);
            this.followersView = itemView.findViewById(R.id.followers);
            // Listeners are attached once per holder, not per bind, and receive the holder rather
            // than an item, so the item they act on must come from the holder's fields when they
            // fire.
            this.itemView.setOnClickListener(new ActionClickListener(this, itemClickedListener));
            this.followButton.setFollowListener(new FollowClickListener(this));
        }

        @Override
        public void bindWithPayloads(Object o, List payloads) {
            SearchTopic data = (SearchTopic) o;
            // An empty payload list means a full bind. For example, ['follow'] leaves fullUpdate
            // false and runs only the follow branch, while ['follow', 'x'] runs both branches,
            // setting the follower count twice.
            boolean fullUpdate = payloads.isEmpty();
            // The field is assigned before any view work, so callbacks that check holder.topic see
            // the item this row now shows.
            this.topic = data;
            if (!payloads.isEmpty()) {
                for (Object payload : payloads) {
                    if ("follow".equals(payload)) {
                        // A null isFollowed counts as not followed.
                        followButton.setFollowed(Boolean.TRUE.equals(data.isFollowed()));
                        if (data.getFollower().intValue() > 0) {
                            followersView.setText(followersView.getResources().getString(R.string.s_followers,
                                FormatUtils.formatIntK(data.getFollower().intValue())));
                        } else {
                            followersView.setText(null);
                        }
                    } else {
                        fullUpdate = true;
                    }
                }
            }

            if (fullUpdate) {
                // The logo is always the fixed my_topic_logo drawable, never loaded from the item,
                // and names get a '#' prefix.
                logoView.setImageResource(R.drawable.my_topic_logo);
                nameView.setText("#" + data.getName());
                // Zero or fewer followers clears the text; a positive count such as 2500 is
                // formatted by FormatUtils.formatIntK and inserted into s_followers.
                if (data.getFollower().intValue() > 0) {
                    followersView.setText(followersView.getResources().getString(R.string.s_followers,
                        FormatUtils.formatIntK(data.getFollower().intValue())));
                } else {
                    followersView.setText(null);
                }
                followButton.setFollowed(Boolean.TRUE.equals(data.isFollowed()));
            }
        }

        /**
         * Empty: the adapter calls it on recycle, but this holder keeps nothing to release.
         */
        @Override
        public void onRecycled() {

        }
    }
}
