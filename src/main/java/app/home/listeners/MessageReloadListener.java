/*
 * Reload action for MessageFragment. It passes LoadingState.class to the fragment's status layout
 * when one exists, reloads through loadData, and also loads recommended follows when no account is
 * signed in.
 */
package app.home.listeners;

import android.view.View;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.news.fragment.MessageFragment;

import app.more.state.LoadingState;

public final class MessageReloadListener implements app.ui.reload.ReloadableView.ReloadListener {
    public MessageReloadListener(MessageFragment messageFragment) {
        this.fragment = messageFragment;
    }

    public final MessageFragment fragment;

    @Override
    public final void onReload(View view) {
        // When statusLayout is null, the reload still goes ahead with no state change.
        if (fragment.statusLayout != null) {
            fragment.statusLayout.layout.c(LoadingState.class);
        }

        fragment.loadData();
        if (AccountHelper.getInstance().getAccount() == null) {
            fragment.loadRecommendFollows();
        }
    }

}
