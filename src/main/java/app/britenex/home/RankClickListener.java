/*
 * On click, records the rank event labelled with the home fragment's current tab, then opens the
 * total rank screen by routing to a base empty activity that hosts the route given in routerStr;
 * dismissal does nothing.
 */
package app.britenex.home;

import com.galviza.audiolive.fragment.BriteNexTTMainFragment;

import app.callback3.ReportHelper;
import router.Router;
import login3.ActionCallback;

public final class RankClickListener implements ActionCallback {

    public final BriteNexTTMainFragment fragment;

    public RankClickListener(BriteNexTTMainFragment briteNexTTMainFragment) {
        this.fragment = briteNexTTMainFragment;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onClick() {
        ReportHelper.newReport("britenex_home_rank_click").label(this.fragment.getCurrentTabKey()).send();
        Router.getInstance().build("/common/BaseEmptyActivity").withString("routerStr", "/app/TotalRankFragment").navigation(this.fragment.getContext());
    }
}
