/*
 * Shows related tribes as a logo and name list. Each bind resets the logo and name, fills them
 * from the TribeInfo at the position and attaches a ClickHandler built from the holder and that
 * tribe.
 */
package com.fentedex.news.tribe.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.LayoutInflaterUtils;
import app.click2.ClickHandler;
import app.util9.ImageLoader;

import com.fentedex.news.tribe.data.TribeInfo;
import com.galviza.britenex.R;

import java.util.List;

public class TribeRelatedAdapter extends RecyclerView.Adapter {

    /**
     * Public and replaceable; null gives zero rows and makes bind do nothing.
     */
    public List<TribeInfo> tribes;

    public TribeRelatedAdapter(List<TribeInfo> tribes) {
        this.tribes = tribes;
    }

    @Override
    public int getItemCount() {
        return tribes != null ? tribes.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (tribes != null) {
            TribeInfo info = tribes.get(position);
            // Reset first because holders are recycled; a null entry keeps these defaults.
            viewHolder.logoImage.setImageResource(R.drawable.ic_follow_default);
            viewHolder.nameText.setText("");
            if (info != null) {
                viewHolder.nameText.setText(info.name);
                // Without a logo URL the default drawable stays.
                if (!TextUtils.isEmpty(info.logo)) {
                    ImageLoader.loadImageWithPlaceholder(viewHolder.itemView.getContext(), info.logo, viewHolder.logoImage, R.drawable.ic_follow_default, R.drawable.ic_follow_default);
                }
            }
            // Set even for a null entry, in which case the handler receives null info.
            viewHolder.itemView.setOnClickListener(new ClickHandler(viewHolder, info));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.inflateView(parent, R.layout.more_item_relate_tribe, parent, false);

        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView logoImage;
        public TextView nameText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            logoImage = itemView.findViewById(R.id.iv_pic);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }
}
