/*
 * Glide listener for a File load that, on success, builds a MediaRequest from the file's absolute
 * path and hands it to the VideoGiftView's player. Every path returns true, which tells Glide the
 * event was handled, so neither the file nor a failure is passed on to the target itself.
 */
package app.mall.car;

import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galviza.mall.fragment.VideoGiftView;

import java.io.File;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import player.alpha.PlayerView2;
import view.scale.MediaRequest;

public final class VideoGiftRequestListener implements RequestListener<File> {
    public final VideoGiftView view;

    public VideoGiftRequestListener(VideoGiftView videoGiftView) {
        this.view = videoGiftView;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
        return true;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public boolean onResourceReady(File file, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        if (file == null) {
            return true;
        }
        MediaRequest mediaRequest = new MediaRequest();
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "resource.absolutePath");
        mediaRequest.setPathAndScale(absolutePath, 8);
        mediaRequest.enabled = false;
        VideoGiftView videoGiftView = this.view;
        int style = VideoGiftView.DEFAULT_STYLE;
        Objects.requireNonNull(videoGiftView);
        // An invalid request is only logged, not rejected, so it still reaches the player below.
        if (!mediaRequest.isValid()) {
            Log.e("VideoGiftView", "startDataSource: dataSource is invalid.");
        }
        PlayerView2 playerView2 = videoGiftView.binding;
        // A null binding means there is no player to receive the request, so the request is
        // dropped.
        if (playerView2 == null) {
            return true;
        }
        playerView2.setListener(mediaRequest);
        return true;
    }
}
