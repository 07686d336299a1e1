/*
 * Dialog version of the background picker. Each Background is shown as an image, and the single
 * selected entry gets a foreground overlay. Selection is held as a position in the adapter, and
 * onItemSelected refreshes all rows so every holder re-checks whether its adapter position
 * matches. There is no empty-slot case: every entry's url goes straight to the image loader.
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

public class BackGroundDialogAdapter extends BaseSimpleAdapter<Background> {

    /**
     * Stays -1 until something is selected, so at first no overlay is visible.
     */
    public int selectedPosition = -1;

    public BackGroundDialogAdapter(Activity activity, @Nullable Fragment fragment, List<Background> items) {
        super(activity, fragment, items);
    }

    @Override
    public BaseViewHolder<Background> createItemViewHolder(ViewGroup parent, int viewType) {
        return new BackGroundDialogViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.post_item_bg_image,
                parent, false));
    }

    @Override
    public void onItemSelected(Background background, int position) {
        selectedPosition = position;
        // Rebinding all rows clears the overlay on the previously selected row as well as setting
        // it on the new one.
        notifyDataSetChanged();
    }

    public class BackGroundDialogViewHolder extends BaseViewHolder<Background> {

        public CircleImage avatarView;
        public ImageView foregroundView;

        public BackGroundDialogViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.img);
            foregroundView = itemView.findViewById(R.id.forground);
        }

        @Override
        public void bind(Background data) {
            // Visibility is set in both branches because a recycled holder may still show the
            // overlay from an earlier binding.
            if (selectedPosition == getAdapterPosition()) {
                foregroundView.setVisibility(View.VISIBLE);
            } else {
                foregroundView.setVisibility(View.GONE);
            }
            ImageLoader.loadImageWithPlaceholders(avatarView, data.url, null, R.drawable.post_ic_follow_default, R
                    .drawable.post_ic_follow_default);
        }
    }
}
