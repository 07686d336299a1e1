/*
 * A section heading of the explore list, item type 201.
 */
package com.fentedex.news.data;

public class ExploreTitleData extends BaseData {
    public String title;

    public ExploreTitleData(String title) {
        this.title = title;
    }

    @Override
    public int getType() {
        return 201;
    }
}
