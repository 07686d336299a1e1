/*
 * Reports a slide_tab_click event whenever a profile tab becomes selected, labelling position 0 as
 * video&images and any other position as all. Reselection and unselection do nothing.
 */
package app.avatar;

import com.fentedex.news.user.UserProfileFragment;
import com.google.android.material.tabs.TabLayout;

import app.country.EventReporter;
import app.task.ReportActions;

public class ProfileTabListener implements TabLayout.OnTabSelectedListener {
    /**
     * The fragment argument is accepted but not stored.
     */
    public ProfileTabListener(UserProfileFragment fragment) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int pos = tab.getPosition();
        EventReporter.report(ReportActions.newActionBuilder("slide_tab_click"), pos == 0 ? "video&images" : "all");
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
