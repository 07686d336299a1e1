/*
 * Receives the followed labels, mirrors them into FeedManager, prepends an extra entry and posts a
 * refresh to the main thread.
 */
package app.callback3;

import com.fentedex.common.data.FollowLabelData;

import app.config3.FeedManager;
import app.util9.AppUtilHolder;

import java.util.List;

public class LabelDataCallback implements DataCallback {

    public final FollowHeaderAdapter host;

    public LabelDataCallback(FollowHeaderAdapter presenter) {
        this.host = presenter;
    }

    @Override
    public void onGetData(Object obj) {
        host.followLabels = (List<FollowLabelData>) obj;
        FeedManager.followLabels.clear();
        FeedManager.followLabels.addAll(host.followLabels);

        // The extra entry is added after copying, so FeedManager.followLabels never holds it, but
        // the list object passed in does.
        FollowLabelData labelAll = new FollowLabelData();
        labelAll.id = "match_list_0_1";
        host.followLabels.add(0, labelAll);
        AppUtilHolder.postMain(new RefreshRunnable(this));
    }

    @Override
    public void onFailure(Throwable th) {
    }
}
