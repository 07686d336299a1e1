/*
 * Retries a failed detail page: it shows the loading state on the activity's state view, then asks
 * the presenter to load the detail for the activity's keyId.
 */
package app.detail.listener;

import android.view.View;

import com.fentedex.news.vote.activity.BaseDetailActivity;
import com.fentedex.news.vote.presenter.VotePresenter;

import app.more.state.LoadingState;
import app.ui.reload.ReloadableView;

public class DetailReloadListener implements ReloadableView.ReloadListener {
    private final BaseDetailActivity activity;

    public DetailReloadListener(BaseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload(View view) {
        // Loading is shown before the request starts, so the error page is replaced at once.
        activity.stateHelper.controller.showState(LoadingState.class);
        ((VotePresenter) activity.mPresenter).loadVoteDetail(activity.keyId);
    }
}
