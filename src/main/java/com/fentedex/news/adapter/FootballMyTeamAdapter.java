/*
 * Shows the user's teams, each with an avatar and a name. A reserved entry with id "add_icon" is
 * drawn as an Add button. Binding happens in the adapter, which writes straight into the holder's
 * public views. The Add entry's click goes through a RoutingClickListener, and every team's click
 * goes through an ItemClickListener carrying that team.
 */
package com.fentedex.news.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.widget.CircleImageView;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

import callback.ItemClickListener;
import app.callback3.LayoutInflaterUtils;
import app.click3.RoutingClickListener;

public class FootballMyTeamAdapter extends RecyclerView.Adapter {

    public List<FollowLabelData> items;
    public Fragment fragment;
    public Activity activity;

    public FootballMyTeamAdapter(Activity activity, Fragment fragment) {
        // Starts empty. The caller fills it, places the "add_icon" entry where it should appear
        // and notifies the adapter.
        this.items = new ArrayList<>();
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyTeamViewHolder2 myTeamViewHolder = (MyTeamViewHolder2) holder;
        FollowLabelData item = items.get(position);
        // Comparing from the constant means a null id is bound as an ordinary team.
        if ("add_icon".equals(item.id)) {
            myTeamViewHolder.nameView.setText(myTeamViewHolder.nameView.getContext().getString(R.string.add));
            myTeamViewHolder.iconView.setImageResource(R.drawable.ic_follow_add);
            myTeamViewHolder.itemRoot.setOnClickListener(new RoutingClickListener(myTeamViewHolder));
        } else {
            // A default image is set first so a recycled row does not keep another team's avatar
            // until bindAvatar replaces it.
            myTeamViewHolder.iconView.setImageResource(R.drawable.ic_follow_default);
            FollowHelper.getInstance().bindAvatar(myTeamViewHolder.iconView, item);
            String displayName = item.getDisplayName();
            // The name is the label's display name (the one the leagues put in this list set), with
            // no fallback for an empty value.
            myTeamViewHolder.nameView.setText(displayName);
            myTeamViewHolder.itemRoot.setOnClickListener(new ItemClickListener(myTeamViewHolder, item));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.inflateView(parent, R.layout.more_list_item_my_team, parent, false);
        MyTeamViewHolder2 holder2 = new MyTeamViewHolder2(view);
        return holder2;
    }

    public class MyTeamViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {

        public static final int VIEW_TYPE = 0;

        public CircleImageView iconView;
        public TextView nameView;
        public View itemRoot;

        public MyTeamViewHolder2(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            // itemRoot is the inflated row itself, so the listeners set on it in onBindViewHolder
            // cover the whole row.
            itemRoot = itemView;
        }

        public final FootballMyTeamAdapter adapter = FootballMyTeamAdapter.this;

        public FootballMyTeamAdapter getAdapter() {
            return adapter;
        }

        @Override
        public void onClick(View v) {
            v.getId();
        }
    }

}
