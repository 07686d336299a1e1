/*
 * Handles the formats resolved for a playback request by picking one, caching that choice by
 * showStyle, sending a fire-and-forget decoding report, and starting playback on the controller.
 * Playback starts only while this task is the controller's resolveTask and is not cancelled, its
 * view is still reachable, and showStyle equals the controller's secondaryUrl. Otherwise the
 * result is dropped, so stale loads cannot override newer playback.
 */
package app.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.fentedex.common.network.ApiService;
import com.fentedex.news.activity.CommonConsumer;
import com.fentedex.news.activity.ResponseConsumer;
import com.news.player.widget.BaseVideoView;
import com.news.player.widget.VideoViewApi;

import app.dispatch.ApiFactory;

import java.lang.ref.WeakReference;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import media.preload.ParsedUrlCache;

public final class VideoUrlLoadTask extends dg.c_2 {

    public static final int DEFAULT_INDEX = 0;

    public static final int DEFAULT_QUALITY = 360;

    public final String url;
    public final String sourceTitle;
    public final String showStyle;
    public final VideoPlayerController player;
    /**
     * A cleared reference just skips playback rather than keeping the view alive.
     */
    public final WeakReference<VideoViewApi> videoViewRef;

    public VideoUrlLoadTask(VideoPlayerController player, String showStyle, String url, WeakReference<VideoViewApi> videoViewRef, String sourceTitle, Context context) {
        super(context);
        this.player = player;
        this.url = url;
        this.videoViewRef = videoViewRef;
        this.sourceTitle = sourceTitle;
        this.showStyle = showStyle;
    }

    @Override
    public void c(SparseArray<dg.d_2> result, dg.b_2 meta) {
        if (result == null) {
            // A null result hides the controls and reports a stop only for a task that is not
            // cancelled and whose showStyle is still current.
            if (!isCancelled() && player.playViewListener != null && TextUtils.equals(showStyle, player.secondaryUrl)) {
                player.playViewListener.onControlsHidden(0);
                if (player.eventListener != null) {
                    player.eventListener.onPlaybackStop();
                }
            }
            return;
        }

        dg.d_2 selectedFormat = null;
        int count = result.size();
        for (int i = 0; i < count; i++) {
            int itag = result.keyAt(i);
            dg.d_2 format = result.get(itag);
            // SparseArray iterates keys in ascending order, so the lowest key with a.c equal to
            // 360 and a positive a.e wins. Failing that, the lowest key overall is used, e.g. key
            // 18 from {18, 22}.
            if (format.a.c == DEFAULT_QUALITY && format.a.e > 0) {
                selectedFormat = format;
                break;
            }
        }
        if (selectedFormat == null && result.size() > 0){
            selectedFormat = result.get(result.keyAt(0));
        }
        if (selectedFormat != null) {
            ParsedUrlCache.cacheUrl(showStyle, selectedFormat.b);
            Observable decodingRequest = ApiFactory.getService(ApiService.class)
                    .decoding(url, selectedFormat.b);
            ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
            // The decoding call only logs its response or error; playback does not wait for it.
            decodingRequest
                    .compose(ResponseTransformer.DEFAULT)
                    .subscribe(CommonConsumer.responseLog, ResponseConsumer.LOG_VIDEO_ERROR);
            if (TextUtils.equals(showStyle, player.secondaryUrl)) {
                VideoViewApi videoView = videoViewRef.get();
                // Identity check: a newer play replaces resolveTask, so an older task's result is
                // ignored.
                if (Intrinsics.areEqual(this, player.resolveTask) && videoView != null && !isCancelled()) {
                    System.currentTimeMillis();
                    player.playUrl(sourceTitle, showStyle, selectedFormat.b, videoView);
                }
            }
        } else {
            // An empty result also hides the controls, but without the isCancelled check or the
            // eventListener stop of the null case.
            if (player.playViewListener != null && TextUtils.equals(showStyle, player.secondaryUrl)) {
                player.playViewListener.onControlsHidden(0);
            }
            return;
        }
    }
}
