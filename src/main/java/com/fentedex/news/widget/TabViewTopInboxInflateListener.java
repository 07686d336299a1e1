/*
 * Completes asynchronous inflation of a TabViewTopInbox. It adds the layout and binds the logo and
 * red marker views. It then applies the logo, marker count and selection stored while inflation
 * was pending.
 */
package com.fentedex.news.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.galviza.britenex.R;

public class TabViewTopInboxInflateListener implements AsyncLayoutInflater.OnInflateFinishedListener {

    public final TabViewTopInbox tabViewTopInbox;


    public TabViewTopInboxInflateListener(TabViewTopInbox tabViewTopInbox) {
        this.tabViewTopInbox = tabViewTopInbox;
    }


    @Override
    public void onInflateFinished(@NonNull View view, int resId, @Nullable ViewGroup parent) {
        tabViewTopInbox.addView(view);
        tabViewTopInbox.logoView = tabViewTopInbox.findViewById(R.id.tab_logo);
        tabViewTopInbox.redCycleView = tabViewTopInbox.findViewById(R.id.little_red_cycle);
        // Setting inflated first lets the following setters update the views. Before this point,
        // TabViewTopInbox's setters only record values.
        tabViewTopInbox.inflated = true;
        tabViewTopInbox.setLogo(tabViewTopInbox.logo);
        tabViewTopInbox.setRedCycle(tabViewTopInbox.redCycleCount);
        tabViewTopInbox.setSelect(tabViewTopInbox.selected);
    }
}
