/*
 * Click handler for the related-video screen, chosen by kind. Kind 0 opens the author page for the
 * publisher of the activity's current video, and any other value starts the report flow for that
 * video. Both do nothing while the activity has no video yet.
 */
package app.ui.anim;

import android.view.View;

import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.detailmore.ReportActivity;
import com.fentedex.news.follow.homepage.VideoAuthorActivity;
import com.fentedex.news.video.ui.RelatedVideoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RelatedVideoClickListener implements View.OnClickListener {
    public final int kind;

    public RelatedVideoClickListener(RelatedVideoActivity relatedVideoActivity, int kind) {
        this.kind = kind;
        this.activity = relatedVideoActivity;
    }

    public final RelatedVideoActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RelatedVideoActivity authorActivity = this.activity;
                int authorIndex = RelatedVideoActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(authorActivity, "this$0");
                ListVideo listVideo = authorActivity.video;
                if (listVideo != null) {
                    ArticleSource publisher = listVideo.publisher;
                    // A video without a publisher still opens the author page, with a null author
                    // id.
                    VideoAuthorActivity.start(authorActivity, publisher != null ? publisher.authorId : null);
                    return;
                }
                return;
            default:
                RelatedVideoActivity reportActivity = this.activity;
                int reportIndex = RelatedVideoActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(reportActivity, "this$0");
                ListVideo listVideo2 = reportActivity.video;
                if (listVideo2 != null) {
                    // The video is passed with null and true; whether a screen opens is left to
                    // startReportIfVisible.
                    ReportActivity.startReportIfVisible(reportActivity, listVideo2, null, true);
                    return;
                }
                return;
        }
    }
}
