/*
 * A region of the local-news area list with its cities. expandable is the list's own state:
 * whether the region's cities are shown.
 */
package com.fentedex.news.data;

import com.fentedex.news.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

import java.util.List;

public class RegionModel implements BaseExpandableRecyclerViewAdapter.GroupItem {
    private String region;
    private String displayName;
    private List<CityModel> city;
    private boolean expandable;

    public String getRegion() {
        return region;
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<CityModel> getCity() {
        return city;
    }

    /** The region's cities, the children the area list shows under it. */
    @Override
    public List<?> getChildDatas() {
        return city;
    }

    @Override
    public boolean isExpandable() {
        return expandable;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }
}
