/*
 * A city of the local-news area list: its key name, display name, the id to follow it by, whether
 * it is the default city, and whether the list shows it as selected.
 */
package com.fentedex.news.data;

public class CityModel {
    private String name;
    private String displayName;
    private String followId;
    private boolean isDefault;
    private boolean selected;

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFollowId() {
        return followId;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
