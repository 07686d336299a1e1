/*
 * One click listener for two MainActivity buttons, chosen by type. Type 0 reports a
 * time_out_gosettings click and opens system settings. Any other value dismisses the country popup
 * and stops it from showing again.
 */
package com.fentedex.news.activity;

import android.content.Intent;
import android.view.View;

import app.util9.PrefsCache;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;

public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int type;

    @Override
    public final void onClick(final View view) {
        switch (type) {
            case 0:
                AnalyticsReporter.report(new Report.Builder().action("button_click")
                        .refer("time_out_gosettings").build());
                // Wireless settings are tried first; if that screen cannot be started, general
                // settings are opened instead.
                try {
                    activity.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
                } catch (Exception e) {
                    activity.startActivity(new Intent("android.settings.SETTINGS"));
                }
                break;
            default:
                activity.popupWindow.dismiss();
                // Clearing show_select_pop makes MainStartupTask return early next time instead of
                // building the popup.
                PrefsCache.getNewsPrefs().edit().putBoolean("show_select_pop", false).apply();
                break;
        }
    }

    public MainClickListener(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
