/*
 * Glide target that converts a loaded drawable to a bitmap, passes it through
 * MessageBuilder.processBitmap and shows the result in the ImageView given to the constructor.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedex.news.adapter.holder.ProfileCardListViewHolder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.util9.ImageLoader;
import app.util9.BlurUtils;

public class ImageViewTarget extends CustomTarget {
    public final ImageView imageView;

    public ImageViewTarget(
            ProfileCardListViewHolder holder,
            ImageView topBackground
    ) {
        this.imageView = topBackground;
    }

    @Override
    public void onResourceReady(
            @NonNull Object resource,
            @Nullable Transition transition
    ) {
        // The load must produce a Drawable, because any other resource type fails this cast.
        Drawable drawable = (Drawable) resource;
        Bitmap bitmap = ImageLoader.drawableToBitmap(drawable);
        bitmap = BlurUtils.blur(bitmap, 3, false);
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Nothing is reset when the load is cleared, so the last bitmap stays on screen.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
