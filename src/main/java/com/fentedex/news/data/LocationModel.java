/*
 * A place the local news can be set to: a region and a city, each with its key name and its
 * display name. Stored in the preferences as JSON, and shown at the top of the local news list
 * as item type -14.
 */
package com.fentedex.news.data;

public class LocationModel extends BaseData {
    private String regionName;
    private String cityName;
    private String regionDisplayName;
    private String cityDisplayName;

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getRegionDisplayName() {
        return regionDisplayName;
    }

    public void setRegionDisplayName(String regionDisplayName) {
        this.regionDisplayName = regionDisplayName;
    }

    public String getCityDisplayName() {
        return cityDisplayName;
    }

    public void setCityDisplayName(String cityDisplayName) {
        this.cityDisplayName = cityDisplayName;
    }

    @Override
    public int getType() {
        return -14;
    }
}
