/*
 * Retry handler for a video list fragment. It first switches the fragment's load helper, when one
 * exists, to LoadingState and then calls loadData, so the loading view is up before the reload
 * starts.
 */
package app.ui.anim;

import android.view.View;

import com.fentedex.news.video.ui.BaseVideoListFragment;

import app.more.state.LoadingState;

public final class VideoListReloadListener implements app.ui.reload.ReloadableView.ReloadListener {
    public final BaseVideoListFragment fragment;

    public VideoListReloadListener(BaseVideoListFragment videoListFragment) {
        this.fragment = videoListFragment;
    }

    @Override
    public final void onReload(View view) {
        loadstate.LoadManager loadManager = this.fragment.loadHelper;
        if (loadManager != null) {
            loadManager.layout.c(LoadingState.class);
        }
        this.fragment.loadData();
    }
}
