/*
 * Handles treasury clicks. Mode 0 opens the CoinMerchantUrlProvider URL through the AppLanguage
 * router and reports "me_treasury_click". Every other mode ignores the click, which is the case
 * for the treasuryNoop instance.
 */
package app.user2;

import android.view.View;

import com.netease.tech.uibus.UIRouter;
import com.galviza.audiolive.common.report.ReportBuilder;

import app.gameconfig.CoinMerchantUrlProvider;
import app.gameconfig.WebUrls;
import app.util5.AppLanguage;
import app.util5.ClickUtils;

public final class TreasuryClickListener implements View.OnClickListener {
    public static final TreasuryClickListener treasuryClick = new TreasuryClickListener(0);
    /**
     * treasuryClick is attached to the "treasury" row that UserSettingsProvider builds hidden by
     * default.
     */
    public static final TreasuryClickListener treasuryNoop = new TreasuryClickListener(1);
    public final int mode;

    public TreasuryClickListener(int i) {
        this.mode = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // A fast repeat tap drops both the navigation and the report. A null router skips
                // only the navigation, and the report is still sent.
                if (!ClickUtils.isFastClick()) {
                    UIRouter router = AppLanguage.instance.getUiBusService();
                    if (router != null) {
                        WebUrls webUrls = WebUrls.instance;
                        router.openUri((String) CoinMerchantUrlProvider.instance.invoke(), null);
                    }
                    new ReportBuilder().eventName("me_treasury_click").itemId("").refer("").actionParam("").label("")
                            .extra("").extra1("").extra2("").extra3("").send();
                }
                return;
            default:
                return;
        }
    }
}
