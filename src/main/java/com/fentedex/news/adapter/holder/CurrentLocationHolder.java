/*
 * Shows the current city name and, when the row is tapped, opens the city or state picker and logs
 * a button click. The constructor keeps its own references to the activity and fragment for use by
 * the click handler. initViews registers the holder as the click listener for the whole item.
 */
package com.fentedex.news.adapter.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.activity.SelectCityOrStateActivity;
import com.fentedex.news.data.LocationModel;
import com.galviza.britenex.R;

import java.util.List;

import app.services.LayoutUtils;

import app.callback3.ArticleListView;

public class CurrentLocationHolder extends BaseViewHolder<LocationModel> implements View.OnClickListener {

    public TextView locationText;
    public Activity activity;
    public Fragment fragment;

    public CurrentLocationHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void initViews(@NonNull View itemView) {
        locationText = itemView.findViewById(R.id.tv_location);
        itemView.setOnClickListener(this);
        AppCompatImageView ivLocationIcon = itemView.findViewById(R.id.iv_location_icon);
        // In right-to-left layouts the icon is replaced with icon_current_location_right.
        // Otherwise the image from the layout stays.
        if (LayoutUtils.isRtl()) {
            ivLocationIcon.setImageResource(R.drawable.icon_current_location_right);
        }
    }

    @Override
    public void bindData() {
        LocationModel location = this.item;
        locationText.setText(location.getCityDisplayName());
    }

    @Override
    public void bindPayloads(int positionInAdapter, ArticleListView articleListView, List<Object> payloads) {

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SelectCityOrStateActivity.class);
        // Starting from the fragment sends the picker's result, with request code 1001, back to
        // that fragment's onActivityResult rather than to the activity's.
        fragment.startActivityForResult(intent, 1001);
        // Called straight after the start so the picker opens with the bottom push transition.
        activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);

        AnalyticsReporter.reportExposure(null, "0", "button_click", "local_news_current_city");
    }
}
