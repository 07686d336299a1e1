/*
 * Follow-action listener for the recommend list adapter, bound to one FollowRecommendDialog. A
 * click on "more" dismisses that dialog, and a follow click runs no code here.
 */
package app.follow3;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.adapter.FollowRecommendListAdapter;
import com.fentedex.news.follow.FollowRecommendDialog;

public class FollowRecommendAdapterListener implements FollowRecommendListAdapter.OnFollowActionListener {
    public final FollowRecommendDialog dialog;
    public FollowRecommendAdapterListener(FollowRecommendDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onFollowClick(FollowLabelData data) {

    }

    @Override
    public void onMoreClick() {
        dialog.dismiss();
    }
}
