/*
 * A Glide listener that, when the image is ready, turns it into a bitmap and blurs it with
 * BlurUtils.blur(bitmap, 5, false). It then sets the result as the background of the holder's
 * preview image. An ArrayIndexOutOfBoundsException during this leaves the old background. Both
 * callbacks return false, so Glide still goes on with its normal handling of the target.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.fentedex.news.adapter.holder.VideoFeedViewHolder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.util9.BlurUtils;
import app.util9.ImageLoader;

/**
 * Background Blur Listener
 */
public final class BackgroundBlurListener implements RequestListener<Drawable> {
    public final VideoFeedViewHolder holder;

    public BackgroundBlurListener(VideoFeedViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        try {
            Bitmap bitmap = ImageLoader.drawableToBitmap(resource);
            bitmap = BlurUtils.blur(bitmap, 5, false);
            ImageView imageView = holder.previewImage;
            imageView.setBackground(new BitmapDrawable(bitmap));
        } catch (ArrayIndexOutOfBoundsException e) {
            // Blurring failed; the background stays as it is.
        }
        // False means Glide still hands the drawable to the target, so the image itself shows in
        // front of the blurred background.
        return false;
    }
}
