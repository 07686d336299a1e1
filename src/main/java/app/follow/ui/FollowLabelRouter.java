/*
 * Opens the screen for a followed label, choosing the destination from bizType first and then from
 * followType. rests may carry a channel id and a topic id, which only some destinations receive. A
 * missing id or type, or an unknown followType, opens nothing.
 */
package app.follow.ui;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.follow.homepage.ArticleAuthorActivity;
import com.fentedex.news.follow.homepage.LeagueFollowLableActivity;
import com.fentedex.news.follow.homepage.NewsTopicHomepageActivity;
import com.fentedex.news.follow.homepage.TeamHomepageActivity;
import com.fentedex.news.follow.homepage.VideoAuthorActivity;
import com.fentedex.news.listening.activity.PodcastAuthorActivity;
import com.fentedex.news.specialtopic.SpecialTopicActivity;
import com.fentedex.news.user.UserInfoActivity;
import com.netease.tech.uibus.UIBusService;

import app.util9.ServiceLocator;

import app.core2.AppConfig;

public class FollowLabelRouter {

    public static void open(Context context, FollowLabelData data, @Nullable String... rests) {

        String entryId = data.getId();
        String followType = data.getFollowType();

        // Entries missing from the varargs become null; rests itself must not be null, since its
        // length is read.
        String channelId = rests.length > 0 ? rests[0] : null;
        String topicId = rests.length > 1 ? rests[1] : null;
        // An empty id or a null type returns without opening anything.
        if (TextUtils.isEmpty(entryId) || followType == null) {
            boolean isTest = AppConfig.IS_TEST;
            return;
        }

        // bizType 1 or 2 takes precedence over followType.
        if ("1".equals(data.bizType)) {
            LeagueFollowLableActivity.start(context, entryId);
            return;
        }

        if ("2".equals(data.bizType)) {
            TeamHomepageActivity.start(context, entryId);
            return;
        }

        switch (followType) {
            case "Tag":
                // Only Tag, SpCoverage and the User or MicroBlog screen receive channelId, and
                // topicId goes only to UserInfoActivity.
                NewsTopicHomepageActivity.Launcher.start(context, data.id, channelId);
                break;
            case "SpCoverage":
                SpecialTopicActivity.Launcher.launchWithArticle(context, data.id, null, channelId);
                break;
            case "Video":
                VideoAuthorActivity.start(context, data.id);
                break;
            case "Audio":
                PodcastAuthorActivity.launch(context, data.id);
                break;
            case "User":
            case "MicroBlog":
                // Anonymous users open nothing.
                if (!"1".equals(data.isAnonymous)) {
                    // The last argument passes the follow state as isFollow or noFollow.
                    UserInfoActivity.start(context, data.id, channelId, topicId, data.isFollowed ? "isFollow" : "noFollow");
                }
                break;
            case "NewsSource":
            case "Individual":
            case "Mixed":
            case "Organization":
            case "Fake":
                ArticleAuthorActivity.start(context, data.id);
                break;
            case "TTUser":
                UIBusService uiBusService = (UIBusService) ServiceLocator.getService(UIBusService.class);
                // The user id is appended to a fixed route string; if no UIBusService is found,
                // nothing opens.
                String str = "melnorix://user/user/EmptyHolderActivity?routerStr=/user/UserCenterFragment&statusBar=false&userId=" + data.getId();
                if (uiBusService != null) {
                    uiBusService.openUri(str, null);
                    break;
                }
                break;
            default:
                return;
        }
    }
}
