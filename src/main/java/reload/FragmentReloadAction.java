/*
 * Reload of the league players page from its error or empty state: the page shows its loading
 * state and asks for the players again.
 */
package reload;

import android.view.View;

import com.fentedex.news.football.fragment.LeaguePlayerFragment;

import app.more.state.LoadingState;
import app.ui.reload.ReloadableView;

public final class FragmentReloadAction implements ReloadableView.ReloadListener {
    public final transient LeaguePlayerFragment fragment;

    public FragmentReloadAction(LeaguePlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload(View v) {
        if (fragment.stateLayout != null) {
            fragment.stateLayout.loadLayout.showState(LoadingState.class);
        }
        fragment.loadData();
    }
}
