/*
 * Routes links in the app's custom scheme to screens. openUri(Uri, Bundle) turns away http and
 * https, requires the custom scheme, and then switches on the URI host, reading query parameters
 * through FileUtils.getQueryParameterMap before starting the matching activity. Many branches
 * prefer the current foreground activity from AccountManagerHolder and otherwise fall back to the
 * application context with FLAG_ACTIVITY_NEW_TASK, because a launch from a non-activity context
 * needs a new task. Several push-target branches then clear the PushSession push flag, mark the
 * notification item read and report an exposure. The string overload, start and openSpecialTopic
 * feed this one switch, and an unrecognised host is tried as an activity class name.
 */
package app.deeplink;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.core2.AppConfig;
import app.country.CountryManager;
import app.push.NotificationUtils;
import app.push.PushSession;
import app.tasks.IntentUtils;
import app.util6.ArticleNavigator;
import app.util9.AccountManagerHolder;
import app.util9.FileUtils;
import app.util9.ServiceLocator;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.MainActivity;
import com.fentedex.news.activity.MessageActivity;
import com.fentedex.news.activity.MessageAndNotificationActivity;
import com.fentedex.news.auth.LoginActivity;
import com.fentedex.news.chat.ChatActivity;
import com.fentedex.news.comment.RepliesActivity;
import com.fentedex.news.download.common.DownloadCenterActivity;
import com.fentedex.news.explore.FootballActivity;
import com.fentedex.news.explore.ListenActivity;
import com.fentedex.news.explore.NewsActivity;
import com.fentedex.news.explore.VideoActivity;
import com.fentedex.news.explore.LannetroActivity;
import com.fentedex.news.follow.FollowRecommendListActivity;
import com.fentedex.news.follow.homepage.ArticleAuthorActivity;
import com.fentedex.news.follow.homepage.LeagueFollowLableActivity;
import com.fentedex.news.follow.homepage.LocationActivity;
import com.fentedex.news.follow.homepage.NewsTopicHomepageActivity;
import com.fentedex.news.follow.homepage.TeamHomepageActivity;
import com.fentedex.news.follow.homepage.VideoAuthorActivity;
import com.fentedex.news.football.activity.MatchDetailsActivity;
import com.fentedex.news.listening.activity.PodcastAuthorActivity;
import com.fentedex.news.listening.activity.PodcastDetailActivity;
import com.fentedex.news.microblog.ui.MicroBlogDetailActivity;
import com.fentedex.news.myfollow.MyFollowersActivity;
import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.fentedex.news.newsdetail.push.PushNewsDetailActivity;
import com.fentedex.news.newsdetail.share.ShareActivity;
import com.fentedex.news.search.ui.SearchActivity;
import com.fentedex.news.search.ui.SearchResultActivity;
import com.fentedex.news.specialtopic.SpecialTopicActivity;
import com.fentedex.news.tribe.TribeFameHallActivity;
import com.fentedex.news.tribe.TribeHomePageActivity;
import com.fentedex.news.tribe.TribeRankingActivity;
import com.fentedex.news.user.ChangeUserInfoActivity;
import com.fentedex.news.user.UserInfoActivity;
import com.fentedex.news.user.UserInfoEditActivity;
import com.fentedex.news.video.ui.RelatedVideoActivity;
import com.fentedex.news.vote.activity.VoteDetailActivity;
import com.fentedex.news.lannetro.activity.LannetroDetailsActivity;
import com.fentedex.news.lorvazo.LorvaZoActivity;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.galviza.britenex.R;

import java.util.Map;

/**
 * 处理 morebuzz:// 链接，按 host 跳转到对应界面
 */
public class DeepLinkRouter implements UIRouter {

    /**
     * Returns true when the link was handled, or when a monkey run swallowed it on purpose, and
     * false when the caller should try another handler. http and https links always return false
     * here and are left to other handlers. The boolean is the only result the caller gets back, so
     * most branches that lack a required parameter return false instead of opening an empty
     * screen.
     */
    @Override
    public boolean openUri(Uri uri, Bundle extras) {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return false;
        } else {
            // The application context is the fallback launch context. It is not an Activity, so
            // intents started from it add FLAG_ACTIVITY_NEW_TASK; the main branch swaps in the
            // foreground activity when there is one.
            Context context = BaseApp.getAppContext2();
            if ("morebuzz".equals(uri.getScheme())) {
                //非http开头都是这里
                String path = uri.getHost();
                if (path == null) {
                    return false;
                }
                // Null when no activity is in the foreground. The branches that build their own
                // intents check it and fall back to the application context with
                // FLAG_ACTIVITY_NEW_TASK.
                Activity activity = AccountManagerHolder.getInstance().getCurrentActivity();
                // Looked up once for the trending and feed_back branches, which pass a built web
                // URL to this service. A null service makes those branches return false.
                UIRouter uiRouter = ServiceLocator.getService(UIBusService.class);
                //refer 优先取 extras，其次取链接参数
                String refer = extras != null ? extras.getString("refer", null) : null;
                // An empty refer in extras counts as missing, so the link's own refer parameter is
                // used. For example, extras refer="" with a link holding ?refer=push gives refer =
                // push.
                if (TextUtils.isEmpty(refer)){
                    refer = FileUtils.getQueryParameterMap(uri).get("refer");
                }
                //from 用于记录页面来源
                String from = FileUtils.getQueryParameterMap(uri).get("from");
                // Each case returns from the method, with three exceptions. micro_blog_author
                // shares the user_info body. message_notify falls through into tribe_fame_hall.
                // trending and feed_back leave their braced blocks and reach a return false.
                switch (path) {
                    // Unwraps a nested link: the url parameter is parsed and handed to the
                    // UIBusService router, and that router's result is returned. With no url, or
                    // no registered router, it returns false.
                    case "open_url": { //跳转url参数中的链接
                        String url = FileUtils.getQueryParameterMap(uri).get("url");
                        if (TextUtils.isEmpty(url)) {
                            return false;
                        }
                        UIRouter uiBusService = ServiceLocator.getService(UIBusService.class);
                        if (uiBusService != null) {
                            return uiBusService.openUri(Uri.parse(url), null);
                        }
                        return false;

                    }
                    case "news_article_detail": {
                        // ActivityManager.isUserAMonkey() is true while the monkey stress tool is
                        // driving the UI. The link is then reported as handled without opening
                        // anything. The same guard recurs in the other push-target branches.
                        if (ActivityManager.isUserAMonkey()) {
                            return true;
                        }
                        Map<String, String> map = FileUtils.getQueryParameterMap(uri);
                        String objectId = map.get("id");
                        // Both flags are true only when the parameter is exactly the string true.
                        // isPush=1 or isPush=TRUE leaves fromPush false.
                        boolean isLocal = TextUtils.equals(map.get("isLocal"), "true");
                        boolean fromPush = TextUtils.equals(map.get("isPush"), "true");
                        String specialCoverageId = map.get("specialCoverageId");
                        // Starts empty, not null. If extras exist but hold no play_list_name,
                        // getString replaces it with null, which TextUtils.isEmpty treats as empty
                        // too.
                        String playlistName = "";
                        if (TextUtils.isEmpty(objectId)) {
                            return false;
                        }
                        // An article that belongs to a special coverage opens the coverage screen
                        // instead, with the article id passed along. It does the same push
                        // bookkeeping before returning, so the detail screen below is never
                        // started for it.
                        if (!TextUtils.isEmpty(specialCoverageId)) {
                            this.openSpecialTopic(context, specialCoverageId, objectId);
                            PushSession.getInstance().setFromPush(false);
                            NotificationUtils.markAsRead(objectId);
                            AnalyticsReporter.reportExposure(null, "0", "button_click", "refer_push_news");
                            return true;
                        }
                        if (extras != null) {
                            playlistName = extras.getString("play_list_name");
                        }
                        if (activity != null) {
                            // fromPush chooses PushNewsDetailActivity over NewsDetailActivity.
                            // start_push_from_message is false whenever a playlist name is
                            // present. So a link with isPush=true and play_list_name=daily opens
                            // the push screen, but without the push-from-message flag.
                            Intent intent = new Intent(activity, fromPush ? PushNewsDetailActivity.class : NewsDetailActivity.class);
                            intent.putExtra("key_news_id", objectId);
                            intent.putExtra("is_local", isLocal);
                            intent.putExtra("play_list_name", playlistName);
                            intent.putExtra("start_push_from_message", TextUtils.isEmpty(playlistName) ? fromPush : false);
                            intent.putExtra("ACTIVITY_FROM", from);
                            activity.startActivity(intent);
                        } else {
                            // This path has no foreground activity, so the application context
                            // starts the intent with FLAG_ACTIVITY_NEW_TASK. Here
                            // start_push_from_message is fromPush whatever the playlist name.
                            Intent intent = new Intent(context, fromPush ? PushNewsDetailActivity.class : NewsDetailActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("key_news_id", objectId);
                            intent.putExtra("is_local", isLocal);
                            intent.putExtra("start_push_from_message", fromPush);
                            intent.putExtra("ACTIVITY_FROM", from);
                            intent.putExtra("play_list_name", playlistName);
                            context.startActivity(intent);
                        }

                        // Runs after either launch path. It clears the push flag in PushSession,
                        // marks the notification for this id as read, and reports an exposure with
                        // code 0 tagged refer_push_news.
                        PushSession.getInstance().setFromPush(false);
                        NotificationUtils.markAsRead(objectId);
                        AnalyticsReporter.reportExposure(null, "0", "button_click", "refer_push_news");
                        return true;
                    }
                    // Mirrors the article branch, including the special coverage detour, but opens
                    // RelatedVideoActivity and reports with code 1 and the refer_push_youtube tag.
                    case "news_youtube_detail": {
                        if (ActivityManager.isUserAMonkey()) {
                            return true;
                        }
                        Map<String, String> map = FileUtils.getQueryParameterMap(uri);
                        String objectId = map.get("id");
                        String specialCoverageId = map.get("specialCoverageId");
                        if (TextUtils.isEmpty(objectId)) {
                            return false;
                        }
                        if (!TextUtils.isEmpty(specialCoverageId)) {
                            this.openSpecialTopic(context, specialCoverageId, objectId);
                            PushSession.getInstance().setFromPush(false);
                            NotificationUtils.markAsRead(objectId);
                            AnalyticsReporter.reportExposure(null, "1", "button_click", "refer_push_youtube");
                            return true;
                        }
                        RelatedVideoActivity.launch(activity, objectId, null);
                        PushSession.getInstance().setFromPush(false);
                        NotificationUtils.markAsRead(objectId);
                        AnalyticsReporter.reportExposure(null, "1", "button_click", "refer_push_youtube");
                        return true;
                    }
                    case "news_live_detail": {
                        if (ActivityManager.isUserAMonkey()) {
                            return true;
                        }
                        String objectId = FileUtils.getQueryParameterMap(uri).get("id");
                        if (TextUtils.isEmpty(objectId)) {
                            return false;
                        }
                        // With a foreground activity, LorvaZoActivity.start is used and a report
                        // is sent with source type 9, action 10 and refer push. The
                        // application-context path only puts live_id and sends no report. Both
                        // paths clear the push flag and mark the item read.
                        if (activity != null) {
                            LorvaZoActivity.start(activity, objectId);
                            AnalyticsReporter.report(new Report.Builder()
                                    .itemId(objectId)
                                    .sourceType("9")
                                    .action("10")
                                    .refer("push")
                                    .build());
                        } else {
                            Intent intent = new Intent(context, LorvaZoActivity.class);
                            intent.putExtra("live_id", objectId);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                        PushSession.getInstance().setFromPush(false);
                        NotificationUtils.markAsRead(objectId);
                        return true;
                    }
                    // Listening links open NewsDetailActivity. start_push_from_message is set to
                    // true on the foreground-activity path only. Exposure uses code 0 and tag
                    // refer_push_listening.
                    case "news_listening_detail": {
                        if (ActivityManager.isUserAMonkey()) {
                            return true;
                        }
                        Map<String, String> map = FileUtils.getQueryParameterMap(uri);
                        String objectId = map.get("id");
                        String specialCoverageId = map.get("specialCoverageId");
                        if (TextUtils.isEmpty(objectId)) {
                            return false;
                        }
                        if (!TextUtils.isEmpty(specialCoverageId)) {
                            this.openSpecialTopic(context, specialCoverageId, objectId);
                            PushSession.getInstance().setFromPush(false);
                            NotificationUtils.markAsRead(objectId);
                            AnalyticsReporter.reportExposure(null, "0", "button_click", "refer_push_listening");
                            return true;
                        }
                        if (activity != null) {
                            Intent intent = new Intent(activity, NewsDetailActivity.class);
                            intent.putExtra("key_news_id", objectId);
                            intent.putExtra("start_push_from_message", true);
                            intent.putExtra("ACTIVITY_FROM", from);
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, NewsDetailActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("key_news_id", objectId);
                            intent.putExtra("ACTIVITY_FROM", from);
                            context.startActivity(intent);
                        }
                        PushSession.getInstance().setFromPush(false);
                        NotificationUtils.markAsRead(objectId);
                        AnalyticsReporter.reportExposure(null, "0", "button_click", "refer_push_listening");
                        return true;
                    }
                    case "news_coverage_detail": {
                        if (ActivityManager.isUserAMonkey()) {
                            return true;
                        }
                        String objectId = FileUtils.getQueryParameterMap(uri).get("id");
                        if (TextUtils.isEmpty(objectId)) {
                            return false;
                        }

                        // Here the id itself is the coverage id, so openSpecialTopic gets null as
                        // the article id, and no exposure is reported.
                        this.openSpecialTopic(context, objectId, null);
                        PushSession.getInstance().setFromPush(false);
                        NotificationUtils.markAsRead(objectId);
                        return true;
                    }
                    // Passes the id to LannetroDetailsActivity as VIDEO_ID. The exposure uses code
                    // 1 and the tag refer_push_lannetro.
                    case "news_lannetro_detail":
                    {
                        if (ActivityManager.isUserAMonkey()) {
                            return true;
                        }
                        String objectId = FileUtils.getQueryParameterMap(uri).get("id");
                        if (TextUtils.isEmpty(objectId)) {
                            return false;
                        }
                        if (activity != null) {
                            Intent intent = new Intent(activity, LannetroDetailsActivity.class);
                            intent.putExtra("VIDEO_ID", objectId);
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, LannetroDetailsActivity.class);
                            intent.putExtra("VIDEO_ID", objectId);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                        PushSession.getInstance().setFromPush(false);
                        NotificationUtils.markAsRead(objectId);
                        AnalyticsReporter.reportExposure(null, "1", "button_click", "refer_push_lannetro");
                        return true;
                    }
                    case "news_video_detail": {
                        if (ActivityManager.isUserAMonkey()) {
                            return true;
                        }
                        Map<String, String> map = FileUtils.getQueryParameterMap(uri);
                        String objectId = map.get("id");
                        String specialCoverageId = map.get("specialCoverageId");
                        if (TextUtils.isEmpty(objectId)) {
                            return false;
                        }
                        if (!TextUtils.isEmpty(specialCoverageId)) {
                            this.openSpecialTopic(context, specialCoverageId, objectId);
                            PushSession.getInstance().setFromPush(false);
                            NotificationUtils.markAsRead(objectId);
                            AnalyticsReporter.reportExposure(null, "1", "button_click", "refer_push_video");
                            return true;
                        }
                        // With no special coverage, the video opens through
                        // ArticleNavigator.openDefault with the page source from. This is the same
                        // call a playlist link makes when it has no A or B variant.
                        ArticleNavigator.openDefault(context, objectId, from);
                        PushSession.getInstance().setFromPush(false);
                        NotificationUtils.markAsRead(objectId);
                        AnalyticsReporter.reportExposure(null, "1", "button_click", "refer_push_video");
                        return true;
                    }
                    // The author, place, league, team and topic pages need only an id and launch
                    // from the application context through their own start helpers. None of them
                    // has the monkey guard or the push bookkeeping.
                    case "article_author": {
                        String objectId = FileUtils.getQueryParameterMap(uri).get("id");
                        if (TextUtils.isEmpty(objectId)) {
                            return false;
                        }
                        ArticleAuthorActivity.start(context, objectId);
                        return true;
                    }
                    case "video_author": {
                        String objectId = FileUtils.getQueryParameterMap(uri).get("id");
                        if (TextUtils.isEmpty(objectId)) {
                            return false;
                        }
                        VideoAuthorActivity.start(context, objectId);
                        return true;
                    }
                    case "podcast_author": {
                        String objectId = FileUtils.getQueryParameterMap(uri).get("id");
                        if (TextUtils.isEmpty(objectId)) {
                            return false;
                        }
                        PodcastAuthorActivity.launch(context, objectId);
                        return true;
                    }
                    // Match details follow the lannetro pattern, with MATCH_ID as the key. They
                    // clear push state and mark the item read, but send no analytics report.
                    case "football_match_detail": {
                        if (ActivityManager.isUserAMonkey()) {
                            return true;
                        }
                        String objectId = FileUtils.getQueryParameterMap(uri).get("id");
                        if (TextUtils.isEmpty(objectId)) {
                            return false;
                        }
                        if (activity != null) {
                            Intent intent = new Intent(activity, MatchDetailsActivity.class);
                            intent.putExtra("MATCH_ID", objectId);
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, MatchDetailsActivity.class);
                            intent.putExtra("MATCH_ID", objectId);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }

                        PushSession.getInstance().setFromPush(false);
                        NotificationUtils.markAsRead(objectId);
                        return true;
                    }
                    case "location_home_page": {
                        String objectId = FileUtils.getQueryParameterMap(uri).get("id");
                        if (TextUtils.isEmpty(objectId)) {
                            return false;
                        }
                        LocationActivity.start(context, objectId);
                        return true;
                    }
                    case "football_league": {
                        String objectId = FileUtils.getQueryParameterMap(uri).get("id");
                        if (TextUtils.isEmpty(objectId)) {
                            return false;
                        }
                        LeagueFollowLableActivity.start(context, objectId);
                        return true;
                    }
                    case "football_team": {
                        String objectId = FileUtils.getQueryParameterMap(uri).get("id");
                        if (TextUtils.isEmpty(objectId)) {
                            return false;
                        }
                        TeamHomepageActivity.start(context, objectId);
                        return true;
                    }
                    case "news_topic_detail": {
                        String objectId = FileUtils.getQueryParameterMap(uri).get("id");
                        if (TextUtils.isEmpty(objectId)) {
                            return false;
                        }
                        // Of the id-only page branches, only the topic launcher also receives the
                        // page source from.
                        NewsTopicHomepageActivity.Launcher.start(context, objectId, from);
                        return true;
                    }
                    // ab selects the player variant. Exactly A or B (case-sensitive) goes to
                    // openWithVariant with that letter. Anything else, including a missing ab or a
                    // lowercase a, goes to openDefault.
                    case "video_play_list_ab": {
                        Map<String, String> map = FileUtils.getQueryParameterMap(uri);
                        String ab = map.get("ab");
                        if (TextUtils.equals("A", ab)) {
                            ArticleNavigator.openWithVariant(context, map.get("id"), from, "A");
                        } else if (TextUtils.equals("B", ab)) {
                            ArticleNavigator.openWithVariant(context, map.get("id"), from, "B");
                        } else {
                            ArticleNavigator.openDefault(context, map.get("id"), from);
                        }
                        return true;
                    }
                    // Section entry points take no parameters and go through start. Because
                    // context is the application context here, start adds FLAG_ACTIVITY_NEW_TASK.
                    case "podcast":
                        start(context, ListenActivity.class);
                        return true;
                    case "football":
                        start(context, FootballActivity.class);
                        return true;
                    case "news":
                        start(context, NewsActivity.class);
                        return true;
                    case "lannetro":
                        // refer comes from extras first and then the link, while loc is read
                        // directly from the query and may be null.
                        LannetroActivity.start(context, refer, FileUtils.getQueryParameterMap(uri).get("loc"));
                        return true;
                    case "download_center":
                        DownloadCenterActivity.start(context);
                        return true;
                    case "home": {
                        // With a foreground activity, MainActivity becomes the root of a fresh
                        // task. NEW_TASK combined with CLEAR_TASK finishes the activities already
                        // in that task before the new one starts.
                        if (activity != null) {
                            Intent intent = new Intent(activity, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, MessageActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        }
                        return true;
                    }
                    case "main": {
                        //指定深层链接
                        if (activity != null) {
                            // Swapping in the foreground activity makes the later instanceof check
                            // skip FLAG_ACTIVITY_NEW_TASK, so MainActivity joins the current task.
                            // With no activity, the application context keeps the flag.
                            context = activity;
                        }

                        Intent intent = new Intent(context, MainActivity.class);
                        // The tab defaults to 1. A missing tab, or one that Integer.parseInt
                        // rejects such as tab=abc, also falls back to 1. Surrounding whitespace is
                        // trimmed first, so " 3 " gives 3.
                        int tab = 1;
                        try {
                            String tabStr = FileUtils.getQueryParameterMap(uri).get("tab");
                            if (tabStr != null) {
                                tab = Integer.parseInt(tabStr.trim());
                            } else {
                                tab = 1;
                            }
                        } catch (Exception ignored) {
                            tab = 1;
                        }

                        intent.putExtra("DEFAULT_NAVIGATION_ITEM", tab);
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                        return true;
                    }
                    case "trending": {
                        if (uiRouter != null) {
                            // Builds a web URL from AppConfig.TRENDING_URL, adding lang from
                            // CountryManager.getLanguage3() and country from the stored country,
                            // and hands it to the router. The router's own result is ignored and
                            // true is returned.
                            uiRouter.openUri(Uri.parse(AppConfig.TRENDING_URL + "?lang=" +
                                    CountryManager.getLanguage3() + "&country=" + CountryManager.getStoredCountry()), null);
                            return true;
                        }
                    }
                    // Reached only when the router is null, after control leaves the trending
                    // block.
                    return false;
                    case "feed_back": {
                        if (uiRouter != null) {
                            // Same construction as trending, but based on AppConfig.FEEDBACK_URL.
                            // It returns false through the line after the block when the router is
                            // null.
                            uiRouter.openUri(Uri.parse(AppConfig.FEEDBACK_URL + "?lang=" +
                                    CountryManager.getLanguage3() + "&country=" + CountryManager.getStoredCountry()), null);
                            return true;
                        }
                    }
                    return false;
                    case "micro_blog_author":
                    // Microblog author links use the user profile screen as well. The id is
                    // required, and refer is forwarded to UserInfoActivity.start.
                    case "user_info": {
                        String objectId = FileUtils.getQueryParameterMap(uri).get("id");
                        if (TextUtils.isEmpty(objectId)) {
                            return false;
                        }
                        UserInfoActivity.start(context, objectId, refer);
                        return true;
                    }
                    case "micro_blog_detail": {
                        Map<String, String> map = FileUtils.getQueryParameterMap(uri);
                        String objectId = map.get("id");
                        if (TextUtils.isEmpty(objectId)) {
                            return false;
                        }
                        boolean isPush = TextUtils.equals(map.get("isPush"), "true");
                        boolean isVideo = TextUtils.equals(map.get("isVideo"), "true");
                        // isVideo=true sends the post through the same A/B variant rule as
                        // video_play_list_ab. Otherwise MicroBlogDetailActivity opens by id,
                        // carrying the isPush flag and the page source.
                        if (isVideo) {
                            String ab = map.get("ab");
                            if (TextUtils.equals("A", ab)) {
                                ArticleNavigator.openWithVariant(context, map.get("id"), from, "A");
                            } else if (TextUtils.equals("B", ab)) {
                                ArticleNavigator.openWithVariant(context, map.get("id"), from, "B");
                            } else {
                                ArticleNavigator.openDefault(context, map.get("id"), from);
                            }

                        } else {
                            MicroBlogDetailActivity.startFromId(context, null, objectId, false, isPush, from);
                        }
                        return true;
                    }
                    case "login": {
                        //根据 refer 选择登录页提示语
                        String extraMsg = null;
                        // For example, refer=comment sends R.string.comment_extra_msg to the login
                        // screen, while refer=share or no refer leaves extraMsg null. A null value
                        // is still passed under the extraMsg key.
                        if (!TextUtils.isEmpty(refer) && ("followbtn".equals(refer))) {
                            extraMsg = BaseApp.getAppContext2().getString(R.string.follow_extra_msg);
                        } else if (!TextUtils.isEmpty(refer) && ("comment".equals(refer))) {
                            extraMsg = BaseApp.getAppContext2().getString(R.string.comment_extra_msg);
                        } else if (!TextUtils.isEmpty(refer) && ("post".equals(refer))) {
                            extraMsg = BaseApp.getAppContext2().getString(R.string.post_extra_msg);
                        }
                        Intent intent = IntentUtils.createIntent(context, LoginActivity.class,
                                "extraMsg", extraMsg);
                        // context is the application context unless the main branch ran, so this
                        // check adds FLAG_ACTIVITY_NEW_TASK here.
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                        return true;
                    }
                    case "replies_detail":
                        // This case and the ones after it without braces declare their locals in
                        // the switch's shared scope. Names such as parameterMap, postId, query,
                        // key, shareMap, videoIntent, tribeHomeID, tribeId and intent2 must
                        // therefore stay unique across cases.
                        if (ActivityManager.isUserAMonkey()) {
                            return true;
                        }
                        Map<String, String> parameterMap = FileUtils.getQueryParameterMap(uri);
                        String postId = parameterMap.get("postId");
                        String commentId = parameterMap.get("commentId");
                        // Both postId and commentId are required, so a link with only one of them
                        // returns false.
                        if (TextUtils.isEmpty(postId) || TextUtils.isEmpty(commentId)) {
                            return false;
                        }
                        if (activity != null) {
                            Intent replyIntent = new Intent(activity, RepliesActivity.class);
                            replyIntent.putExtra("key_post_id", postId);
                            replyIntent.putExtra("key_comment_id", commentId);
                            activity.startActivity(replyIntent);
                        } else {
                            Intent replyIntent = IntentUtils.createIntent(context, RepliesActivity.class,
                                    "key_post_id", postId);
                            replyIntent.putExtra("key_comment_id", commentId);
                            replyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(replyIntent);
                        }

                        // After the launch, this branch sets the PushSession push flag to true.
                        PushSession.getInstance().setFromPush(true);
                        return true;
                    case "search":
                        // There is no query check, so a search link without query still opens
                        // SearchActivity, with a null query and the argument 1.
                        String query = FileUtils.getQueryParameterMap(uri).get("query");
                        SearchActivity.Companion.start(context, query, null, 1);
                        return true;
                    case "search_result":
                        String key = FileUtils.getQueryParameterMap(uri).get("query");
                        // Unlike search, a result page needs a non-empty query. Otherwise the link
                        // is refused.
                        if (TextUtils.isEmpty(key)) {
                            return false;
                        }
                        SearchResultActivity.Companion.start(context, key);
                        return true;
                    case "share":
                        Map<String, String> shareMap = FileUtils.getQueryParameterMap(uri);
                        Intent shareIntent = new Intent(context, ShareActivity.class);
                        if (!(context instanceof Activity)) {
                            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        // text, imageUrl and linkUrl are copied from the query unchanged. Any that
                        // are absent become null extras.
                        shareIntent.putExtra("text", shareMap.get("text"));
                        shareIntent.putExtra("imageUrl", shareMap.get("imageUrl"));
                        shareIntent.putExtra("linkUrl", shareMap.get("linkUrl"));
                        context.startActivity(shareIntent);
                        return true;
                    case "video":
                        Intent videoIntent = new Intent(context, VideoActivity.class);
                        if (!(context instanceof Activity)) {
                            videoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        // refer is forwarded as an extra, and it may be null when neither the
                        // extras nor the link supplied one.
                        videoIntent.putExtra("refer", refer);
                        context.startActivity(videoIntent);
                        return true;
                    case "podcast_detail": {
                        Map<String, String> map = FileUtils.getQueryParameterMap(uri);
                        String objectId = map.get("id");
                        if (TextUtils.isEmpty(objectId)) {
                            return false;
                        }
                        if (context == null || objectId == null) {
                            return true;
                        }
                        Intent intent = new Intent(context, PodcastDetailActivity.class);
                        intent.putExtra("id", objectId);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // REORDER_TO_FRONT brings a PodcastDetailActivity already in the task to
                        // the front instead of creating another on top.
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        context.startActivity(intent);
                        return true;
                    }
                    case "tribe_ranking": {
                        final String rankType =  FileUtils.getQueryParameterMap(uri).get("rankType");
                        // A missing or empty rankType opens nothing but still returns true, so the
                        // caller treats the link as handled.
                        if (rankType != null && rankType.isEmpty() == false) {
                            final Intent intent = new Intent(context, TribeRankingActivity.class)
                                    .putExtra("rank_type", rankType);
                            if (!(context instanceof Activity)) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(intent);
                        }
                        return true;
                    }
                    case "vote_detail": {
                        String objectId = FileUtils.getQueryParameterMap(uri).get("id");
                        if (TextUtils.isEmpty(objectId)) {
                            return false;
                        }
                        // The activity path goes through VoteDetailActivity.start with false. The
                        // fallback intent carries the id under key_id.
                        if (activity != null) {
                            VoteDetailActivity.start(activity, objectId, false);
                        } else {
                            Intent intent = new Intent(context, VoteDetailActivity.class);
                            intent.putExtra("key_id", objectId);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                        return true;
                    }
                    case "language_not_match":
                        if (ActivityManager.isUserAMonkey()) {
                            return true;
                        }
                        // Opens MessageActivity with language_not_match set to true, from the
                        // foreground activity when there is one, otherwise from the application
                        // context with a new task.
                        if (activity != null) {
                            Intent intent = new Intent(activity, MessageActivity.class);
                            intent.putExtra("language_not_match", true);
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, MessageActivity.class);
                            intent.putExtra("language_not_match", true);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                        return true;

                    case "follow_recommend_list":
                        FollowRecommendListActivity.start(context, null);
                        return true;
                    case "chat_detail": {
                        // The chat partner is read from fromUserId, not id. A link without it
                        // returns false.
                        String objectId = FileUtils.getQueryParameterMap(uri).get("fromUserId");
                        if (TextUtils.isEmpty(objectId)) {
                            return false;
                        }
                        ChatActivity.startWithUserId(context, objectId, null);
                        return true;
                    }

                    case "user_info_edit":
                        start(context, UserInfoEditActivity.class);
                        return true;
                    case "user_bio_edit":
                        // A loaded account is required, and without accountInfo the link returns
                        // false. The current bio is passed under key_name, together with
                        // title_property 2.
                        if (AccountHelper.getInstance().accountInfo != null) {
                            String bio = AccountHelper.getInstance().accountInfo.bio;
                            Intent userInfoIntent = new Intent(context, ChangeUserInfoActivity.class);
                            if (!(context instanceof Activity)) {
                                userInfoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            userInfoIntent.putExtra("title_property", 2);
                            userInfoIntent.putExtra("key_name", bio);
                            context.startActivity(userInfoIntent);
                        } else {
                            return false;
                        }
                        return true;

                    case "tribe_home_page":
                        String tribeHomeID = FileUtils.getQueryParameterMap(uri).get("id");
                        // The tribe id is required. An empty or missing id returns false before
                        // the home page launch.
                        if (TextUtils.isEmpty(tribeHomeID)) {
                            return false;
                        }
                        TribeHomePageActivity.launchWithTribeId(context, tribeHomeID);
                        return true;
                    // Passes AccountHelper's current userId to MyFollowersActivity.launch, with no
                    // parameter read from the link.
                    case "followers":
                        //跳转到粉丝界面
                        MyFollowersActivity.launch(context, AccountHelper.getInstance().userId);
                        return true;
                    case "message_notify":
                        // With account info present, this opens MessageAndNotificationActivity and
                        // returns. Otherwise control continues into the next case with the same
                        // uri.
                        if (AccountHelper.getInstance().accountInfo != null) {
                            start(context, MessageAndNotificationActivity.class);
                            return true;
                        }
                        //未登录时继续执行 tribe_fame_hall 分支
                    case "tribe_fame_hall":
                        String tribeId = FileUtils.getQueryParameterMap(uri).get("id");
                        // Reached directly or by fall-through. An empty id returns true without
                        // opening anything, so a message_notify link with no account info and no
                        // id ends here.
                        if (TextUtils.isEmpty(tribeId)) {
                            return true;
                        }
                        Intent tribeFameHallIntent = IntentUtils.createIntent(context, TribeFameHallActivity.class,
                                "KEY_TRIBE_ID", tribeId);
                        if (!(context instanceof Activity)) {
                            tribeFameHallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(tribeFameHallIntent);
                        return true;
                    default: //host 作为类名直接跳转，只打开对外公开（exported）的界面
                        if (context == null) {
                            context = BaseApp.getAppContext2();
                        }
                        Class<?> targetActivity = null;
                        try {
                            String className = uri.getHost();
                            // The host is taken as a fully qualified class name. A host of
                            // x.y.SomeActivity loads that class, while an unknown name prints the
                            // stack trace and the link returns false.
                            targetActivity = Class.forName(className);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (targetActivity == null) {
                            return false;
                        }

                        Intent intent2 = new Intent(context, targetActivity);
                        // setPackage limits resolution to this app's own package, so the explicit
                        // intent can only resolve there.
                        intent2.setPackage(context.getPackageName());
                        if (!(context instanceof Activity)) {
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }

                        // Every query parameter is copied as a String extra under its own name.
                        // For example, ?count=3 gives the extra count="3", not an int.
                        Iterable<String> iterable = FileUtils.getQueryParameterNames(uri);
                        for (String key2 : iterable) {
                            String value = uri.getQueryParameter(key2);
                            intent2.putExtra(key2, value);
                        }
                        // Only an activity that resolves through the package manager and is
                        // declared exported is started. Anything else, including a class that is
                        // not a registered activity, returns false.
                        ActivityInfo targetInfo = intent2.resolveActivityInfo(context.getPackageManager(), 0);
                        if (targetInfo != null && targetInfo.exported) {
                            context.startActivity(intent2);
                            return true;
                        } else {
                            return false;
                        }
                }
            } else {
                // Any scheme other than http, https or the custom one also ends here and returns
                // false.
                return false;
            }
        }

    }

    /**
     * Starts cls from context. When context is not an Activity, it adds FLAG_ACTIVITY_NEW_TASK,
     * which the platform requires for launches from outside an activity.
     */
    public final void start(Context context, Class<? extends Activity> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Accepts only non-null URIs in the custom scheme. http and https links fail here, just as
     * openUri returns false for them.
     */
    @Override
    public boolean verifyUri(Uri uri) {
        return uri != null && "morebuzz".equals(uri.getScheme());
    }

    /**
     * Convenience overload. A null or empty string returns false, and anything else is parsed and
     * sent through the Uri dispatcher with the same extras.
     */
    @Override
    public boolean openUri(String url, Bundle extras) {
        if (!TextUtils.isEmpty(url)) {
            return openUri(Uri.parse(url), extras);
        }
        return false;
    }

    /**
     * Opens the special topic screen for a coverage id, optionally with an article id. It reads
     * the foreground activity itself instead of taking one from openUri. With an activity it calls
     * SpecialTopicActivity.launch tagged push. Otherwise it builds an intent from context with
     * followId and ARTICLE_ID, which may be null, and adds NEW_TASK.
     */
    public final void openSpecialTopic(Context context, String specialCoverageId, @Nullable String specialTopicDetailId) {
        Activity activity = AccountManagerHolder.getInstance().getCurrentActivity();
        if (activity != null) {
            SpecialTopicActivity.launch(activity, specialCoverageId, specialTopicDetailId, "push");
        } else {
            Intent intent = IntentUtils.createIntent(context, SpecialTopicActivity.class, "followId", specialCoverageId);
            intent.putExtra("ARTICLE_ID", specialTopicDetailId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Appends from=<value> unless url or from is empty, or url already contains from=. For
     * example, ("a/b", "push") gives a/b?from=push, ("a/b?x=1", "push") gives a/b?x=1&from=push,
     * and a url already holding from=feed comes back unchanged.
     */
    public static String appendFrom(String url, String from) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(from) && !url.contains("from=")) {
            return url.contains("?") ? url + "&from=" + from : url + "?from=" + from;
        }
        return url;
    }
}
