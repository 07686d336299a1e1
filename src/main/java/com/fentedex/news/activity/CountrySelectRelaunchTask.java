/*
 * Relaunches MainActivity as the root of a fresh task with select_country set to true, then
 * applies the locale for the current language. Only the second constructor argument is kept and
 * used for the launch.
 */
package com.fentedex.news.activity;

import android.content.Intent;

import app.country.CountryManager;

public class CountrySelectRelaunchTask implements Runnable {
    public final MainActivity fActivity;
    public CountrySelectRelaunchTask(MainActivity act, MainActivity activity) {
        fActivity = activity;
    }
    @Override
    public void run() {
        Intent i = new Intent(fActivity, MainActivity.class);
        // NEW_TASK combined with CLEAR_TASK drops the existing back stack, so the relaunched
        // MainActivity becomes its root.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.putExtra("select_country", true);
        fActivity.startActivity(i);
        CountryManager.applyLocale("ar".equals(CountryManager.getLanguage3()));
    }
}
