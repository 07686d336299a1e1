/*
 * Handles a tap on one of the four follow counters on the "me" page. It opens VisitorsFragment at
 * the tapped index together with all four counts from the UserInfo captured when the header was
 * bound, then sends a click report for that index.
 */
package app.britenex.home;

import android.content.Context;

import com.melnorix.user.ui.VisitorsFragment;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.fragment.BriteNexMeFragment;

import com.fentedex.news.activity.ReportBuilderHelper;
import com.fentedex.news.activity.ReportSender;
import kotlin.jvm.internal.Intrinsics;
import ps.q_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VisitorsTabListener extends Lambda implements Function1 {
    public final BriteNexMeFragment fragment;
    public final UserInfo info;
    public VisitorsTabListener(BriteNexMeFragment briteNexMeFragment, UserInfo userInfo) {
        super(1);
        this.fragment = briteNexMeFragment;
        this.info = userInfo;
    }

    @Override
    public Object invoke(Object obj) {
        // Index of the tapped counter, in the order visitors, following, followers, friends.
        int intValue = ((Number) obj).intValue();
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

        String str = "";
        // The counts come from the UserInfo captured at bind time, so they match the numbers shown
        // when the header was last filled.
        VisitorsFragment.launch(requireContext, intValue, new int[]{this.info.getVisitorsNum(), this.info.getFollowingNum(), this.info.getFollowersNum(), this.info.getFriendsNum()}, str);
        // Indexes 0 to 3 each send their own event; any other index still opens the page but sends
        // no report.
        if (intValue == 0) {
            ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("me_visitor_click", str, str, str, str), str, str, str, str);
        } else if (intValue == 1) {
            ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("me_folowing_click", str, str, str, str), str, str, str, str);
        } else if (intValue == 2) {
            ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("me_folower_click", str, str, str, str), str, str, str, str);
        } else if (intValue == 3) {
            ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("me_friend_click", str, str, str, str), str, str, str, str);
        }
        return q_2.a;
    }
}
