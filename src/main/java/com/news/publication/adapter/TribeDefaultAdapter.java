/*
 * Lists the default tribes. Each item is a LiveVersionInfo pair whose second value is the
 * TribesBean to show. Bind loads that tribe's logo with the default drawable as both placeholders
 * and sets its name; no member count is shown here. Taps go through the base class listener, and
 * onItemSelected does nothing.
 */
package com.news.publication.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.callback3.LayoutInflaterUtils;
import app.util9.ImageLoader;

import com.fentedex.common.data.TribesBean;
import com.galviza.britenex.R;

import java.util.List;

import core.LiveVersionInfo;

public class TribeDefaultAdapter extends BaseSimpleAdapter<LiveVersionInfo<String, TribesBean>> {

    public TribeDefaultAdapter(Activity activity, @Nullable Fragment fragment, List<LiveVersionInfo<String, TribesBean>> items) {
        // Null is passed for the fragment; the base class stores only the list.
        super(activity, null, items);
    }

    @Override
    public BaseViewHolder<LiveVersionInfo<String, TribesBean>> createItemViewHolder(ViewGroup parent, int viewType) {
        return new TribeDefaultViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.post_item_search_tribe, parent,
                false));
    }

    @Override
    public void onItemSelected(LiveVersionInfo<String, TribesBean> labelEntry, int position) {

    }

    public static class TribeDefaultViewHolder extends BaseViewHolder<LiveVersionInfo<String, TribesBean>> {

        public ImageView logoView;
        public TextView nameView;

        public TribeDefaultViewHolder(@NonNull View itemView) {
            super(itemView);
            logoView = (ImageView) itemView.findViewById(R.id.post_icon);

            nameView = (TextView) itemView.findViewById(R.id.tribe_name);
        }

        @Override
        public void bind(LiveVersionInfo<String, TribesBean> labelEntry) {
            // Only the pair's second value is read; the first value is not used for display.
            ImageLoader.loadImageWithPlaceholders(logoView, labelEntry.second.getLogo(), null,
                    R.drawable.post_ic_follow_default, R.drawable.post_ic_follow_default);
            nameView.setText(labelEntry.second.getName());
        }
    }
}
