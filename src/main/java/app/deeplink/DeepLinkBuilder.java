/*
 * Builds deep-link strings on the app's custom scheme, each made of a route name plus query
 * parameters.
 */
package app.deeplink;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.fentedex.news.tribe.data.TribeInfo;

public class DeepLinkBuilder {

    public static String microBlogUrl(@NonNull String id) {
        return String.format("morebuzz://%s?id=%s", "micro_blog_detail", id);
    }

    public static String podcastUrl(String id) {
        return String.format("morebuzz://%s?id=%s", "podcast_detail", id);
    }

    public static String voteUrl(String id) {
        return String.format("morebuzz://%s?id=%s", "vote_detail", id);
    }

    /**
     * For example, newsArticleUrl("42", true) gives "…://news_article_detail?id=42&isPush=true".
     */
    public static String newsArticleUrl(String id, boolean isPush) {
        return String.format("morebuzz://%s?id=%s&isPush=%s", "news_article_detail", id, isPush);
    }

    /**
     * The tribe's name, logo and topic name are URL-encoded, so a value holding "&", "?", "=" or a
     * space reads back whole; a null field is written as the text "null".
     */
    public static String tribeUrl(TribeInfo tribeInfo) {
        return String.format("morebuzz://%s?spaceId=%s&spaceName=%s&spaceLogo=%s&id=%s&name=%s",
                "post_tribe", tribeInfo.id, Uri.encode(tribeInfo.name),
                Uri.encode(tribeInfo.logo), tribeInfo.relatedTopicId, Uri.encode(tribeInfo.relatedTopicName));
    }
}
