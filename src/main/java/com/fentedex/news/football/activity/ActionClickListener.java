/*
 * A shared click listener whose behaviour is picked by kind, exposed as six static instances that
 * can be reused. Kinds 0 and 1 do nothing. Kind 2 posts a CommentListBase on EventBus. Kind 3
 * opens the wallet route and sends a report. Kind 4 posts EnabledEvent(false) on RxBus. Any other
 * kind opens the game config URI through UIBusService.
 */
package com.fentedex.news.football.activity;

import android.view.View;

import app.gameconfig.GameConfigManager;
import app.util5.ClickUtils;
import app.util5.RxBus;
import app.util5.ServiceLocator;
import app.util6.AppUtils;
import app.util9.EventBus;
import app.newsdetail.comments.CommentListBase;

import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.galviza.audiolive.common.report.ReportBuilder;

import event.EnabledEvent;

public final class ActionClickListener implements View.OnClickListener {
    public static final ActionClickListener SELECT_TEAM = new ActionClickListener(0);
    public static final ActionClickListener PODCAST_DETAIL = new ActionClickListener(1);
    public static final ActionClickListener NEWS_DETAIL = new ActionClickListener(2);
    public static final ActionClickListener WALLET = new ActionClickListener(3);
    public static final ActionClickListener LUCKY_PAN = new ActionClickListener(4);
    public static final ActionClickListener COINS_HELP = new ActionClickListener(5);

    public final int kind;

    public ActionClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch(kind) {
            case 0:
                // Kinds 0 and 1 take the click without acting, which keeps a view clickable but
                // inert. SelectTeamActivity relies on this for its disabled OK button.
                return;
            case 1:
                return;
            case 2:
                EventBus.Holder.INSTANCE.subject.onNext(new CommentListBase());
                return;
            case 3:
                // Rapid repeat taps are dropped, so a double tap neither opens the wallet twice
                // nor sends two reports.
                if (!ClickUtils.isFastClick()) {
                    AppUtils.navigateToPath("/wallet/WalletActivity");
                    (new ReportBuilder()).eventName("me_wallet_click").itemId("").refer("").actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                    break;
                }
                break;
            case 4:
                RxBus.SingletonHolder.INSTANCE.bus.onNext(new EnabledEvent(false));
                break;
            default:
                // The URI is read when the click happens. If no router is found, nothing opens,
                // but the help-click report is still sent.
                String uri = GameConfigManager.gameConfigKey;
                UIRouter router = (UIBusService) ServiceLocator.getService(UIBusService.class);
                if (router != null) {
                    router.openUri(uri, null);
                }
                (new ReportBuilder()).eventName("wallet_coin_help_click").send();
        }

    }
}
