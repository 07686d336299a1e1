/*
 * Reload handler for the podcast detail screen: it switches the activity's load service to the
 * loading state, then passes the activity's current intent back through handleIntent so that the
 * same request is processed again.
 */
package app.listening.callback;

import android.content.Intent;
import android.view.View;

import com.fentedex.news.listening.activity.PodcastDetailActivity;

import app.more.state.LoadingState;
import kotlin.jvm.internal.Intrinsics;

public final class PodcastReloadListener implements app.ui.reload.ReloadableView.ReloadListener {
    public final PodcastDetailActivity activity;

    public PodcastReloadListener(PodcastDetailActivity podcastDetailActivity) {
        this.activity = podcastDetailActivity;
    }

    @Override // ReloadableView.ReloadListener
    public final void onReload(View view) {
        // The loading state is set before handleIntent runs, so the screen shows progress while
        // the intent is reprocessed.
        this.activity.getLoadService().layout.showState(LoadingState.class);
        PodcastDetailActivity podcastDetailActivity = this.activity;
        Intent intent = podcastDetailActivity.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        podcastDetailActivity.handleIntent(intent);
    }
}
