/*
 * Builds deep-link strings on the app's custom scheme, each made of a route name plus query
 * parameters.
 */
package app.deeplink;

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
     * Values are inserted by %s as they stand, with no encoding, and a null field is written as
     * the text "null".
     */
    public static String tribeUrl(TribeInfo tribeInfo) {
        return String.format("morebuzz://%s?spaceId=%s&spaceName=%s&spaceLogo=%s&id=%s&name=%s",
                "post_tribe", tribeInfo.id, tribeInfo.name,
                tribeInfo.logo, tribeInfo.relatedTopicId, tribeInfo.relatedTopicName);
    }
}
