/*
 * Shows a hint row naming the user's current city and lets the user change it. On bind it reads
 * the saved location JSON under "current_location" from news prefs, parses it with Gson and fills
 * in display names. It then formats the hint with the city name and tints the start icon. A tap
 * clears the selected location and, if the host is an ArticleListFragment, opens its location
 * selector. It then reports the button click.
 */
package com.fentedex.news.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.data.LocationModel;
import com.fentedex.news.fragment.ArticleListFragment;
import com.google.gson.Gson;
import com.galviza.britenex.R;

import app.util4.DrawableUtils;
import app.util4.FormatUtils;
import app.util4.LocationUtils;

import java.util.List;

import app.util9.PrefsCache;

import app.callback3.ArticleListView;

public class AreaChangeHintHolder extends BaseViewHolder {
    public final Context context;

    public TextView areaChangeText;

    public View containerView;

    /**
     * Created once per holder and reused on every bind.
     */
    public Gson gson;
    public Fragment fragment;

    public AreaChangeHintHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
        this.context = activity;
        this.gson = new Gson();
        this.fragment = fragment;
    }

    @Override
    public void bindData() {
        // The tinted icon is set as the start drawable, with no top, end or bottom drawables.
        areaChangeText.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableUtils.tintDrawable(context, R.drawable.click_change_area, context.getResources().getColor(R.color.area_change_hint)), null, null, null);
        // The prefs are read again on each bind, so the row shows the most recently saved
        // location.
        LocationModel model = gson.fromJson(PrefsCache.getNewsPrefs().getString("current_location", null), LocationModel.class);
        LocationUtils.fillDisplayNames(model);
        areaChangeText.setText(FormatUtils.formatResString(context, R.string.local_area_change_hint, model.getCityDisplayName()));
        // containerView is the whole row, so this shows the entire hint.
        containerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initViews(@NonNull View itemView) {

        areaChangeText = itemView.findViewById(R.id.area_change_text);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The selection is cleared before the selector opens, so the user picks a city
                // again.
                LocationUtils.clearSelectedLocation();

                if (fragment instanceof ArticleListFragment) {
                    ((ArticleListFragment) fragment).showLocationSelector(true);
                }

                // Reported on every tap, including when the fragment is not an
                // ArticleListFragment.
                AnalyticsReporter.reportExposure(null, "0", "button_click", "local_news_change_city_toast");
            }
        });

        containerView = itemView;
    }

    @Override
    public void bindPayloads(int position, @NonNull ArticleListView recyclerView, List payloads) {
    }

}
