/*
 * Click listener whose three shared instances choose their action by kind. Kind 0 publishes a new
 * CommentListBase on the shared EventBus subject. Kind 1 opens a URL from SuperAdminUrlProvider
 * through the UIRouter of AppLanguage.instance and reports "me_about_click". Any other kind
 * navigates to "/mall_func/MallActivity" with from=bag and reports "gotoStoreFromBackpack". Kinds
 * 1 and 2 drop clicks that ClickUtils.isFastClick flags; kind 0 has no such guard.
 */
package app.newsdetail;

import android.view.View;

import com.fentedex.news.newsdetail.NewsDetailAdapter;
import com.netease.tech.uibus.UIRouter;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.func.backpack.list.adapter.viewholder.EquipmentMallViewHolder;

import app.gameconfig.SuperAdminUrlProvider;
import app.gameconfig.WebUrls;
import app.newsdetail.comments.CommentListBase;
import app.util5.AppLanguage;
import app.util5.ClickUtils;
import app.util9.EventBus;
import router.Router;

public final class MenuClickListener implements View.OnClickListener {

    public static final MenuClickListener homeInstance = new MenuClickListener(0);
    public static final MenuClickListener notifyInstance = new MenuClickListener(1);
    public static final MenuClickListener mallInstance = new MenuClickListener(2);
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {

                EventBus eventBus = EventBus.Holder.INSTANCE;
                // Each click emits a new CommentListBase, so subscribers get one event per tap.
                eventBus.subject.onNext(new CommentListBase());
                return;

            }
            case 1: {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                UIRouter router = AppLanguage.instance.getUiBusService();
                // With no router, no page opens, but the click report below is still sent.
                if (router != null) {
                    WebUrls webUrls = WebUrls.instance;
                    router.openUri((String) SuperAdminUrlProvider.instance.invoke(), null);
                }
                // Every optional report field is sent as an empty string.
                new ReportBuilder().eventName("me_about_click").itemId("").refer("").actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                return;

            }
            default: {
                int itemType = EquipmentMallViewHolder.itemType;
                if (ClickUtils.isFastClick()) return;
                Router.getInstance().build("/mall_func/MallActivity").withString("from", "bag").navigation();
                new ReportBuilder().eventName("gotoStoreFromBackpack").send();
                return;

            }
        }
    }

    public MenuClickListener(int kind) {
        this.kind = kind;
    }
}
