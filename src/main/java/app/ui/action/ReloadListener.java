/*
 * Handles a reload request from the template list's status layout: it switches the state view to
 * LoadingState and asks the presenter to load the templates again.
 */
package app.ui.action;

import android.view.View;

import com.news.publication.ui.template.TemplateListFragment;

import status.StatusCallback;

import statusstate.LoadingState;

import statelayout.FloatViewBinder;

public final class ReloadListener implements StatusCallback.ReloadHandler {
    public final TemplateListFragment fragment;

    @Override
    public final void onReload(View view) {
        FloatViewBinder stateView = this.fragment.stateView;
        // If no state view is bound, the reload is ignored entirely, including the load request.
        if (stateView != null) {
            stateView.floatLayout.showState(LoadingState.class);
            this.fragment.getPresenter().loadTemplates();
        }
    }

    public ReloadListener(TemplateListFragment fragment) {
        this.fragment = fragment;
    }
}
