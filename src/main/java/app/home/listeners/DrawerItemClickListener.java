/*
 * Handles a click on one of the Me tab's drawer entries. It clears the entry's dot and tip, then
 * reports the click with the user id and the entry's location. Last, it opens the entry's link
 * through the fragment's UIBusService.
 */
package app.home.listeners;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.DrawerConfig;
import com.fentedex.news.fragment.MeMainTabFragment;
import com.fentedex.news.widget.ActionItemView;

import app.util4.DynamicDotManager;

public class DrawerItemClickListener implements View.OnClickListener {

    public final MeMainTabFragment fragment;
    public final DrawerConfig config;
    public final ActionItemView widget;

    public DrawerItemClickListener(MeMainTabFragment fragment, DrawerConfig config, ActionItemView widget) {
        this.fragment = fragment;
        this.config = config;
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        if (fragment.uiBusService == null || TextUtils.isEmpty(config.link)) return;
        if (v instanceof ActionItemView) {
            String topics = widget.getLocation();
            if (topics != null) {
                DynamicDotManager.getInstance().clearDot(topics);
            }
            ((ActionItemView) v).setTipShow(ActionItemView.TipShowType.NONE);
            AnalyticsReporter.report(new Report.Builder()
                    .itemId(AccountHelper.getInstance().userId)
                    .action("setOption_button_click")
                    .followTopics(topics)
                    .build());
        }
        fragment.uiBusService.openUri(Uri.parse(config.link), null);
    }
}
