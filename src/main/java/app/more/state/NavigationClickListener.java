/*
 * Click handler whose target is fixed by an action code given at construction. Action 0 opens
 * MainActivity on the tribes channel. Action 1 opens the settings fragment through the router and
 * reports a click event. Any other value opens the blocked list the same way. Only action 1 drops
 * clicks that ClickUtils.isFastClick reports as quick repeats.
 */
package app.more.state;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fentedex.news.activity.MainActivity;
import com.galviza.audiolive.common.report.ReportBuilder;

import app.util5.ClickUtils;
import router.Router;

final public class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final Context context;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Open the main screen on the tribes channel
                Context context = this.context;
                Intent intent = new Intent(context, MainActivity.class);
                // These extras tell MainActivity which navigation item and channel to open on.
                intent.putExtra("DEFAULT_NAVIGATION_ITEM", 1);
                intent.putExtra("default_channel_item", "tribes");
                intent.setFlags(67108864);
                context.startActivity(intent);
                return;
            case 1:
                Context context1 = this.context;
                if (!ClickUtils.isFastClick()) {
                    // Both routed actions open the same holder activity and differ only in the
                    // fragment path passed as routerStr.
                    Router.getInstance().build("/user/EmptyHolderActivity").withString("routerStr", "/user/SettingFragment").navigation(context1);
                    // All optional report fields are sent as empty strings; only the event name
                    // tells this click apart from the blocked-list one.
                    new ReportBuilder().eventName("me_setting_click").itemId("").refer("").actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                    return;
                }
                return;
            default:
                Context context2 = this.context;
                Router.getInstance().build("/user/EmptyHolderActivity").withString("routerStr", "/user/BlockedFragment").navigation(context2);
                new ReportBuilder().eventName("me_setting_block_click").itemId("").refer("").actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
                return;
        }
    }

    /**
     * Every branch stores the context the same way, so the action code only decides the path taken
     * in onClick.
     */
    public NavigationClickListener(Context context, int i) {
        this.action = i;
        switch (this.action) {
            case 0:
                this.context = context;
                return;
            case 1:
                this.context = context;
                return;
            default:
                this.context = context;
                return;
        }
    }
}
