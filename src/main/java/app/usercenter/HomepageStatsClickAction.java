/*
 * Handles a tap on one of the four profile stat counters. The tapped index opens VisitorsFragment
 * with all four counts from the captured UserInfo, and then sends an analytics event for that
 * counter. The index order is visitors, following, followers, friends, the same as the list
 * HomepageMeObserver passes to the binder.
 */
package app.usercenter;

import android.content.Context;

import com.fentedex.news.activity.ReportBuilderHelper;
import com.fentedex.news.activity.ReportSender;
import com.melnorix.user.ui.HomepageMeFragment;
import com.melnorix.user.ui.VisitorsFragment;
import com.galviza.audiolive.common.data.UserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class HomepageStatsClickAction extends Lambda implements Function1 {
    public final HomepageMeFragment fragment;
    public final UserInfo info;

    public HomepageStatsClickAction(HomepageMeFragment fragment, UserInfo info) {
        super(1);
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public Object invoke(Object type) {
        // The argument must be a Number; for example, 2 opens the screen on the followers entry
        // and reports "me_folower_click".
        int intValue = ((Number) type).intValue();
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The counts are read from the UserInfo captured when the header was drawn, so they can
        // lag behind newer data.
        VisitorsFragment.launch(requireContext, intValue, new int[]{this.info.getVisitorsNum(), this.info.getFollowingNum(), this.info.getFollowersNum(), this.info.getFriendsNum()}, "");
        // An index outside 0 to 3 still opens the screen, but no report is sent.
        switch (intValue) {
            case 0:
                ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("me_visitor_click", "", "", "", ""), "", "", "", "");
                break;
            case 1:
                ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("me_folowing_click", "", "", "", ""), "", "", "", "");
                break;
            case 2:
                ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("me_folower_click", "", "", "", ""), "", "", "", "");
                break;
            case 3:
                ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("me_friend_click", "", "", "", ""), "", "", "", "");
                break;
        }
        // Unit is returned only because Function1 needs a result; callers use this for its side
        // effects.
        return Unit.INSTANCE;
    }
}
