/*
 * Shows a list of Background choices as round thumbnails and marks one of them as selected. The
 * adapter keeps the selected index. Selecting an item stores its position and rebinds every row,
 * and each holder compares its own adapter position with that index to show or hide the foreground
 * overlay. Entries without a url are drawn as an empty slot instead of an image.
 */
package com.news.publication.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.callback3.LayoutInflaterUtils;
import app.util9.ImageLoader;

import com.news.publication.data.Background;
import com.news.publication.widget.CircleImage;
import com.galviza.britenex.R;

import java.util.List;

public class BackGroundAdapter extends BaseSimpleAdapter<Background> {

    /**
     * Index of the selected row. -1 means nothing is selected, so no row shows its overlay until
     * onItemSelected runs.
     */
    public int selectedPosition = -1;

    public BackGroundAdapter(Activity activity, @Nullable Fragment fragment, List<Background> items) {
        // The fragment argument is not forwarded; null goes to the base constructor, which stores
        // only the list.
        super(activity, null, items);
    }

    @Override
    public BaseViewHolder<Background> createItemViewHolder(ViewGroup parent, int viewType) {
        return new BackGroundViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.post_item_post_text_background,
                parent, false));
    }

    @Override
    public void onItemSelected(Background background, int position) {
        selectedPosition = position;
        // A full refresh is used because both the old and the new selected rows must rebind to
        // move the overlay.
        notifyDataSetChanged();
    }

    public class BackGroundViewHolder extends BaseViewHolder<Background> {

        public CircleImage avatarView;
        public ImageView foregroundView;
        public ImageView emptyView;

        public BackGroundViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.img);
            foregroundView = itemView.findViewById(R.id.forground);
            emptyView = itemView.findViewById(R.id.empty);
        }

        @Override
        public void bind(Background data) {
            // A null url marks the blank option: the image is cleared and the empty marker is
            // shown, and nothing is loaded.
            if (data.url == null) {
                avatarView.setImageDrawable(null);
                emptyView.setVisibility(View.VISIBLE);
                foregroundView.setVisibility(selectedPosition == getAdapterPosition() ? View.VISIBLE : View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                // This is checked on each bind. After notifyDataSetChanged, only the row whose
                // position equals selectedPosition shows the overlay, for example row 2 after the
                // third item was tapped.
                if (selectedPosition == getAdapterPosition()) {
                    foregroundView.setVisibility(View.VISIBLE);
                } else {
                    foregroundView.setVisibility(View.GONE);
                }
                // The same default drawable is passed for both placeholder arguments.
                ImageLoader.loadImageWithPlaceholders(avatarView, data.url, null, R.drawable.post_ic_follow_default,
                        R.drawable.post_ic_follow_default);
            }
        }
    }
}
