/*
 * The publication module's post service, registered with the plugin framework as ShareReporter.
 * sharePost hands a post to PostService (a retried post goes up again); trackShare and
 * trackShareWithExtra repost a shared item as a type "5" post whose pre-source is the item's id and
 * content type, with the repost text and the anonymous flag. trackEvent is told a tribe's name and
 * logo when its home page loads; the module keeps nothing of it.
 */
package post;

import android.content.Context;
import android.content.Intent;

import com.fentedex.common.data.Post;
import com.news.publication.service.PostService;

import app.provider.ShareReporter;

public final class PostShareService implements ShareReporter {

    @Override
    public void trackEvent(String action, String actionName, String value) {
    }

    @Override
    public void trackShare(Context context, String action, String value1, int value2, String source) {
        Post post = new Post();
        post.type = Post.REPOST;
        post.text = action;
        post.preSource = new Post.PreSource();
        post.preSource.id = value1;
        post.preSource.contentType = value2;
        post.isAnonymous = source;
        sharePost(context, post);
    }

    @Override
    public void trackShareWithExtra(Context context, String action, String value1, int value2, String source, String extra) {
        trackShare(context, action, value1, value2, extra);
    }

    @Override
    public void sharePost(Context context, Post post) {
        Intent intent = new Intent(context, PostService.class);
        intent.putExtra("post", post);
        context.startService(intent);
    }
}
