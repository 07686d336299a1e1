/*
 * Watches the download of a gift's video into Glide's cache: the downloaded file is handed to the
 * gift's VideoGiftView player, as the mall's VideoGiftRequestListener does, and the video queue
 * waits for that player's end. A failure is only logged.
 */
package app.gift;

import android.util.Log;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galviza.gift.widght.VideoGiftView;

import java.io.File;

import view.scale.MediaRequest;

public class VideoPreloadListener implements RequestListener<File> {
    public final VideoGiftView videoGiftView;

    public VideoPreloadListener(VideoGiftView videoGiftView) {
        this.videoGiftView = videoGiftView;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
        Log.w("GiftVideoPreload", "preload failed: " + model, e);
        return false;
    }

    @Override
    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        if (resource != null && videoGiftView.binding != null) {
            MediaRequest mediaRequest = new MediaRequest();
            mediaRequest.setPathAndScale(resource.getAbsolutePath(), 8);
            videoGiftView.binding.setListener(mediaRequest);
        }
        return true;
    }
}
