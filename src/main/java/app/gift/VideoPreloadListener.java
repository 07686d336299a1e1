/*
 * Watches the download of a gift's video into Glide's cache ahead of its first play: a failure is
 * logged and otherwise left to Glide, so the gift plays by streaming instead.
 */
package app.gift;

import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class VideoPreloadListener implements RequestListener<File> {
    public final View videoGiftView;

    public VideoPreloadListener(View videoGiftView) {
        this.videoGiftView = videoGiftView;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
        Log.w("GiftVideoPreload", "preload failed: " + model, e);
        return false;
    }

    @Override
    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
