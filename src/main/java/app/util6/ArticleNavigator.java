/*
 * Opens the news screens for an article or a video id, turns a podcast episode (AudioVO) into the
 * list item the lists and the player take, and formats an episode's length and download size.
 * Article screens are chosen by app.callback3.ArticleNavigator; a video opens its detail screen,
 * or for the "A" arm of the play-list test the full-screen player.
 */
package app.util6;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.video.ui.FullScreenVideoActivity;
import com.fentedex.news.video.ui.VideoDetailActivity;

import java.util.ArrayList;
import java.util.Locale;

import offlinepush.ArticleCacheHelper;

public final class ArticleNavigator {
    /** The server's show style of a podcast episode in a list. */
    private static final int SHOW_STYLE_AUDIO = 400;

    private ArticleNavigator() {
    }

    // ---- opening screens ----

    public static void openArticle(Activity activity, ListArticle article, String refer) {
        app.callback3.ArticleNavigator.openArticleDetail(activity, article, refer);
    }

    public static void open(Activity activity, ListArticle article, String refer) {
        openArticle(activity, article, refer);
    }

    /** The video's detail screen; from tells where the tap came from. */
    public static void openDefault(Context context, String videoId, String from) {
        if (context == null || videoId == null) {
            return;
        }
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("KEEP_PLAYING", true);
        intent.putExtra("from", from);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Arm "A" of the play-list test plays the video full screen; any other arm opens its detail. */
    public static void openWithVariant(Context context, String videoId, String from, String variant) {
        if ("A".equals(variant) && context != null && videoId != null) {
            FullScreenVideoActivity.start(context, videoId, new ArrayList<>(), from, false, true, false);
        } else {
            openDefault(context, videoId, from);
        }
    }

    public static void navigate(Context context, String videoId, String from) {
        openDefault(context, videoId, from);
    }

    public static void startVideoDetail(Context context, String videoId, String from) {
        openDefault(context, videoId, from);
    }

    public static void openVideo(Context context, String videoId, String from) {
        openDefault(context, videoId, from);
    }

    public static void openVideoDetail(Context context, String videoId, String from) {
        openDefault(context, videoId, from);
    }

    /** The article cached for reading without a network, or null. */
    public static ListArticle loadArticleFromCache(String id) {
        return ArticleCacheHelper.loadArticleFromCache(id);
    }

    // ---- episodes as list items ----

    /** A list item of the episode: its own fields on top, the episode itself in audioVO. */
    public static ListArticle toListArticle(AudioVO audioVO) {
        ListArticle article = new ListArticle();
        article.showStyle = SHOW_STYLE_AUDIO;
        article.isAudio = true;
        article.audioVO = audioVO;
        article.id = audioVO.id;
        article.title = audioVO.title;
        article.publisher = audioVO.publisher;
        article.imgUrls = audioVO.coverUrls;
        article.contentType = audioVO.contentType;
        article.topicId = audioVO.topicId;
        article.commentNum = audioVO.commentNum;
        article.like = audioVO.like;
        article.likeNum = audioVO.likeNum;
        article.shareNum = audioVO.shareNum;
        try {
            article.postTime = Long.parseLong(audioVO.postTime);
        } catch (NumberFormatException e) {
            // no usable time: the item keeps 0
        }
        return article;
    }

    public static ListArticle toArticle(AudioVO audioVO) {
        return toListArticle(audioVO);
    }

    public static ListArticle fromAudio(AudioVO audioVO) {
        return toListArticle(audioVO);
    }

    // ---- formats ----

    /** An episode's length in seconds as "m:ss", or "h:mm:ss" from an hour on: 95 gives "1:35". */
    public static String formatDuration(long seconds) {
        long s = Math.max(0, seconds);
        if (s >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        }
        return String.format(Locale.US, "%d:%02d", s / 60, s % 60);
    }

    public static String formatAudioDuration(long seconds) {
        return formatDuration(seconds);
    }

    public static String formatAudioTime(long seconds) {
        return formatDuration(seconds);
    }

    /** A download size in megabytes with one decimal: 3.25 gives "3.3M". */
    public static String formatAudioSize(float megabytes) {
        return String.format(Locale.US, "%.1fM", megabytes);
    }

    public static String formatFileSize(float megabytes) {
        return formatAudioSize(megabytes);
    }

    public static String formatSize(float megabytes) {
        return formatAudioSize(megabytes);
    }
}
