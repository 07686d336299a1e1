/*
 * Sets a download icon from the download status of a video URL: an active download shows the
 * downloading icon, a complete one the downloaded icon, and anything else the plain download icon.
 * The view must be an ImageView or the cast throws, and a null view is skipped. The fragment
 * argument is not kept.
 */
package app.click;

import android.view.View;
import android.widget.ImageView;

import com.fentedex.news.microblog.ui.MicroBlogDetailFragment;
import com.galviza.britenex.R;

import app.download2.DownloadUtils;

public class VideoIconUpdater
implements Runnable {
    public final View view;
    public final String videoUrl;

    public VideoIconUpdater(MicroBlogDetailFragment microBlogDetailFragment, View view, String string2) {
        this.view = view;
        this.videoUrl = string2;
    }

    @Override
    public void run() {
        if (this.view == null) {
            return;
        }
        if (DownloadUtils.isStatusActive(this.videoUrl)) {
            ((ImageView)this.view).setImageResource(R.drawable.icon_blog_video_dowloading);
        } else if (DownloadUtils.isStatusComplete(this.videoUrl)) {
            ((ImageView)this.view).setImageResource(R.drawable.icon_blog_video_dowloaded);
        } else {
            ((ImageView)this.view).setImageResource(R.drawable.icon_blog_video_dowload);
        }
    }
}
