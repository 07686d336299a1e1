/*
 * Sends an analytics page-show event each time a tab is selected. The event is labelled with the
 * identity level of the item at the selected tab's position in the view model's exclusive list.
 * Reselecting or unselecting a tab does nothing.
 */
package app.wallet.callbacks;

import com.google.android.material.tabs.TabLayout;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.wallet.api.AristocracyListItem;
import com.galviza.wallet.viewmodel.AristocracyViewModel;

import java.util.List;

import collections.ListUtils;
import app.callback3.ReportHelper;

public final class AristocracyTabListener implements TabLayout.OnTabSelectedListener {
    public final AristocracyViewModel viewModel;

    public AristocracyTabListener(AristocracyViewModel aristocracyViewModel) {
        this.viewModel = aristocracyViewModel;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            ReportBuilder builder = ReportHelper.newReport("me_aristoc_page_show");
            List<AristocracyListItem> items = this.viewModel.aristocracyList.getValue();
            // The label stays null when the list is not loaded yet or has no item at the tab's
            // position, and the event is still sent with that null label.
            String identityLevel = null;
            if (items != null) {
                AristocracyListItem item = ListUtils.getOrNull(items, tab.getPosition());
                if (item != null) {
                    identityLevel = item.getIdentityLevel();
                }
            }
            builder.label(identityLevel).send();
        }
    }
}
