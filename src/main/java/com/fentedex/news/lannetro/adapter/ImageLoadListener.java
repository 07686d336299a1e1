/*
 * Watches the cover image request without changing its outcome.
 */
package com.fentedex.news.lannetro.adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener<Drawable> {


    /**
     * The holder argument is not stored.
     */
    public ImageLoadListener(LannetroDetailsViewHolder viewHolder) {
    }

    /**
     * Returning false from both callbacks lets Glide apply the error drawable or set the loaded
     * image on the target as usual.
     */
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {


        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable bitmap = resource;

        return false;
    }
}
