/*
 * Handles clicks on several menu entries with one class. Each shared static instance carries a
 * kind code, and that code selects the action in onClick. The task and VIP entries open web pages
 * through the router from AppLanguage, and the task entry also sends a click report. The
 * enter-number entry hides the soft keyboard for the clicked view.
 */
package app.group;

import android.view.View;

import com.netease.tech.uibus.UIRouter;
import com.news.publication.ui.SelectLocationActivity;
import com.melnorix.user.ui.setting.UserLinkInfoViewHolder;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.login.fragment.EnterNumFragment;
import com.galviza.wallet.fragment.VipFragment;

import app.util5.AppLanguage;
import app.util5.ClickUtils;
import app.support.SoftInputUtils;
import app.gameconfig.TaskCenterUrlProvider;
import app.gameconfig.WebUrls;

public final class MeMenuClickListener implements View.OnClickListener {
    public static final MeMenuClickListener LOCATION_CLICK = new MeMenuClickListener(0);
    public static final MeMenuClickListener TASK_CLICK = new MeMenuClickListener(1);
    public static final MeMenuClickListener USER_LINK_CLICK = new MeMenuClickListener(2);
    public static final MeMenuClickListener ENTER_NUM_CLICK = new MeMenuClickListener(3);
    public static final MeMenuClickListener VIP_CLICK = new MeMenuClickListener(4);
    public final int kind;

    public MeMenuClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int stable = SelectLocationActivity.$stable;
                return;
            case 1:
                // A click that ClickUtils judges too fast is dropped entirely, so neither the page
                // opens nor the report is sent.
                if (!ClickUtils.isFastClick()) {
                    UIRouter router = AppLanguage.instance.getUiBusService();
                    // With no router available the page is skipped, but the report below still
                    // goes out.
                    if (router != null) {
                        router.openUri((String) TaskCenterUrlProvider.instance.invoke(), null);
                    }
                    // Every report field other than the event name is set to an empty string.
                    new ReportBuilder().eventName("me_task_click").itemId("").refer("").actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                    return;
                }
                return;
            case 2:
                int defaultValue = UserLinkInfoViewHolder.DEFAULT_VALUE;
                return;
            case 3:
                // Hides the soft keyboard attached to the view that was clicked.
                SoftInputUtils.hideSoftInput(view);
                return;
            // Every kind above 3, including VIP_CLICK's 4, lands here. Unlike the task entry it
            // has no fast-click guard and sends no report.
            default:
                int noFlag = VipFragment.NO_FLAG;
                UIRouter router2 = AppLanguage.instance.getUiBusService();
                if (router2 != null) {
                    // The URL comes from invoking the provider held in WebUrls.vipHelpUrl, so it is
                    // produced anew on each click.
                    router2.openUri(WebUrls.vipHelpUrl.invoke(), null);
                    return;
                }
                return;
        }
    }
}
