/*
 * Handles a tap on a row's follow control by sending a follow request for the user through
 * UserInfoService.followUser. Before the request, it picks an event name from the row's list type
 * and sends a report under that name. It also passes the same name to followUser as the log event.
 * A FollowCompletionAction built from clickToUnFollow is the completion callback, and errors are
 * passed to NoOpAction (a failed follow changes nothing).
 */
package app.userlink;

import android.view.View;

import com.fentedex.news.activity.ReportBuilderHelper;
import com.fentedex.news.activity.ReportSender;
import com.melnorix.user.databinding.ItemBlockedUserInfoBinding;
import com.melnorix.user.ui.setting.UserLinkInfoViewHolder;
import com.galviza.audiolive.common.data.BlockedUserInfo;

import kotlin.jvm.internal.Intrinsics;

import app.user.NoOpAction;
import app.user.UserInfoService;

import kotlin.jvm.internal.Ref;

public final class UnfollowClickListener implements View.OnClickListener {
    public final BlockedUserInfo info;
    public final UserLinkInfoViewHolder holder;
    public final ItemBlockedUserInfoBinding binding;
    public final Ref.ObjectRef clickToUnFollow;

    public UnfollowClickListener(BlockedUserInfo blockedUserInfo, UserLinkInfoViewHolder userLinkInfoViewHolder, ItemBlockedUserInfoBinding itemBlockedUserInfoBinding, Ref.ObjectRef clickToUnFollow) {
        this.info = blockedUserInfo;
        this.holder = userLinkInfoViewHolder;
        this.binding = itemBlockedUserInfoBinding;
        this.clickToUnFollow = clickToUnFollow;
    }

    @Override
    public final void onClick(View view) {
        BlockedUserInfo blockedUserInfo = this.info;
        UserLinkInfoViewHolder userLinkInfoViewHolder = this.holder;
        ItemBlockedUserInfoBinding itemBlockedUserInfoBinding = this.binding;
        Ref.ObjectRef clickToUnFollow = this.clickToUnFollow;
        int defaultValue = UserLinkInfoViewHolder.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(userLinkInfoViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(itemBlockedUserInfoBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(clickToUnFollow, "$clickToUnFollow");
        // This stays empty, and no report is sent, when the type is null, typeFriends or any other
        // unlisted value. The follow request still goes out in those cases.
        String str = "";
        String str2 = blockedUserInfo.TYPE;
        if (str2 != null) {
            // The switch on hashCode only narrows the candidates, and each case still calls
            // equals. A different string with the same hash therefore falls through with no report
            // and an empty event name.
            switch (str2.hashCode()) {
                case -1643678945:
                    if (str2.equals("typeVisitors")) {
                        // Each report carries the action follow and the user id, and its four
                        // extras are empty.
                        ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("profile_visitor_follow_user", "", "", "follow", blockedUserInfo.getUserId()), "", "", "", "");
                        str = "profile_visitor_follow_user";
                        break;
                    }
                    break;
                case -529074693:
                    if (str2.equals("typeFollowers")) {
                        ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("profile_follower_follow_click", "", "", "follow", blockedUserInfo.getUserId()), "", "", "", "");
                        str = "profile_follower_follow_click";
                        break;
                    }
                    break;
                case -529070985:
                    if (str2.equals("typeFollowing")) {
                        ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("profile_following_follow_click", "", "", "follow", blockedUserInfo.getUserId()), "", "", "", "");
                        str = "profile_following_follow_click";
                        break;
                    }
                    break;
            }
        }
        // The request is sent on every tap whatever the type, with the chosen event name, possibly
        // empty, as its log event.
        UserInfoService.INSTANCE.followUser(blockedUserInfo.getUserId(), str, new FollowCompletionAction(blockedUserInfo, userLinkInfoViewHolder, itemBlockedUserInfoBinding, clickToUnFollow), NoOpAction.INSTANCE);
    }
}
