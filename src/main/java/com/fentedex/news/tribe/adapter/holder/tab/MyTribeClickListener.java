/*
 * Click handler for a card in the my-tribes strip. It reports a "tribe_click" action for the tribe
 * id with the "tribe_tab" refer, then opens that tribe's homepage. The holder is kept only to get
 * a context from its itemView at click time.
 */
package com.fentedex.news.tribe.adapter.holder.tab;

import android.view.View;

import app.callback3.ItemActionReporter;

import com.fentedex.common.report.Report;
import com.fentedex.news.tribe.TribeHomePageActivity;
import com.fentedex.news.tribe.data.TribeInfo;

public class MyTribeClickListener implements View.OnClickListener{
    public final TabOfMyTribeHorizontalAdapter.MyTribeViewHolder holder;
    public final TribeInfo info;

    public MyTribeClickListener(TabOfMyTribeHorizontalAdapter.MyTribeViewHolder holder, TribeInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        ItemActionReporter.reportItemAction(new Report.Builder(), info.id, "tribe_click", "tribe_tab");
        TribeHomePageActivity.Navigator.start(holder.itemView.getContext(), info.id, true);
    }
}
