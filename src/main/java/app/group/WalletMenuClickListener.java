/*
 * Handles clicks for several wallet and menu entries through shared static instances whose kind
 * code picks the action in onClick. The income entry opens its web page through the AppLanguage
 * router behind a fast-click guard and reports the click. The diamonds entry opens the help URL
 * from GameConfigManager through a UIBusService found by ServiceLocator, and it always reports the
 * click.
 */
package app.group;

import android.view.View;

import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.news.publication.ui.SelectTribeActivity;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorFragment;
import com.galviza.gift.GiftTestActivity;
import com.galviza.wallet.fragment.DiamondsFragment;

import app.util5.AppLanguage;
import app.util5.ClickUtils;
import app.util5.ServiceLocator;
import app.gameconfig.GameConfigManager;
import app.gameconfig.WebUrls;

public final class WalletMenuClickListener implements View.OnClickListener {
    public static final WalletMenuClickListener TRIBE_CLICK = new WalletMenuClickListener(0);
    public static final WalletMenuClickListener INCOME_CLICK = new WalletMenuClickListener(1);
    public static final WalletMenuClickListener USER_CARD_CLICK = new WalletMenuClickListener(2);
    public static final WalletMenuClickListener LUCKY_PAN_CLICK = new WalletMenuClickListener(3);
    public static final WalletMenuClickListener GIFT_TEST_CLICK = new WalletMenuClickListener(4);
    public static final WalletMenuClickListener DIAMONDS_CLICK = new WalletMenuClickListener(5);
    public final int kind;

    public WalletMenuClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SelectTribeActivity.Companion companion = SelectTribeActivity.companion;
                return;
            case 1:
                // Fast repeat clicks are dropped before the page opens or the report is sent. A
                // missing router skips only the page, and the report is still sent.
                if (!ClickUtils.isFastClick()) {
                    UIRouter router = AppLanguage.instance.getUiBusService();
                    if (router != null) {
                        // The income URL is produced by invoking the factory stored in
                        // WebUrls.incomeUrl on every accepted click.
                        router.openUri(WebUrls.incomeUrl.invoke(), null);
                    }
                    new ReportBuilder().eventName("me_income_click").itemId("").refer("").actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                    return;
                }
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            // Kind 5 and any higher value reach this branch. It has no fast-click guard, so every
            // click tries to open the page and always reports.
            default:
                GameConfigManager gameConfigManager = GameConfigManager.INSTANCE;
                // The help URL is read from the static field at click time, so it reflects
                // whatever GameConfigManager holds at that moment.
                String helpUrl = GameConfigManager.gameConfigKey;
                // The service is looked up on each click. When none is registered, the page is
                // skipped but the report below is still sent.
                UIRouter uIRouter = (UIBusService) ServiceLocator.getService(UIBusService.class);
                if (uIRouter != null) {
                    uIRouter.openUri(helpUrl, null);
                }
                // Unlike the income report, only the event name is set on this report.
                new ReportBuilder().eventName("wallet_diamond_help_click").send();
                return;
        }
    }
}
