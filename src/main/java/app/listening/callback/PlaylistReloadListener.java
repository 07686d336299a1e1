/*
 * On a reload tap, puts the playlist dialog's load layout into the loading state and then calls
 * scrollToPlayingAudio on the fragment, so the loading screen is in place before that call runs.
 */
package app.listening.callback;

import android.view.View;

import com.fentedex.news.listening.activity.PlaylistListDialogFragment;

import app.more.state.LoadingState;
import app.ui.reload.ReloadableView;

public final class PlaylistReloadListener implements ReloadableView.ReloadListener {
    public final PlaylistListDialogFragment fragment;

    @Override
    public final void onReload(View view) {
        this.fragment.getLoadService().loadLayout.showCallback(LoadingState.class);
        this.fragment.scrollToPlayingAudio();
    }

    public PlaylistReloadListener(PlaylistListDialogFragment playlistListDialogFragment) {
        this.fragment = playlistListDialogFragment;
    }
}
