/*
 * Reacts to the MeActivity drawer. Opening it sends an account_center button_click event. Closing
 * it tells the profile fragment that the menu is shut and shows that fragment's guide mask if one
 * is pending. Slide and state changes are ignored.
 */
package com.fentedex.news.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.fragment.MeFragment;
import com.fentedex.news.user.UserProfileFragment;

public class MeDrawerListener implements DrawerLayout.DrawerListener {
    public final MeActivity activity;

    public MeDrawerListener(MeActivity activity) {
        this.activity = activity;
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
        // Either fragment may not exist yet, so each link of the chain is null-checked before use.
        MeFragment meFragment = activity.meFragment;
        if (meFragment != null) {
            UserProfileFragment fragment = meFragment.profileFragment;
            if (fragment != null) {
                // The menu is marked closed first; the guide mask is then shown only if one was
                // held back as pending.
                fragment.tabMenuOpened = false;
                if (fragment.pendingGuide) {
                    fragment.showGuideMask();
                }
            }
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
