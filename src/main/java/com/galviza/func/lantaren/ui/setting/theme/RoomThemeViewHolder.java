/*
 * Holds one theme row and renders it. bind records the position and theme on the holder, shows the
 * selection frame only for a selected theme, and loads the theme's background image into the round
 * picture. The row's click handler is attached once in the constructor and is given the holder
 * itself.
 */
package com.galviza.func.lantaren.ui.setting.theme;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.func.lantaren.data.RoomTheme;
import com.galviza.func.lantaren.databinding.ItemRoomThemeBinding;

import java.util.List;

import app.newbie.ViewClickListener;

import app.support.GlideImageLoader;

import org.jetbrains.annotations.NotNull;

public final class RoomThemeViewHolder extends RecyclerView.ViewHolder {

    public final ItemRoomThemeBinding binding;
    public final RoomThemeListAdapter.OnThemeClickListener clickListener;
    public RoomTheme theme;
    public final static int DEFAULT_VALUE = 0;

    /**
     * Stays -1 until the first bind; after that it holds the position the adapter passed at the
     * latest bind.
     */
    public int position = -1;

    public RoomThemeViewHolder(@NonNull final ItemRoomThemeBinding binding, final RoomThemeListAdapter.OnThemeClickListener clickListener) {
        super(binding.rootLayout);
        this.binding = binding;
        this.clickListener = clickListener;
        this.itemView.setOnClickListener(new ViewClickListener(this));
    }

    public final void bind(int position, @Nullable RoomTheme theme, @NotNull List<Object> payloads) {
        this.theme = theme;
        this.position = position;
        // A null theme (a placeholder) leaves the frame visibility and the image as they were from
        // this recycled holder's previous binding.
        if (theme != null) {
            this.binding.frame.setVisibility(theme.isSelected() ? View.VISIBLE : View.GONE);
            ImageView ivPic = this.binding.avatar;
            GlideImageLoader.loadImageIntoView(ivPic, theme.backgroundImage);
        }
    }
}
