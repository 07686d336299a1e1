/*
 * Lays out the user's tribes as cards and adds one trailing "more" card when totalTribes exceeds
 * the loaded count. Both kinds share a single item layout, and getItemViewType marks the trailing
 * slot as type 2. onBindViewHolder resets every view, then fills either a tribe card (image, name,
 * new-post badge, click to the tribe) or the more card (mask plus remaining count).
 */
package com.fentedex.news.tribe.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.tribe.data.MyTribesInfo;
import com.fentedex.news.tribe.data.TribeInfo;
import com.galviza.britenex.R;

import app.util4.FormatUtils;
import app.click.ClickHandler;
import app.util9.ImageLoader;
import app.callback3.LayoutInflaterUtils;

import java.util.List;

public class MyTribesHorizontalAdapter extends RecyclerView.Adapter {

    public MyTribesInfo tribesInfo;
    /**
     * Fixed at construction; it is not recomputed if tribesInfo changes later.
     */
    public boolean hasMore;

    public MyTribesHorizontalAdapter(MyTribesInfo tribesInfo) {
        this.tribesInfo = tribesInfo;
        // tribesInfo must be non-null here; for example, totalTribes 25 with getSize() 10 leaves
        // 15, so hasMore is true.
        this.hasMore = tribesInfo.totalTribes - tribesInfo.getSize() > 0;
    }

    @Override
    public int getItemCount() {
        // A missing or empty list yields zero items even when hasMore is set, so the more card
        // never appears alone; otherwise 10 tribes plus more gives 11.
        if (tribesInfo != null && tribesInfo.tribes != null && tribesInfo.tribes.size() != 0) {
            return hasMore ? tribesInfo.tribes.size() + 1 : tribesInfo.tribes.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last slot becomes the more card; with 11 items that is position 10.
        if (hasMore && position == getItemCount() - 1) {
            return 2;
        }
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.more_my_tribes_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        MyTribesInfo tribesInfo = this.tribesInfo;
        int itemViewType = getItemViewType(position);
        // Holders are recycled, so every view is reset first; otherwise a reused more card could
        // keep its mask or count on a tribe card.
        holder.picView.setImageResource(R.drawable.ic_follow_default);
        holder.logoView.setVisibility(View.GONE);
        holder.tribeIconView.setVisibility(View.GONE);
        holder.newPostView.setVisibility(View.GONE);
        holder.maskView.setVisibility(View.GONE);
        holder.nameView.setText("");
        holder.moreNumView.setText("");
        holder.tipView.setText("");

        if (tribesInfo == null || tribesInfo.tribes == null || tribesInfo.getSize() == 0) {
            return;
        }

        if (itemViewType == 1) {
            List<TribeInfo> tribes = tribesInfo.tribes;
            // Guards positions outside the tribe list, which then stay as the blank reset card.
            if (position >= 0 && position < tribes.size()) {
                // regular tribe item
                TribeInfo item = tribes.get(position);
                if (!TextUtils.isEmpty(item.logo)) {
                    ImageLoader.loadImageWithPlaceholder(holder.itemView.getContext(), item.logo, holder.picView, R.drawable.ic_follow_default, R.drawable.ic_follow_default);
                }
                holder.nameView.setText(item.name);
                holder.tribeIconView.setVisibility(View.VISIBLE);
                // Counts 1 to 9 show as digits and 10 or more as "9+"; zero or less hides the
                // badge.
                if (item.getNewPost() > 0) {
                    holder.newPostView.setText(item.getNewPost() < 10 ? String.valueOf(item.getNewPost()) : "9+");
                    holder.newPostView.setVisibility(View.VISIBLE);
                } else {
                    holder.newPostView.setVisibility(View.GONE);
                }
                holder.itemView.setOnClickListener(new app.click2.ClickHandler(holder, item));
            }
        } else if (itemViewType == 2) {
            // Recomputed from the current fields; for example, 25 total and 10 loaded shows "+"
            // followed by FormatUtils.formatIntK(15). If the difference is no longer positive, the
            // card stays blank.
            int other = tribesInfo.totalTribes - tribesInfo.getSize();
            if (other > 0) {
                holder.maskView.setVisibility(View.VISIBLE);
                holder.moreNumView.setText(String.format("+%s", FormatUtils.formatIntK(other)));
                holder.itemView.setOnClickListener(new ClickHandler(holder));
            }
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView picView;
        public AppCompatImageView logoView;
        public AppCompatImageView tribeIconView;
        public TextView newPostView;
        public View maskView;
        public TextView nameView;
        public TextView tipView;
        public TextView moreNumView;
        public static final int UNSET = 0;

        /**
         * Looks up every child view once per holder; both item types use the same set.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            picView = itemView.findViewById(R.id.iv_pic);
            logoView = itemView.findViewById(R.id.iv_logo);
            tribeIconView = itemView.findViewById(R.id.iv_tribe_icon);
            newPostView = itemView.findViewById(R.id.tv_new);
            maskView = itemView.findViewById(R.id.view_mask);
            nameView = itemView.findViewById(R.id.tv_name);
            moreNumView = itemView.findViewById(R.id.tv_more_num);
            tipView = itemView.findViewById(R.id.tv_tip);
        }
    }
}
