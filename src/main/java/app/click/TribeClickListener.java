/*
 * On click, opens a tribe's home page from the micro blog detail fragment. It then sends a report
 * with the tribe id, value 11, action open_tribe_page and source microblog_detail. The page opens
 * before the report is sent.
 */
package app.click;

import android.view.View;

import com.fentedex.common.report.Report;
import com.fentedex.news.activity.ReportHelper;
import com.fentedex.news.microblog.ui.MicroBlogDetailFragment;
import com.fentedex.news.tribe.TribeHomePageActivity;
import com.fentedex.news.tribe.data.TribeInfo;

public class TribeClickListener
implements View.OnClickListener {
    public final MicroBlogDetailFragment fragment;
    public final TribeInfo tribeInfo;

    public TribeClickListener(MicroBlogDetailFragment microBlogDetailFragment, TribeInfo tribeInfo) {
        this.fragment = microBlogDetailFragment;
        this.tribeInfo = tribeInfo;
    }

    @Override
    public void onClick(View view) {
        TribeHomePageActivity.launchWithTribeId(this.fragment.getContext(), this.tribeInfo.id);
        ReportHelper.sendReport(new Report.Builder(), this.tribeInfo.id, "11", "open_tribe_page", "microblog_detail");
    }
}
