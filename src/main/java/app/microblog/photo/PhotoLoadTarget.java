/*
 * Glide target that takes a downloaded image file and shows it in a SubsamplingScaleImageView,
 * scaled so that the image width fills the screen width, and then hides the progress bar. Only the
 * image bounds are decoded here, never the full bitmap, because the view loads the image from the
 * file path itself. The adapter supplies the context used to measure the screen.
 */
package app.microblog.photo;

import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedex.news.microblog.adpter.PhotoViewPageAdapter;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

import app.util9.DensityUtils;

public class PhotoLoadTarget extends SimpleTarget {

    public final PhotoViewPageAdapter adapter;
    public final SubsamplingScaleImageView imageView;
    public final ProgressBar progressBar;

    public PhotoLoadTarget(PhotoViewPageAdapter adapter, SubsamplingScaleImageView imageView, ProgressBar progressBar) {
        super();
        this.adapter = adapter;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        // The resource must be a File, so the request has to download to a file; any other type
        // throws ClassCastException.
        File file = (File) resource;
        String imagePath = file.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int imageWidth = options.outWidth;

        // A non-positive width means the bounds could not be read, so the image is left unset, but
        // the progress bar is still hidden below.
        if (imageWidth > 0) {
            int screenWidth = DensityUtils.getScreenWidth(adapter.context);
            float scale = 1.0f;
            if (screenWidth > 0 && imageWidth > 0) {
                // Example: a 1080-pixel screen and a 540-pixel image give a scale of 2.0, while a
                // 2160-pixel image gives 0.5.
                scale = screenWidth * 1.0f / imageWidth;
            }
            // The maximum scale is never below 1, so an image scaled down to fit can still be
            // zoomed to full size, and a narrow image cannot be zoomed beyond fit-to-width.
            imageView.setMaxScale(Math.max(1.0f, scale));
            // The view starts at the computed scale, with its center at the image origin and
            // orientation 0.
            imageView.setImage(ImageSource.uri(file.getAbsolutePath()), new ImageViewState(scale, new PointF(0, 0), 0));
        }

        // Runs whether or not the image was set.
        progressBar.setVisibility(View.GONE);
    }
}
