/*
 * Adapter for the nested recent-people list. RecentPeopleViewHolder submits a copy of its people
 * list, DiffUtil matches entries by id and compares them with equals, and each MyViewHolder shows
 * a logo through FollowHelper, a name, and a click listener.
 */
package com.fentedex.news.search.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.search.data.SearchAutoComplete;
import com.galviza.britenex.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.callback3.InflateUtils;
import app.callback3.ActionClickListener;

public final class RecentPeopleAdapter extends ListAdapter<SearchAutoComplete, RecentPeopleAdapter.MyViewHolder> {

    public RecentPeopleAdapter() {
        super(new DiffUtil.ItemCallback<SearchAutoComplete>() {
            @Override
            public boolean areItemsTheSame(SearchAutoComplete oldItem, SearchAutoComplete newItem) {
                // The same id means the same person, so DiffUtil updates or moves that row instead
                // of removing and reinserting it. TextUtils.equals also treats two null ids as
                // equal.
                return TextUtils.equals(oldItem.getId(), newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(SearchAutoComplete oldItem, SearchAutoComplete newItem) {
                // Contents are compared with the item's null-safe equals; a false result rebinds
                // that row.
                return Intrinsics.areEqual(oldItem, newItem);
            }
        });
    }

    @NotNull
    @Override
    public MyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new MyViewHolder(InflateUtils.inflate(parent, R.layout.more_item_recent_search_people_item, parent, false, "from(parent.context).inf…ople_item, parent, false)"));
    }

    @Override
    public void onBindViewHolder(@NotNull MyViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        public final ImageView logo;
        public final TextView nameView;

        public MyViewHolder(View itemView) {
            super(itemView);
            View logoFound = itemView.findViewById(R.id.logo);
            // Construction throws, naming the missing id, if the layout lacks logo or tv_name, so
            // a layout change fails at creation rather than on bind.
            Intrinsics.checkNotNullExpressionValue(logoFound, "itemView.findViewById(R.id.logo)");
            this.logo = (ImageView) logoFound;
            View nameFound = itemView.findViewById(R.id.tv_name);
            Intrinsics.checkNotNullExpressionValue(nameFound, "itemView.findViewById(R.id.tv_name)");
            this.nameView = (TextView) nameFound;
        }

        public final void setData(SearchAutoComplete people) {
            // A null person throws here before any view is touched.
            Intrinsics.checkNotNullParameter(people, "people");
            FollowHelper instance = FollowHelper.getInstance();
            ImageView imageView = this.logo;
            FollowLabelData followLabelData = new FollowLabelData();
            followLabelData.name = people.getName();
            followLabelData.logo = people.getLogo();
            followLabelData.followType = people.getUserType();
            // FollowHelper gets a FollowLabelData holding the person's name, logo and user type,
            // together with the ic_follow_default drawable.
            instance.loadLogo(imageView, followLabelData, R.drawable.ic_follow_default);
            this.nameView.setText(people.getName());
            // A new listener replaces the previous one on every bind, so a recycled row never
            // keeps its former person's listener.
            this.itemView.setOnClickListener(new ActionClickListener(this, people));
        }
    }
}
