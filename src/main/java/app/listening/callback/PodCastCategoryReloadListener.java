/*
 * On a reload tap, switches the category screen's load layout to the loading state and then asks
 * its presenter to refresh, so the loading view shows before refresh runs.
 */
package app.listening.callback;

import android.view.View;

import com.fentedex.news.listening.activity.PodCastCategoryActivity;

import app.more.state.LoadingState;
import app.ui.reload.ReloadableView;

public class PodCastCategoryReloadListener implements ReloadableView.ReloadListener {
    public final PodCastCategoryActivity activity;

    public PodCastCategoryReloadListener(PodCastCategoryActivity podCastCategoryActivity) {
        this.activity = podCastCategoryActivity;
    }

    @Override
    public void onReload(View view) {
        this.activity.loadService.loadLayout.showCallback(LoadingState.class);
        this.activity.presenter.refresh();
    }
}
