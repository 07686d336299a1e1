/*
 * Handles a reload request from the template list's status layout: it switches the state view to
 * its loading placeholder and asks the presenter to load the templates again.
 */
package app.ui.action;

import android.view.View;

import com.news.publication.ui.template.TemplateListFragment;

import app.placeholder.LoadingPlaceholder;
import app.ui.placeholder.PlaceholderView;

import statelayout.FloatViewBinder;

public final class ReloadListener implements PlaceholderView.OnReloadListener {
    public final TemplateListFragment fragment;

    @Override
    public final void onReload(View view) {
        FloatViewBinder stateView = this.fragment.getViewBinder();
        // If no state view is bound, the reload is ignored entirely, including the load request.
        if (stateView != null) {
            stateView.floatLayout.showState(LoadingPlaceholder.class);
            this.fragment.getPresenter().refresh();
        }
    }

    public ReloadListener(TemplateListFragment fragment) {
        this.fragment = fragment;
    }
}
