/*
 * Lists tribe search results with a logo, the tribe name and a formatted member count. Each bind
 * loads the logo through the image loader, passing the default drawable as both placeholders. It
 * then formats the member count with CountFormatter and inserts the result into the
 * post_num_members string resource. Selection handling is empty.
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

import media.CountFormatter;

public class TribeAdapter extends BaseSimpleAdapter<TribesBean> {

    public TribeAdapter(Activity activity, @Nullable Fragment fragment, List<TribesBean> items) {
        // The fragment argument is dropped; only the list reaches the base class.
        super(activity, null, items);
    }

    @Override
    public BaseViewHolder<TribesBean> createItemViewHolder(ViewGroup parent, int viewType) {
        return new TribeViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.post_item_search_tribe1,
                parent, false));
    }

    @Override
    public void onItemSelected(TribesBean tribesBean, int position) {

    }

    public static class TribeViewHolder extends BaseViewHolder<TribesBean> {

        public ImageView logoView;
        public TextView nameView;
        public TextView membersView;

        public TribeViewHolder(@NonNull View itemView) {
            super(itemView);
            logoView = (ImageView) itemView.findViewById(R.id.post_icon);
            nameView = (TextView) itemView.findViewById(R.id.tribe_name);
            membersView = (TextView) itemView.findViewById(R.id.members);
        }

        @Override
        public void bind(TribesBean data) {
            ImageLoader.loadImageWithPlaceholders(logoView, data.getLogo(), null,
                    R.drawable.post_ic_follow_default, R.drawable.post_ic_follow_default);
            nameView.setText(data.getName());

            // The string resource receives the formatted count as its argument, not the raw
            // number.
            String cnt = CountFormatter.formatCount(data.getMembers());
            membersView.setText(membersView.getResources().getString(R.string.post_num_members, cnt));
        }
    }
}
