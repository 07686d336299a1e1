/*
 * Several unrelated click handlers share one View.OnClickListener, and the type code fixed at
 * construction picks the behavior. The five shared constants cover codes 0 to 4. The FAQ and
 * logout codes do their work through app-wide singletons and then send an analytics event through
 * ReportBuilder, with empty strings in every other field.
 */
package app.group;

import android.view.View;

import app.gameconfig.FaqUrlProvider;
import app.user.UserInfoService;
import app.util5.AppLanguage;
import app.util5.ClickUtils;
import com.netease.tech.uibus.UIRouter;
import com.news.publication.ui.PostPhotosFragment;
import com.melnorix.user.ui.setting.SettingFragment;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.wallet.act.WalletActivity;

public final class ClickAction implements View.OnClickListener {
    public static final ClickAction postPhotosClick = new ClickAction(0);
    public static final ClickAction noopClick = new ClickAction(1);
    public static final ClickAction faqClick = new ClickAction(2);
    public static final ClickAction logoutClick = new ClickAction(3);
    public static final ClickAction walletClick = new ClickAction(4);

    /**
     * Selects the branch in onClick. Any value other than 0 to 3 takes the default branch, the
     * same as walletClick's 4.
     */
    public final int type;

    public ClickAction(int type) {
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: // postPhotosClick
                break;

            case 1: // noopClick
                break;

            case 2: // faqClick
                // Taps that ClickUtils reports as too close to the previous one are dropped
                // entirely, so a double tap opens the page and logs the event only once.
                if (ClickUtils.isFastClick()) {
                    return;
                } else {
                    UIRouter router = AppLanguage.instance.getUiBusService();
                    // With no router the FAQ page is not opened, but the "me_faq_click" report
                    // below is still sent.
                    if (router != null) {
                        // The URL comes from FaqUrlProvider and is opened with a null second
                        // argument.
                        router.openUri((String) FaqUrlProvider.instance.invoke(), null);
                    }

                    new ReportBuilder().eventName("me_faq_click").itemId("").refer("")
                            .actionParam("").label("").extra("").extra1("").extra2("")
                            .extra3("").send();
                }
                break;

            case 3: {
                int DEFAULT_FLAG = SettingFragment.DEFAULT_FLAG;
                // logout runs before the report is built, so the "me_setting_logout_click" event
                // is sent after sign-out has been requested. This branch returns rather than
                // breaking.
                UserInfoService.INSTANCE.logout(true);
                (new ReportBuilder()).eventName("me_setting_logout_click").itemId("").refer("")
                        .actionParam("").label("").extra("").extra1("").extra2("")
                        .extra3("").send();
                return;
            }

            default: // walletClick
                int DEFAULT_INDEX = WalletActivity.DEFAULT_INDEX;
                break;
        }
    }

}
