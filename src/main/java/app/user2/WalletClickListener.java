/*
 * Click listeners for wallet and profile rows, one shared instance per action code. On a click,
 * the listener either does nothing, opens the level page behind a fast-click guard, or opens the
 * red-diamond help link. Both navigating branches then send a report event.
 */
package app.user2;

import android.view.View;

import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.wallet.act.AristocracyActivity;
import com.galviza.wallet.fragment.RedDiamondsFragment;

import app.gameconfig.GameConfigManager;
import app.gameconfig.LevelUrlProvider;
import app.gameconfig.WebUrls;
import app.util5.AppLanguage;
import app.util5.ClickUtils;
import app.util5.ServiceLocator;

public final class WalletClickListener implements View.OnClickListener {
    /**
     * These shared instances are the intended entry points. Any action above 2 behaves like
     * RED_DIAMONDS.
     */
    public static final WalletClickListener EMPTY = new WalletClickListener(0);
    public static final WalletClickListener LEVEL = new WalletClickListener(1);
    public static final WalletClickListener ARISTOCRACY = new WalletClickListener(2);
    public static final WalletClickListener RED_DIAMONDS = new WalletClickListener(3);
    public final int action;

    public WalletClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        UIRouter uiBusService;
        switch (this.action) {
            case 0:
                return;
            case 1:
                // A fast repeat tap does nothing, not even the report.
                if (!ClickUtils.isFastClick()) {
                    uiBusService = AppLanguage.instance.getUiBusService();
                    if (uiBusService != null) {
                        WebUrls webUrls = WebUrls.instance;
                        // The level URL comes from LevelUrlProvider. Without a router the page is
                        // not opened, but the report below is still sent.
                        uiBusService.openUri((String) LevelUrlProvider.instance.invoke(), null);
                    }
                    new ReportBuilder().eventName("me_level_click").itemId("").refer("").actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                    return;
                }
                return;
            case 2:
                return;
            default:
                GameConfigManager gameConfigManager = GameConfigManager.INSTANCE;
                String gameConfigKey = GameConfigManager.gameConfigKey;
                // This branch looks the router up through ServiceLocator and opens the configured
                // key as a URI. A missing service only skips navigation, and the report still goes
                // out with just its event name.
                UIBusService uIBusService = (UIBusService) ServiceLocator.getService(UIBusService.class);
                if (uIBusService != null) {
                    uIBusService.openUri(gameConfigKey, null);
                }
                new ReportBuilder().eventName("wallet_red_diamond_help_click").send();
                return;
        }
    }
}
