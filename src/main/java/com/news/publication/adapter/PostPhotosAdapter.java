/*
 * Shows a reorderable set of chosen images, where the literal entry ADD marks an add tile. The add
 * tile shows a fixed drawable, has no delete button and cannot be moved. Real images load through
 * the image loader and get a delete handler. Reordering swaps entries in place and lets DiffUtil
 * dispatch the change, and removal deletes from the same list, so the caller sees every edit. At
 * most 9 entries are displayed.
 */
package com.news.publication.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.math.MathUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickHandler;
import app.util9.ImageLoader;

import com.news.publication.widget.CircleImage;
import com.galviza.britenex.R;

import compat.drawable.ResourceUtils;

import reorder.ReorderableAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PostPhotosAdapter extends RecyclerView.Adapter implements ReorderableAdapter {

    public final FragmentActivity activity;
    public final LayoutInflater inflater;
    /**
     * The same list object the caller passed in; removeItem and swapItems change it directly.
     */
    public List<String> photos;
    public View.OnClickListener addClickListener;
    public Fragment fragment;

    public PostPhotosAdapter(FragmentActivity activity, Fragment fragment, List<String> data,
                             View.OnClickListener addClickListener) {
        this.addClickListener = addClickListener;
        this.photos = data;
        this.fragment = fragment;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }


    @Override
    public boolean isMovable(RecyclerView.ViewHolder viewHolder) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
        return photoViewHolder.selectable;
    }

    @Override
    public void removeItem(int position) {
        // The position must be a valid index into photos. The list is changed before the removal
        // is announced, so the count read afterwards matches.
        photos.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void swapItems(int fromPosition, int toPosition) {
        // A snapshot is taken before the in-place swap. Without it, the diff would compare the
        // list with itself and dispatch no change.
        ArrayList<String> oldPhotos = new ArrayList<>(photos);
        Collections.swap(photos, fromPosition, toPosition);
        DiffCallback callback = new DiffCallback(oldPhotos, photos);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
        result.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        // Capped at 9, so with 10 entries only the first 9 are bound. A null list counts as zero.
        return photos != null ? MathUtils.clamp(photos.size(), 0, 9) : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        String item = photos.get(position);
        // An entry equal to ADD is drawn as the add tile, not loaded as an image.
        if (item.equals("ADD")) {
            photoViewHolder.photoView.setImageDrawable(ResourceUtils.getDrawable(photoViewHolder.photoView.getContext(),
                    R.drawable.post_add));
            photoViewHolder.deleteButton.setVisibility(View.GONE);
            ClickHandler clickHandler = new ClickHandler(this);
            photoViewHolder.itemView.setOnClickListener(clickHandler);
            // Marked not selectable so that isMovable refuses to drag it.
            photoViewHolder.selectable = false;
        } else {
            photoViewHolder.selectable = true;
            // Image rows get the click listener the caller passed in. The delete icon gets a
            // handler built from this adapter and the holder.
            photoViewHolder.itemView.setOnClickListener(addClickListener);
            photoViewHolder.deleteButton.setVisibility(View.VISIBLE);
            photoViewHolder.deleteButton.setOnClickListener(new app.click2.ClickHandler(this, photoViewHolder));
            ImageLoader.loadImageWithPlaceholders(photoViewHolder.photoView, item, null,
                    R.drawable.post_ic_follow_default, R.drawable.post_ic_follow_default);
        }
        // Each row view is tagged with its entry, either the image string or ADD.
        photoViewHolder.itemView.setTag(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(inflater.inflate(R.layout.post_item_post_image, parent, false));
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public CircleImage photoView;
        public ImageView deleteButton;
        /**
         * Written on every bind: true for image rows, false for the add tile.
         */
        public boolean selectable;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.iamge);
            deleteButton = itemView.findViewById(R.id.delete);
        }
    }
}
