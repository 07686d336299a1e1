/*
 * Completes asynchronous inflation of a TabViewMain. It adds the layout and binds the icon, title,
 * selected icon and red point views. It then applies the stored logo, title and selection.
 */
package com.fentedex.news.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.galviza.britenex.R;

public class TabViewMainInflateListener implements AsyncLayoutInflater.OnInflateFinishedListener {

    public final TabViewMain tabViewMain;


    public TabViewMainInflateListener(TabViewMain tabViewMain) {
        this.tabViewMain = tabViewMain;
    }

    @Override
    public void onInflateFinished(@NonNull View view, int resId, @Nullable ViewGroup parent) {
        tabViewMain.addView(view);
        tabViewMain.icon = tabViewMain.findViewById(R.id.tab_logo);
        tabViewMain.titleView = tabViewMain.findViewById(R.id.tab_title);
        tabViewMain.selectedIcon = tabViewMain.findViewById(R.id.tab_me_header);
        tabViewMain.redPointView = tabViewMain.findViewById(R.id.tv_red_point);
        // Set before applying the stored values, since the setters act on views only when inflated
        // is true.
        tabViewMain.inflated = true;
        tabViewMain.setLogo(tabViewMain.logoRes);
        tabViewMain.setTitle(tabViewMain.title);
        tabViewMain.setSelect(tabViewMain.selected);
    }
}
