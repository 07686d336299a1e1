/*
 * Reacts to changes in join state by adjusting the presenter's member count and refreshing the
 * view.
 */
package app.tribe;

import androidx.annotation.Nullable;

import com.fentedex.news.tribe.TribeJoinManager;
import com.fentedex.news.tribe.presenter.TribeHomePagePresenter;

import app.tribe.view.TribeDetailView;

public class TribeJoinListener implements TribeJoinManager.JoinCallback{
    public final TribeHomePagePresenter presenter;

    public TribeJoinListener(TribeHomePagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onJoinChanged(boolean isJoined) {
        TribeDetailView view = presenter.getView();
        if (view == null || view.isFinishing()) {
            return;
        }
        // Without stored tribe info there is no count to adjust, so the change is dropped.
        if (presenter.getTribeInfo() == null) {
            return;
        }
        // Each callback moves the count by one: with 120 members, joining gives 121 and leaving
        // gives 119.
        if (isJoined) {
            presenter.getTribeInfo().members++;
        } else {
            presenter.getTribeInfo().members--;
        }
        view.updateFollowCount(presenter.getTribeInfo().members, presenter.getTribeInfo().todayNewPosts);
        // The joined flag is read from the stored tribe info, not from the isJoined argument.
        view.setRefreshing(presenter.getTribeInfo().isJoined);
    }

    @Override
    public void onError2(@Nullable Throwable e) {
        TribeDetailView view = presenter.getView();
        if (view == null || view.isFinishing()) {
            return;
        }
        if (presenter.getTribeInfo() == null) {
            return;
        }
        // On error only the joined state is shown again from the stored info, and the count is
        // left unchanged.
        view.setRefreshing(presenter.getTribeInfo().isJoined);
    }
}
