/*
 * Holds the current location and a list of past locations, stored and returned as given without
 * copying. getType always returns 0 for this model.
 */
package com.fentedex.news.data;

import java.util.List;

public class CurrentAndHistoryLocationModel extends BaseData {

    private LocationModel mCurrentLocation;

    /**
     * May be null until set; the getter does not replace null with an empty list.
     */
    private List<LocationModel> mHistoryLocations;

    public LocationModel getCurrentLocation() {
        return mCurrentLocation;
    }

    public List<LocationModel> getHistoryLocations() {
        return mHistoryLocations;
    }

    public void setCurrentLocation(LocationModel currentLocation) {
        mCurrentLocation = currentLocation;
    }

    public void setHistoryLocations(List<LocationModel> historyLocations) {
        mHistoryLocations = historyLocations;
    }


    @Override
    public int getType() {
        return 0;
    }
}
