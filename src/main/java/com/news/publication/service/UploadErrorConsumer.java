/*
 * Logs an upload error and reports it to analytics as post_upload_video_fail, with the error's
 * localized message and the size of the VideoInfo given at construction. The PostService argument
 * is accepted but not stored.
 */
package com.news.publication.service;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;

import io.reactivex.functions.Consumer;

public class UploadErrorConsumer implements Consumer {

    public final PostService.VideoInfo videoInfo;

    public UploadErrorConsumer(PostService service, PostService.VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast requires the incoming object to be a Throwable; any other type raises
        // ClassCastException before anything is logged.
        Throwable error = (Throwable) obj;
        error.printStackTrace();
        AnalyticsReporter.report((new Report.Builder()).action("post_upload_video_fail")
                .actionParam(error.getLocalizedMessage())
                .followTopics(String.valueOf(videoInfo.size))
                .build());
    }

}
