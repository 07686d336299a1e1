/*
 * Reacts to the Me tab's drawer. Opening it sends an account_center button_click event. Closing
 * it tells the profile fragment that the menu is shut and shows that fragment's guide mask if one
 * is pending. Slide and state changes are ignored.
 */
package app.home.listeners;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.fragment.MeFragment;
import com.fentedex.news.fragment.MeMainTabFragment;
import com.fentedex.news.user.UserProfileFragment;

public class MeDrawerListener implements DrawerLayout.DrawerListener {
    public final MeMainTabFragment fragment;

    public MeDrawerListener(MeMainTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        AnalyticsReporter.reportExposure(null, "0", "button_click", "account_center");
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        MeFragment meFragment = fragment.meFragment;
        if (meFragment != null) {
            UserProfileFragment profileFragment = meFragment.profileFragment;
            if (profileFragment != null) {
                profileFragment.tabMenuOpened = false;
                if (profileFragment.pendingGuide) {
                    profileFragment.showGuideMask();
                }
            }
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
