/*
 * Bundles five unrelated conversions into one Function type. The constructor overload used fixes
 * caseId and stores the matching object in to, and apply casts to and its input to the types of
 * that case. It clears special coverage on news articles, converts articles for audio playback,
 * builds a Post.Image from an image upload response, stores a video upload link in VideoInfo, and
 * copies a video Uri to a local file. A caseId matches its constructor only when it is built
 * through that constructor, because the fields are final and set only there.
 */
package com.fentedex.news.football.model;

import android.graphics.BitmapFactory;
import android.net.Uri;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.data.Post;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.listening.service.AudioPlayerService;
import com.news.publication.data.UploadResponse;
import com.news.publication.service.PostService;
import com.news.publication.ui.PostVideoFragment;

import java.io.File;
import java.io.IOException;

import media.UriFileCopier;

import io.reactivex.functions.Function;

// caseId selects which conversion apply performs on the held object
public final class MultiModeMapper implements Function<Object, Object> {
    public final int caseId;
    public final Object to;

    @Override
    public final Object apply(Object t) throws IOException {
        switch (caseId) {
            case 0:
                return NewsAdapterModel.clearSpecialCoverage((NewsAdapterModel) this.to, (ListArticle) t);
            case 1:
                return ((AudioPlayerService.PlayerBinder.PlayerCallback) this.to).binder.buildMediaSource((ListArticle) t);
            case 2:
                File file = (File) this.to;
                BaseResponse baseResponse = (BaseResponse) t;
                String link = ((UploadResponse) baseResponse.data).getLink();
                // Read only the image bounds to get its size
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getPath(), options);
                // BitmapFactory sets both sizes to -1 when the file cannot be decoded, and the
                // image then reports "-1" for each.
                int outWidth = options.outWidth;
                int outHeight = options.outHeight;
                Post.Image image = new Post.Image();
                image.image = link;
                // Sizes are stored as strings; for example, a 1080 by 720 file gives width "1080"
                // and height "720".
                image.height = outHeight + "";
                image.width = outWidth + "";
                return image;
            case 3:
                PostService.VideoInfo videoInfo = (PostService.VideoInfo) this.to;
                BaseResponse baseResponse2 = (BaseResponse) t;
                // A code other than 10000 is reported with the message, the code and the file
                // size, but processing goes on and the link is still read from data.
                if (baseResponse2.bizCode != 10000) {
                    AnalyticsReporter.report(new Report.Builder().action("post_upload_video_fail").actionParam(baseResponse2.message).progress(String.valueOf(baseResponse2.bizCode)).followTopics(String.valueOf(videoInfo.size)).build());
                }
                // The VideoInfo given to the constructor is changed in place, and that same object
                // is returned.
                videoInfo.filePath = ((UploadResponse) baseResponse2.data).getLink();
                return videoInfo;
            default:
                PostVideoFragment postVideoFragment = (PostVideoFragment) this.to;
                Uri it = (Uri) t;
                // Case 4 and any unknown caseId copy the Uri's content using the fragment's
                // context and return the path of the new file.
                return UriFileCopier.copyUriToFile(postVideoFragment.getContext(), it).getPath();
        }
    }

    /**
     * Each constructor fixes one case, and the object stored in to must be the type that case
     * casts to in apply.
     */
    public MultiModeMapper(NewsAdapterModel newsAdapterModel) {
        this.caseId = 0;
        this.to = newsAdapterModel;
    }

    public MultiModeMapper(AudioPlayerService.PlayerBinder.PlayerCallback playbackListener) {
        this.caseId = 1;
        this.to = playbackListener;
    }

    public MultiModeMapper(File file) {
        this.caseId = 2;
        this.to = file;
    }

    public MultiModeMapper(PostService.VideoInfo videoInfo) {
        this.caseId = 3;
        this.to = videoInfo;
    }

    public MultiModeMapper(PostVideoFragment postVideoFragment) {
        this.caseId = 4;
        this.to = postVideoFragment;
    }
}
