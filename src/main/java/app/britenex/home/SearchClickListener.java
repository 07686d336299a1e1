/*
 * On click, sends the home search event and opens the search screen, hosting the search fragment
 * route in an empty holder activity. statusBar is passed as the string "false", not as a boolean.
 */
package app.britenex.home;

import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.fragment.BriteNexTTMainFragment;

import router.Router;
import login3.ActionCallback;

public final class SearchClickListener implements ActionCallback {

    public final BriteNexTTMainFragment fragment;

    public SearchClickListener(BriteNexTTMainFragment briteNexTTMainFragment) {
        this.fragment = briteNexTTMainFragment;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onClick() {
        new ReportBuilder().eventName("britenex_home_search_click").send();
        Router.getInstance().build("/user/EmptyHolderActivity").withString("routerStr", "/user/SearchFragment").withString("statusBar", "false").navigation(this.fragment.getContext());
    }
}
