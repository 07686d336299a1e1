/*
 * Follows logins and logouts on the inbox tab: once the tab has been shown, an EnabledEvent swaps
 * in the full inbox for a logged-in user or the plain message list for a logged-out one.
 */
package app.handler;

import com.fentedex.news.fragment.InboxMainFragment;

import app.event.EnabledEvent;

public final class InboxEventHandler implements io.reactivex.functions.Consumer {
    public final InboxMainFragment fragment;

    public InboxEventHandler(InboxMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object obj) {
        EnabledEvent event = (EnabledEvent) obj;
        if (fragment.hasLoaded) {
            fragment.switchFragment(event.enabled);
        }
    }
}
