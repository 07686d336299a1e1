/*
 * Reacts to a tap on one of the four profile count tabs, receiving the tab index as a Kotlin
 * one-argument function. It acts only on the user's own page. It opens `VisitorsFragment` at the
 * tapped tab with all four counts and the page's user id, then sends a report event named after
 * the tab.
 */
package app.usercenter;

import android.content.Context;

import com.fentedex.news.activity.ReportBuilderHelper;
import com.fentedex.news.activity.ReportSender;
import com.melnorix.user.ui.UserCenterFragment;
import com.melnorix.user.ui.VisitorsFragment;
import com.galviza.audiolive.common.data.UserInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VisitorsClickHandler
extends Lambda
implements Function1 {
    public final UserCenterFragment fragment;
    public final UserInfo info;

    public VisitorsClickHandler(UserCenterFragment userCenterFragment, UserInfo userInfo) {
        super(1);
        this.fragment = userCenterFragment;
        this.info = userInfo;
    }

    @Override
    public Object invoke(Object value) {
        // The generic entry point unboxes any `Number` to an int; a non-Number argument throws
        // ClassCastException.
        this.invoke(((Number)value).intValue());
        return Unit.INSTANCE;
    }

    public void invoke(int tabIndex) {
        // On another user's page the tap does nothing at all, including reporting.
        if (this.fragment.isMe()) {
            Context context = this.fragment.requireContext();
            // The counts array order matches the tab indices used below: 0 visitors, 1 following,
            // 2 followers, 3 friends.
            VisitorsFragment.launch(context, tabIndex, new int[]{this.info.getVisitorsNum(), this.info.getFollowingNum(), this.info.getFollowersNum(), this.info.getFriendsNum()}, this.fragment.getUserId());
            // Each index sends its own event. For example, 2 sends "me_profile_follower_click". An
            // index outside 0–3 still launches the fragment but sends no report.
            if (tabIndex != 0) {
                if (tabIndex != 1) {
                    if (tabIndex != 2) {
                        if (tabIndex == 3) {
                            ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("me_profile_friend_click", "", "", "", ""), "", "", "", "");
                        }
                        return;
                    }
                    ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("me_profile_follower_click", "", "", "", ""), "", "", "", "");
                    return;
                }
                ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("me_profile_following_click", "", "", "", ""), "", "", "", "");
                return;
            }
            ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("me_profile_visitor_click", "", "", "", ""), "", "", "", "");
        }
    }
}
