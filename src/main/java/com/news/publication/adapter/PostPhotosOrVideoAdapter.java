/*
 * Reorderable list of selected media entries, each shown as a thumbnail with a delete button, plus
 * an add tile marked by the literal string ADD. The adapter edits the caller's list in place.
 * removeItem drops an entry and notifies the removal; swapItems swaps two entries and dispatches a
 * DiffUtil result computed against a pre-swap copy. isMovable relies on the selectable flag
 * written during bind, so the add tile cannot be dragged. The visible count is capped at 9.
 */
package com.news.publication.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.math.MathUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ClickHandler;
import app.search.click.DispatchingClickListener;
import app.util9.ImageLoader;

import com.news.publication.widget.CircleImage;
import com.galviza.britenex.R;

import compat.drawable.ResourceUtils;

import reorder.ReorderableAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PostPhotosOrVideoAdapter extends RecyclerView.Adapter implements ReorderableAdapter {

    public final FragmentActivity activity;
    public final LayoutInflater inflater;
    /**
     * Final reference to the caller's list. The reference cannot change, but removeItem and
     * swapItems change its contents.
     */
    public final List<String> photos;
    public final View.OnClickListener addClickListener;
    public final Fragment fragment;

    public PostPhotosOrVideoAdapter(FragmentActivity activity, Fragment fragment, List<String> data,
                                    View.OnClickListener addClickListener) {
        this.addClickListener = addClickListener;
        this.photos = data;
        this.fragment = null;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }


    @Override
    public boolean isMovable(RecyclerView.ViewHolder viewHolder) {
        PhotoOrVideoViewHolder photoViewHolder = (PhotoOrVideoViewHolder) viewHolder;
        return photoViewHolder.selectable;
    }

    @Override
    public void removeItem(int position) {
        // Changes the shared list before notifying, so getItemCount agrees with the announced
        // removal.
        photos.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void swapItems(int fromPosition, int toPosition) {
        // Copied before swapping because Collections.swap works in place. The copy gives DiffUtil
        // the old order: for example, swapping 0 and 1 turns [a, b, ADD] into [b, a, ADD].
        ArrayList<String> oldPhotos = new ArrayList<>(photos);
        Collections.swap(photos, fromPosition, toPosition);
        DiffCallback callback = new DiffCallback(oldPhotos, photos);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
        result.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing. With 12 entries only the first 9 are shown, since clamp keeps
        // the result between 0 and 9.
        return photos != null ? MathUtils.clamp(photos.size(), 0, 9) : 0;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PhotoOrVideoViewHolder photoViewHolder = (PhotoOrVideoViewHolder) holder;
        String item = photos.get(position);
        // ADD entries become the add tile: a fixed drawable, a hidden delete button, a
        // ClickHandler on the whole row, and not movable.
        if (item.equals("ADD")) {
            photoViewHolder.photoView.setImageDrawable(ResourceUtils.getDrawable(photoViewHolder.photoView.getContext(),
                    R.drawable.post_add));
            photoViewHolder.deleteButton.setVisibility(View.GONE);
            ClickHandler clickHandler = new ClickHandler(this);
            photoViewHolder.itemView.setOnClickListener(clickHandler);
            photoViewHolder.selectable = false;
        } else {
            // Reset on every bind because holders are recycled between the add tile and media
            // rows.
            photoViewHolder.selectable = true;
            photoViewHolder.itemView.setOnClickListener(addClickListener);
            photoViewHolder.deleteButton.setVisibility(View.VISIBLE);
            // The delete button's listener is built from this adapter and the holder rather than
            // from the bind-time position.
            DispatchingClickListener dispatchingClickListener = new DispatchingClickListener(this, photoViewHolder);
            photoViewHolder.deleteButton.setOnClickListener(dispatchingClickListener);
            ImageLoader.loadImageWithPlaceholders(photoViewHolder.photoView, item, null, R.drawable.post_ic_follow_default, R.drawable.post_ic_follow_default);
        }
        // The tag holds this row's entry string, including ADD for the add tile.
        photoViewHolder.itemView.setTag(item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoOrVideoViewHolder(inflater.inflate(R.layout.post_item_post_image, parent, false));
    }

    public static class PhotoOrVideoViewHolder extends RecyclerView.ViewHolder {
        public CircleImage photoView;
        public ImageView deleteButton;
        /**
         * Written during bind and read by isMovable.
         */
        public boolean selectable;

        public PhotoOrVideoViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.iamge);
            deleteButton = itemView.findViewById(R.id.delete);
        }
    }
}
