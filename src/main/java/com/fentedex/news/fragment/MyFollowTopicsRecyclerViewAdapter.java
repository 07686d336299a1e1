/*
 * Binds a list of FollowLabelData to rows that show an avatar, a name, a description and a follow
 * button. A full bind sets every view and attaches click and follow listeners built from the
 * holder or adapter and the row's item. A bind with payloads refreshes only the button's wording
 * and followed state, which lets a follow toggle update one row cheaply. Audio items use subscribe
 * wording; all other types use follow wording.
 */
package com.fentedex.news.fragment;

import app.callbacks.FollowActionListener;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.App;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.widget.CircleImageView;
import com.fentedex.news.widget.FollowButton;
import com.galviza.britenex.R;

import java.util.List;
import java.util.Objects;

import app.callback3.ActionClickListener;
import app.callback3.ViewInflater;

public final class MyFollowTopicsRecyclerViewAdapter extends RecyclerView.Adapter {

    public final List<FollowLabelData> items;
    public final FragmentActivity activity;
    public final String sourceTag;

    public MyFollowTopicsRecyclerViewAdapter(String str, FragmentActivity activity, List<? extends FollowLabelData> list) {
        this.sourceTag = str;
        this.activity = activity;
        // The caller's list is stored by reference, so its changes are seen here only after the
        // caller notifies the adapter.
        this.items = (List<FollowLabelData>) list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i10) {
        ViewHolder viewHolder = (ViewHolder) holder;
        FollowLabelData bean = items.get(i10);
        FollowHelper.getInstance().bindAvatar(viewHolder.avatarView, bean);
        // Tag items get a leading hash, so a tag named music shows as "#music".
        if (Objects.equals(bean.followType, "Tag")) {
            viewHolder.nameView.setText("#" + bean.name);
        } else {
            viewHolder.nameView.setText(bean.name);
        }
        viewHolder.descView.setText(bean.desc);
        viewHolder.itemView.setOnClickListener(new ActionClickListener(this, bean));
        FollowButton followButton = viewHolder.followButton;
        // Labels are reassigned on every bind because a recycled holder may still carry another
        // type's wording.
        if (TextUtils.equals("Audio", bean.followType)) {
            FollowButton followButton2 = viewHolder.followButton;
            int i11 = App.defaultFlag;
            followButton2.followedText = BaseApp.getAppContext2().getString(R.string.btn_subscribed);
            followButton2.unfollowedText = BaseApp.getAppContext2().getString(R.string.btn_subscribe);
        } else {
            FollowButton followButton3 = viewHolder.followButton;
            int i12 = App.defaultFlag;
            followButton3.followedText = BaseApp.getAppContext2().getString(R.string.following);
            followButton3.unfollowedText = BaseApp.getAppContext2().getString(R.string.follow);
        }
        followButton.setFollowed(bean.isFollowed);
        followButton.setFollowListener(new FollowActionListener(viewHolder, bean));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        View inflate = ViewInflater.inflateView(viewGroup, "parent", R.layout.more_fragment_followtopics, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i10, List list) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // With no payload, the base adapter falls back to the full two-argument bind, so the row
        // is rebuilt completely.
        if (list.isEmpty()) {
            super.onBindViewHolder(viewHolder, i10, list);
            return;
        }
        FollowLabelData bean = items.get(i10);
        if (TextUtils.equals("Audio", bean.followType)) {
            FollowButton followButton = viewHolder.followButton;
            int i11 = App.defaultFlag;
            followButton.followedText = BaseApp.getAppContext2().getString(R.string.btn_subscribed);
            followButton.unfollowedText = BaseApp.getAppContext2().getString(R.string.btn_subscribe);
        } else {
            FollowButton followButton2 = viewHolder.followButton;
            int i12 = App.defaultFlag;
            followButton2.followedText = BaseApp.getAppContext2().getString(R.string.following);
            followButton2.unfollowedText = BaseApp.getAppContext2().getString(R.string.follow);
        }
        viewHolder.followButton.setFollowed(bean.isFollowed);
    }

    /**
     * Looks up the row's views once per inflated layout so binds do not search the view tree
     * again.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;
        public final CircleImageView avatarView;
        public final TextView descView;
        public final FollowButton followButton;
        public final View itemRootView;
        public final TextView nameView;
        public final MyFollowTopicsRecyclerViewAdapter adapter = MyFollowTopicsRecyclerViewAdapter.this;

        public ViewHolder(View view) {
            super(view);
            this.itemRootView = view;
            CircleImageView circleImageView = (CircleImageView) view.findViewById(R.id.circleImageView);
            this.avatarView = circleImageView;
            TextView textView = (TextView) view.findViewById(R.id.name);
            this.nameView = textView;
            TextView textView2 = (TextView) view.findViewById(R.id.desc);
            this.descView = textView2;
            FollowButton followButton2 = (FollowButton) view.findViewById(R.id.btn_follow);
            this.followButton = followButton2;
        }
    }
}
