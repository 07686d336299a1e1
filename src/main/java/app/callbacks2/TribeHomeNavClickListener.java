/*
 * Handles the two navigation taps on the tribe home page: action 0 behaves like the back key, and
 * any other value opens the search screen prefilled with this tribe's name. The search path reads
 * the tribe data that the activity's presenter holds. It returns without doing anything until both
 * the presenter and its data exist, so a tap made before loading finishes is ignored.
 */
package app.callbacks2;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.search.ui.SearchActivity;
import com.fentedex.news.tribe.TribeHomePageActivity;
import com.fentedex.news.tribe.data.TribeHomePageData;
import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.tribe.presenter.TribeHomePagePresenter;

public final class TribeHomeNavClickListener implements View.OnClickListener {
    // 0: navigate back, otherwise: open the search screen for this tribe.
    public final int action;
    public final TribeHomePageActivity activity;

    public TribeHomeNavClickListener(TribeHomePageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                TribeHomePageActivity activity = this.activity;
                activity.onBackPressed();
                return;
            }
            default: {
                TribeHomePageActivity activity = this.activity;
                TribeHomePagePresenter presenter = activity.mPresenter;
                if (presenter == null) {
                    return;
                }
                // Missing home page data means nothing is reported and no screen opens.
                TribeHomePageData homePageData = presenter.homePageData;
                if (homePageData == null) {
                    return;
                }
                // The click is reported before navigation. If the tribe info is absent, the
                // report's action parameter is null.
                AnalyticsReporter.report(new Report.Builder()
                        .action("button_click")
                        .actionParam(homePageData.info == null ? null : homePageData.info.name)
                        .channelId("tribe")
                        .refer("search_bar")
                        .build());
                TribeInfo tribeInfo = homePageData.info;
                String searchText = tribeInfo == null ? null : tribeInfo.name;
                // When the tribe has no info, searchText is null and the search screen opens
                // without a prefill; the second search text is always null here.
                Intent intent = new Intent(activity, SearchActivity.class)
                        .putExtra("searchText", searchText)
                        .putExtra("searchText2", (String) null)
                        .putExtra("search_type", 1);
                intent.addFlags(131072);
                // The transition bundle comes from this activity, so the search screen opens with
                // a scene transition animation.
                activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
                return;
            }
        }
    }
}
