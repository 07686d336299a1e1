/*
 * Handles clicks for two shared instances, with mode choosing the action. Mode 0 opens the URL
 * returned by AboutUrlProvider through the router from AppLanguage and sends a "me_about_click"
 * report. Any other mode opens the TotalRankHelpUrlProvider URL and sends no report. Both branches
 * skip navigation when the router is null.
 */
package app.user2;

import android.view.View;

import com.netease.tech.uibus.UIRouter;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.fragment.TotalRankFragment;

import app.gameconfig.AboutUrlProvider;
import app.gameconfig.TotalRankHelpUrlProvider;
import app.gameconfig.WebUrls;
import app.util5.AppLanguage;
import app.util5.ClickUtils;

public final class AboutClickListener implements View.OnClickListener {
    /**
     * aboutClick is the listener that UserSettingsProvider gives to its "About" row.
     */
    public static final AboutClickListener aboutClick = new AboutClickListener(0);
    public static final AboutClickListener aboutRoute = new AboutClickListener(1);
    public final int mode;

    public AboutClickListener(int i) {
        this.mode = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Only mode 0 is throttled, so a fast repeat tap opens nothing and is not
                // reported.
                if (!ClickUtils.isFastClick()) {
                    UIRouter router = AppLanguage.instance.getUiBusService();
                    if (router != null) {
                        WebUrls webUrls = WebUrls.instance;
                        router.openUri((String) AboutUrlProvider.instance.invoke(), null);
                    }
                    // The report is sent even when the router was null, so the tap is counted even
                    // if no page opened.
                    new ReportBuilder().eventName("me_about_click").itemId("").refer("").actionParam("").label("")
                            .extra("").extra1("").extra2("").extra3("").send();
                }
                return;
            default:
                {
                    UIRouter router = AppLanguage.instance.getUiBusService();
                    if (router != null) {
                        WebUrls webUrls = WebUrls.instance;
                        router.openUri((String) TotalRankHelpUrlProvider.instance.invoke(), null);
                    }
                    return;
                }
        }
    }
}
