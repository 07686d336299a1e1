/*
 * Forwards each selection change from AreaSelectAdapter straight to
 * SelectCityOrStateActivity.onSelectedChanged, passing the flag unchanged.
 */
package com.fentedex.news.activity;

import com.fentedex.news.adapter.AreaSelectAdapter;

public class SelectCityStateListener implements AreaSelectAdapter.AreaSelectListener {

    public final SelectCityOrStateActivity activity;

    public SelectCityStateListener(SelectCityOrStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectedChanged(boolean be) {
        this.activity.onSelectedChanged(be);
    }
}
