/*
 * Shows a country picker in a card that covers 70% of the screen height. The list prefers
 * countries matching "britenex" and falls back to all countries if none match; either way it is
 * sorted with ItemComparator. The close control is shown and reported only when the caller passes
 * show_close. Every open also clears the stored flag for the select window.
 */
package com.fentedex.news.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.country.Country2;
import app.country.CountryManager;
import display.DensityUtils;
import app.callback3.ItemComparator;
import app.util9.PrefsCache;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.adapter.ManagerCountryAdapter;
import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.guide.RecyclerItemDecoration;
import com.galviza.britenex.R;

import java.util.Collections;
import java.util.List;

public class CountryManagerActivity extends NewsBaseActivity implements View.OnClickListener {

    public RecyclerView countryList;

    /**
     * While true, back presses and every close tap are ignored. Nothing in this class sets it.
     */
    public boolean isBackBlocked;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The close button, the outer layout and the back image all route through onBackPressed,
        // so they respect isBackBlocked.
        if (id == R.id.close || id == R.id.constraintLayout || id == R.id.img_back) {
            onBackPressed();
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_country_manager);
        // Any exception from the orientation lock is ignored, so the picker still opens.
        try { setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); } catch (Exception e) { }

        countryList = findViewById(R.id.country_list);

        CardView cardView = findViewById(R.id.cv_cardview);
        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
        // The height is truncated to whole pixels; for example, a 2000 px screen gives 1400.
        layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.7f);
        cardView.setLayoutParams(layoutParams);
        findViewById(R.id.constraintLayout).setOnClickListener(this);

        ManagerCountryAdapter adapter = new ManagerCountryAdapter(this);
        // Adds 8 dp spacing between country items.
        countryList.addItemDecoration(new RecyclerItemDecoration(DensityUtils.dpToPx(this, 8), DensityUtils.dpToPx(this, 8), 0));
        countryList.setAdapter(adapter);

        List<Country2> countries = CountryManager.getCountriesMatching("britenex");


        // Either branch replaces the adapter's items entirely, sorts them, and only then notifies,
        // so the list never shows unsorted data.
        if (countries.size() >= 1) {
            adapter.countryItems.clear();
            adapter.countryItems.addAll(countries);
            Collections.sort(adapter.countryItems, ItemComparator.COMPARATOR_ZERO);
            adapter.notifyDataSetChanged();
        } else {
            countries = CountryManager.getCountries();
            adapter.countryItems.clear();
            adapter.countryItems.addAll(countries);
            Collections.sort(adapter.countryItems, ItemComparator.COMPARATOR_ZERO);
            adapter.notifyDataSetChanged();
        }

        View close = findViewById(R.id.close);
        // The close view is visible only when show_close is true. In that case the stored country
        // is reported with the event.
        if (getIntent().getBooleanExtra("show_close", false)) {
            close.setVisibility(View.VISIBLE);
            AnalyticsReporter.report(new Report.Builder()
                    .action("action_main_select_lan")
                    .actionParam(CountryManager.getStoredCountry()).build());
        } else {
            close.setVisibility(View.GONE);
        }

        // The flag is written to false each time the picker opens, whatever the user then picks.
        PrefsCache.getNewsPrefs().edit().putBoolean("common_show_select_window", false).apply();
        close.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        if (!isBackBlocked) {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations closes the screen with no transition.
        this.overridePendingTransition(0, 0);
    }
}
