/*
 * A region of the local-news area list with its cities. expandable is the list's own state:
 * whether the region's cities are shown.
 */
package com.fentedex.news.data;

import java.util.List;

public class RegionModel {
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

    public boolean isExpandable() {
        return expandable;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }
}
