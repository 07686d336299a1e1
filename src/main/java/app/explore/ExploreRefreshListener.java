/*
 * Reacts to events on the Explore screen, with kind choosing the handling. Kind 0 expects an
 * EnabledEvent and makes the fragment's presenter refresh both data and tribes, without a forced
 * reload. Any other kind expects a TribeJoinEvent and refreshes tribes only.
 */
package app.explore;

import com.fentedex.news.explore.ExploreFragment;

import app.event.EnabledEvent;
import app.tribe.TribeJoinEvent;
import io.reactivex.functions.Consumer;

public final class ExploreRefreshListener implements Consumer {
    public final ExploreFragment fragment;
    public final int             kind;

    public ExploreRefreshListener(ExploreFragment exploreFragment, int i) {
        this.kind = i;
        this.fragment = exploreFragment;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ExploreFragment exploreFragment = this.fragment;
                // The casts only check the event type; the event's contents are never read, and an
                // event of the wrong type throws ClassCastException before any refresh.
                EnabledEvent enabledEvent = (EnabledEvent) obj;
                exploreFragment.presenter.loadMyTopics(false);
                exploreFragment.presenter.loadMyTribes(false);
                return;
            default:
                ExploreFragment currentFragment = this.fragment;
                TribeJoinEvent tribeJoinEvent = (TribeJoinEvent) obj;
                currentFragment.presenter.loadMyTribes(false);
                return;
        }
    }
}
