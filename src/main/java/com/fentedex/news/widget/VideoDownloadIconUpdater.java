/*
 * Runnable that picks the download icon for one video and shows it in the held view, reading the
 * state of videoId from DownloadUtils. The view is cast to ImageView, so it must be one; a null
 * view does nothing.
 */
package com.fentedex.news.widget;

import android.view.View;
import android.widget.ImageView;

import app.download2.DownloadUtils;

import com.galviza.britenex.R;

public class VideoDownloadIconUpdater implements Runnable {
    public final View view;
    public final String videoId;

    public VideoDownloadIconUpdater(OriginContentLayout originContentLayout, View view, String str) {
        this.view = view;
        this.videoId = str;
    }

    public void run() {
        if (view == null) {
            return;
        }
        // Active is tested before complete, and any other state, including an unknown id, falls
        // back to the plain download icon.
        if (DownloadUtils.isStatusActive(videoId)) {
            ((ImageView) view).setImageResource(R.drawable.icon_blog_video_dowloading);
            return;
        } else if (DownloadUtils.isStatusComplete(videoId)) {
            ((ImageView) view).setImageResource(R.drawable.icon_blog_video_dowloaded);
            return;
        } else {
            ((ImageView) view).setImageResource(R.drawable.icon_blog_video_dowload);
            return;
        }
    }
}
