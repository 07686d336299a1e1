/*
 * Runnable that sets a video's download icon on the given view from the download state of videoId,
 * so the update can be posted to run later.
 */
package app.microblog.video;

import android.view.View;
import android.widget.ImageView;

import app.download2.DownloadUtils;
import com.fentedex.news.microblog.adpter.holder.MicroBlogVideoViewHolder;
import com.galviza.britenex.R;

public class MicroBlogVideoIconUpdater implements Runnable {

    public final View view;
    public final String videoId;

    public MicroBlogVideoIconUpdater(MicroBlogVideoViewHolder holder, View view, String videoId) {
        this.view = view;
        this.videoId = videoId;
    }

    @Override
    public void run() {
        if (view == null) {
            return;
        }
        // The active state is checked first, so an active download always shows the downloading
        // icon, and a video that is neither active nor complete gets the plain download icon. The
        // view must be an ImageView or the cast throws.
        if (DownloadUtils.isStatusActive(videoId)) {
            ((ImageView)view).setImageResource(R.drawable.icon_blog_video_dowloading);
        } else {
            if (DownloadUtils.isStatusComplete(videoId)) {
                ((ImageView)view).setImageResource(R.drawable.icon_blog_video_dowloaded);
            } else {
                ((ImageView)view).setImageResource(R.drawable.icon_blog_video_dowload);
            }
        }
    }
}
