/*
 * Handles three toolbar buttons on the main fragment, chosen by the mode number: 0 opens the total
 * rank page, 1 opens search, and any other value opens the task center web page. Rank and search
 * require a login token; without one they open the login page with a follow-up listener instead.
 * Each path sends an analytics event, and the rank and task-center events are labelled with the
 * current tab key.
 */
package app.britenex.home;

import android.view.View;

import com.netease.tech.uibus.UIRouter;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.fragment.BriteNexTTMainFragment;

import app.gameconfig.TaskCenterUrlProvider;
import app.user.UserInfoService;
import app.util5.AppLanguage;
import login3.TouristLogin;
import router.Router;
import kotlin.jvm.internal.Intrinsics;

public final class MainToolbarClickListener implements View.OnClickListener {

    /**
     * 0 selects rank, 1 selects search, and any other value selects the task center.
     */
    public final int type;

    public final BriteNexTTMainFragment fragment;

    @Override
    public final void onClick(View view) {
        BriteNexTTMainFragment briteNexTTMainFragment;
        switch (this.type) {
            case 0:
                BriteNexTTMainFragment briteNexTTMainFragment2 = (BriteNexTTMainFragment) this.fragment;
                int i2 = BriteNexTTMainFragment.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(briteNexTTMainFragment2, "this$0");

                String token = UserInfoService.INSTANCE.getToken();
                // A null or empty token counts as logged out. Only the login page is opened then,
                // with no report and no navigation, and RankClickListener is handed over as the
                // follow-up.
                if (token == null || token.length() == 0) {
                    TouristLogin.openLoginPage(new RankClickListener(briteNexTTMainFragment2));
                } else {
                    new ReportBuilder().eventName("britenex_home_rank_click").label(briteNexTTMainFragment2.getCurrentTabKey()).send();
                    // The rank screen is opened as a fragment inside a generic host activity,
                    // named through the "routerStr" extra.
                    Router.getInstance().build("/common/BaseEmptyActivity").withString("routerStr", "/app/TotalRankFragment")
                            .navigation(briteNexTTMainFragment2.getContext());
                }
                break;
            case 1:
                BriteNexTTMainFragment briteNexTTMainFragment3 = (BriteNexTTMainFragment) this.fragment;
                Intrinsics.checkNotNullParameter(briteNexTTMainFragment3, "this$0");

                String token2 = UserInfoService.INSTANCE.getToken();
                if (token2 == null || token2.length() == 0) {
                    TouristLogin.openLoginPage(new SearchClickListener(briteNexTTMainFragment3));
                } else {
                    new ReportBuilder().eventName("britenex_home_search_click").send();
                    // The search route works the same way and also passes "statusBar" as the
                    // string "false" to the host activity.
                    Router.getInstance().build("/user/EmptyHolderActivity").withString("routerStr", "/user/SearchFragment")
                            .withString("statusBar", "false").navigation(briteNexTTMainFragment3.getContext());
                }
                break;
            default:
                briteNexTTMainFragment = (BriteNexTTMainFragment) this.fragment;
                Intrinsics.checkNotNullParameter(briteNexTTMainFragment, "this$0");
                UIRouter router = AppLanguage.instance.getUiBusService();
                // When the UI bus service is unavailable, the task center page is not opened, but
                // the click report below is still sent.
                if (router != null) {
                    TaskCenterUrlProvider taskCenterUrlProvider = TaskCenterUrlProvider.instance;
                    router.openUri((String) taskCenterUrlProvider.invoke(), null);
                }
                new ReportBuilder().eventName("main_task_center_click").label(briteNexTTMainFragment.getCurrentTabKey()).send();
                break;
        }
    }

    public MainToolbarClickListener(BriteNexTTMainFragment briteNexTTMainFragment, int i2) {
        this.type = i2;
        this.fragment = briteNexTTMainFragment;
    }
}
