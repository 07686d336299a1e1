/*
 * Binds a ListeningChannel row by loading its icon and showing its display name, and makes the
 * whole row clickable through ActionClickListener; any other data hides the row.
 */
package com.fentedex.news.listening.adapter.hodler;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.fentedex.news.activity.ActionClickListener;
import com.fentedex.news.data.BaseData;
import com.galviza.britenex.R;

import app.util9.ImageLoader;

import app.listening2.ListeningChannel;

public class ListenChannelViewHolder extends ListenBaseViewHolder {

    public static final int VIEW_TYPE = 0;

    public AppCompatImageView iconView;
    public TextView nameView;

    public ListenChannelViewHolder(@NonNull Activity activity,
                                   @NonNull Fragment fragment,
                                   @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void initViews(View view) {
        iconView = view.findViewById(R.id.iv_channel_icon);
        nameView = view.findViewById(R.id.tv_chanel_name);
    }

    @Override
    public void bindData(BaseData baseData) {
        if (baseData instanceof ListeningChannel) {
            ListeningChannel channel = (ListeningChannel) baseData;
            // ic_follow_default is shown while the icon loads and if loading fails.
            ImageLoader.loadImageWithPlaceholder(iconView.getContext(),
                    channel.iconUrl,
                    iconView,
                    R.drawable.ic_follow_default,
                    R.drawable.ic_follow_default);
            nameView.setText(channel.displayName);

            // A new listener is set on every bind, so a tap always refers to the channel currently
            // shown and not to one from an earlier reuse of this holder.
            itemView.setOnClickListener(new ActionClickListener(this, channel));
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }
}
