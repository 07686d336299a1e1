/*
 * Runnable that picks the download icon for a video from its download status: downloading while
 * active, downloaded once complete, otherwise the plain download icon. It does nothing when the
 * container is null, although the icon it changes comes from the holder's binding.
 */
package app.fullscreen.video;

import android.view.View;

import app.download2.DownloadUtils;
import com.fentedex.news.video.adapter.FullScreenVideoHolder;
import com.galviza.britenex.R;

public class DownloadIconUpdater implements Runnable {

    public final View container;
    public final FullScreenVideoHolder holder;
    public final String videoUrl;

    public DownloadIconUpdater(FullScreenVideoHolder holder,View container, String videoUrl) {
        this.holder = holder;
        this.container = container;
        this.videoUrl = videoUrl;
    }

    @Override
    public void run() {
        if(container == null) return;

        // Active is checked before complete, so a URL reported as both shows the downloading icon.
        if(DownloadUtils.isStatusActive(videoUrl)) {
            holder.binding.downloadIcon.setImageResource(R.drawable.icon_fullvideo_downloading);
        } else if(DownloadUtils.isStatusComplete(videoUrl)) {
            holder.binding.downloadIcon.setImageResource(R.drawable.icon_fullvideo_downloaded);
        } else {
            holder.binding.downloadIcon.setImageResource(R.drawable.icon_fullvideo_download);
        }

    }


}
