/*
 * Shows the activity's order button only while the first tab is selected, and hides it for every
 * other tab. Unselecting or reselecting a tab changes nothing.
 */
package app.callback2;

import android.view.View;

import com.fentedex.news.lorvazo.LorvaZoActivity;
import com.google.android.material.tabs.TabLayout;

public class LorvaZoTabListener  implements com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener {
    public final LorvaZoActivity activity;

    public LorvaZoTabListener(LorvaZoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 gives VISIBLE; any other position gives GONE, which also takes the button out
        // of the layout.
        this.activity.orderButton.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
