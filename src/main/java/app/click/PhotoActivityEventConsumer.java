/*
 * Keeps the comment and share counts of the photo viewer current, choosing the event type by kind.
 * Kind 0 handles comments matched by topicId, and any other kind handles shares matched by article
 * id. Each change is followed by the activity's matching refresh.
 */
package app.click;

import android.text.TextUtils;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.microblog.ui.MicroBlogPhotoActivity;

import app.payload.KeywordPayload;
import app.payload.TimedFlagPayload;

public final class PhotoActivityEventConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final MicroBlogPhotoActivity activity;

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0: {
                TimedFlagPayload payload = (TimedFlagPayload) object;
                if (payload != null && TextUtils.equals(payload.tag, this.activity.article.topicId)) {
                    // Every matching event adds one; neither the time nor the deleted flag is read
                    // here.
                    this.activity.article.commentNum++;
                    this.activity.updateCommentCount();
                }
                return;
            }
            default: {
                KeywordPayload payload = (KeywordPayload) object;
                if (payload != null && TextUtils.equals(payload.keyword, this.activity.article.id)) {
                    ListArticle article = this.activity.article;
                    // isShare limits the share count to one increase per article.
                    if (!article.isShare) {
                        article.shareNum++;
                        article.isShare = true;
                        this.activity.updateShareCount();
                    }
                }
                return;
            }
        }
    }

    public PhotoActivityEventConsumer(MicroBlogPhotoActivity microBlogPhotoActivity, int n) {
        this.kind = n;
        this.activity = microBlogPhotoActivity;
    }
}
