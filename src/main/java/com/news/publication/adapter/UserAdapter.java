/*
 * Lists user search results with an avatar and a nickname. Each bind loads the avatar through the
 * image loader, passing the default drawable for both placeholders, and then sets the nickname.
 * onItemSelected is empty, so a selection has no effect inside the adapter.
 */
package com.news.publication.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.callback3.LayoutInflaterUtils;
import app.util9.ImageLoader;

import com.news.publication.data.UserSearch;
import com.news.publication.widget.CircleImage;
import com.galviza.britenex.R;

import java.util.List;

public class UserAdapter extends BaseSimpleAdapter<UserSearch> {

    public UserAdapter(Activity activity, @Nullable Fragment fragment, List<UserSearch> items) {
        // The fragment is not forwarded; the base class keeps only the items.
        super(activity, null, items);
    }

    @Override
    public BaseViewHolder<UserSearch> createItemViewHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.post_item_search_user, parent, false));
    }

    @Override
    public void onItemSelected(UserSearch search, int position) {

    }

    public static class UserViewHolder extends BaseViewHolder<UserSearch> {

        public CircleImage avatarView;
        public TextView nameView;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            // The view is cast to CircleImage, so the layout must provide that type under
            // post_icon.
            avatarView = (CircleImage) itemView.findViewById(R.id.post_icon);
            nameView = itemView.findViewById(R.id.name);
        }

        @Override
        public void bind(UserSearch search) {
            ImageLoader.loadImageWithPlaceholders(avatarView, search.getLogo(), null, R.drawable
                            .post_ic_follow_default,
                    R.drawable.post_ic_follow_default);
            nameView.setText(search.getNickname());
        }
    }
}
