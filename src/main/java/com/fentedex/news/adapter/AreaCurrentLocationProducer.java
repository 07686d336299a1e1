/*
 * Shows the header of the area picker: the current city name, arrow and location icons swapped for
 * right-to-left layouts, and the user's past locations as tags in a flow layout.
 * createTopViewHolder inflates the header row, and bindTopViewHolder fills it only when it gets a
 * TopViewHolder. A tap on a history tag saves that location as the selection. A tap on the
 * current-location row clears the selection instead. Both paths then tell the listener whether the
 * chosen location differs from the one shown, and report a button click.
 */
package com.fentedex.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.adapter.holder.TopViewHolder;
import com.fentedex.news.data.CurrentAndHistoryLocationModel;
import com.fentedex.news.data.LocationModel;
import com.fentedex.news.expandablerecycleradapter.ViewProducer;
import com.fentedex.news.offline.FlowLayout;
import com.google.gson.Gson;
import com.galviza.britenex.R;

import app.services.LayoutUtils;
import app.callback3.LocationTagAdapter;
import app.util4.LocationUtils;
import util.PreferenceHolder;

/**
 * HistoryAndCurrentLocation view
 */
public class AreaCurrentLocationProducer implements ViewProducer {
    public Context context;
    public LocationModel locationModel;
    public CurrentAndHistoryLocationModel currentAndHistoryLocations;
    public AreaSelectAdapter.AreaSelectListener listener;
    public Gson gson;

    public AreaCurrentLocationProducer(Context context,
                                       LocationModel locationModel,
                                       CurrentAndHistoryLocationModel currentAndHistoryLocations,
                                       AreaSelectAdapter.AreaSelectListener listener) {
        this.context = context;
        this.locationModel = locationModel;
        this.currentAndHistoryLocations = currentAndHistoryLocations;
        this.listener = listener;
        // One Gson instance serves every later click on the current-location row.
        this.gson = new Gson();
    }

    @Override
    public void bindTopViewHolder(RecyclerView.ViewHolder holder) {
        // Any other holder type is left untouched.
        if (holder instanceof TopViewHolder) {
            final TopViewHolder topViewHolder = (TopViewHolder) holder;
            topViewHolder.tvCurrentLocation.setText(locationModel.getCityDisplayName());

            if (LayoutUtils.isRtl()) {
                topViewHolder.ivAreaRightArrow.setImageResource(R.drawable.arrow_left_back);
                topViewHolder.ivAreaCurrentLocation.setImageResource(R.drawable.near_right_to_left);
            }

            // The tag adapter gets the history list at bind time, but the click handler below
            // fetches that list again and indexes it by position, so both must see the same order.
            final LocationTagAdapter tagAdapter = new LocationTagAdapter(currentAndHistoryLocations.getHistoryLocations());
            topViewHolder.flowLayout.setAdapter(tagAdapter);

            topViewHolder.flowLayout.setOnItemClickListener(new FlowLayout.OnFlowItemClickListener() {
                @Override
                public void onItemClick(View v, int position, FlowLayout parent) {
                    // Position is the tapped tag's index in the flow layout, used directly as the
                    // list index.
                    LocationModel locationModel = (LocationModel) currentAndHistoryLocations.getHistoryLocations().get(position);
                    // The save runs before the null check, so a null entry is passed to
                    // saveSelectedLocation as well.
                    LocationUtils.saveSelectedLocation(locationModel);
                    if (locationModel != null) {
                        if (listener != null) {
                            // The flag is true only when the picked location is not equal to the
                            // one currently shown; tapping the city already shown gives false.
                            listener.onSelectedChanged(!locationModel.equals(LocationUtils.getShowLocation()));
                        }
                    } else {
                        if (listener != null) {
                            listener.onSelectedChanged(false);
                        }
                    }
                    AnalyticsReporter.reportExposure(null, "0", "button_click", "local_area_history");
                }
            });

            topViewHolder.llCurrentLocationContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Gson returns null for a null JSON string, so a missing "current_location"
                    // entry leads to the else branch below.
                    String currentLocationJson = PreferenceHolder.getNewsPrefs().getString("current_location", null);
                    LocationModel currentLocation = gson.fromJson(currentLocationJson, LocationModel.class);
                    LocationUtils.fillDisplayNames(currentLocation);
                    // This path clears any saved selection rather than saving the current
                    // location, which is only compared.
                    LocationUtils.clearSelectedLocation();
                    if (currentLocation != null) {
                        if (listener != null) {
                            listener.onSelectedChanged(!currentLocation.equals(LocationUtils.getShowLocation()));
                        }
                    } else {
                        if (listener != null) {
                            listener.onSelectedChanged(false);
                        }
                    }
                    AnalyticsReporter.reportExposure(null, "0", "button_click", "local_area_current_location");
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder createTopViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        return new TopViewHolder(LayoutInflater.from(context).inflate(R.layout.more_item_area_current_location, parent, false));
    }
}
