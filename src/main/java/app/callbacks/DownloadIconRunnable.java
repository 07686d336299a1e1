/*
 * Sets a video download icon from the download status of videoId: downloading when active,
 * downloaded when complete, and the plain download icon otherwise. The view holder argument is not
 * kept.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;

import com.fentedex.news.adapter.holder.MicroBlogFeedVideoViewHolder;
import com.galviza.britenex.R;

import app.download2.DownloadUtils;

public class DownloadIconRunnable implements Runnable {

    public final View view;
    public final String videoId;

    public DownloadIconRunnable(MicroBlogFeedVideoViewHolder holder, View view, String videoId) {
        this.view = view;
        this.videoId = videoId;
    }

    @Override
    public void run() {
        // A null view is skipped; any other view must be an ImageView, or the cast throws.
        if (view == null) return;
        // The active status is checked first, so it wins if both checks would pass.
        if (DownloadUtils.isStatusActive(videoId)) {
            ((ImageView)view).setImageResource(R.drawable.icon_blog_video_dowloading);
        } else if (DownloadUtils.isStatusComplete(videoId)) {
            ((ImageView)view).setImageResource(R.drawable.icon_blog_video_dowloaded);
        } else {
            ((ImageView)view).setImageResource(R.drawable.icon_blog_video_dowload);
        }
    }
}
