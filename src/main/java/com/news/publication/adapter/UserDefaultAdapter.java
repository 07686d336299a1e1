/*
 * Lists default user suggestions. Each item is a LiveVersionInfo pair whose second value is the
 * UserSearch to show. It uses the same row layout as the user search results but treats the avatar
 * as a plain ImageView. Bind loads the user's logo with the default drawable as both placeholders,
 * then sets the nickname. Selection does nothing.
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

import com.news.publication.data.UserSearch;
import com.galviza.britenex.R;

import java.util.List;

import core.LiveVersionInfo;

public class UserDefaultAdapter extends BaseSimpleAdapter<LiveVersionInfo<String, UserSearch>> {

    public UserDefaultAdapter(Activity activity, @Nullable Fragment fragment, List<LiveVersionInfo<String, UserSearch>> items) {
        // Null replaces the fragment in the base call; only the list is stored.
        super(activity, null, items);
    }

    @Override
    public BaseViewHolder<LiveVersionInfo<String, UserSearch>> createItemViewHolder(ViewGroup parent, int viewType) {
        return new UserDefaultViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.post_item_search_user, parent,
                false));
    }

    @Override
    public void onItemSelected(LiveVersionInfo<String, UserSearch> labelEntry, int position) {
    }

    public static class UserDefaultViewHolder extends BaseViewHolder<LiveVersionInfo<String, UserSearch>> {

        public ImageView avatarView;
        public TextView nameView;

        public UserDefaultViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.post_icon);

            nameView = itemView.findViewById(R.id.name);
        }

        @Override
        public void bind(LiveVersionInfo<String, UserSearch> info) {
            // Only the pair's second value is read, for both the image and the name.
            ImageLoader.loadImageWithPlaceholders(avatarView, info.second.getLogo(), null,
                    R.drawable.post_ic_follow_default, R.drawable.post_ic_follow_default);
            nameView.setText(info.second.getNickname());
        }
    }
}
