/*
 * Finishes an asynchronous TabView inflation. It adds the inflated layout, looks up the child
 * views and marks the tab inflated. It then applies every value stored while inflation was
 * pending.
 */
package com.fentedex.news.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.galviza.britenex.R;

public class TabViewInflateListener implements AsyncLayoutInflater.OnInflateFinishedListener {

    public final TabView tabView;


    public TabViewInflateListener(TabView tabView) {
        this.tabView = tabView;
    }


    @Override
    public void onInflateFinished(@NonNull View view, int resId, @Nullable ViewGroup parent) {
        tabView.addView(view);
        tabView.bgImage = tabView.findViewById(R.id.tab_img);
        tabView.logoImage = tabView.findViewById(R.id.tab_logo);
        tabView.newDot = tabView.findViewById(R.id.new_sign);
        tabView.titleView = tabView.findViewById(R.id.tab_name);
        // Must be set before the setters, which update views only once inflated is true. applySkin
        // runs after all of them, on views that already hold every stored value.
        tabView.inflated = true;
        tabView.setAllCaps(tabView.allCaps);
        tabView.setTextAppearance(tabView.textAppearance);
        tabView.setName(tabView.title);
        tabView.setLogo(tabView.logoRes);
        tabView.setBg(tabView.bgUrl);
        tabView.setNew(tabView.isNew);
        tabView.setSelect(tabView.selected);
        tabView.applySkin();
    }
}
