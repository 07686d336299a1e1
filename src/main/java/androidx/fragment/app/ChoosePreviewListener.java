/*
 * Waits for the nickname the user chooses before a comment is sent: each nickname event goes to
 * the comment dialog, which sends once the nickname is set.
 */
package androidx.fragment.app;

import android.accounts.Account;

import app.event.TextEvent;
import io.reactivex.functions.Consumer;

public final class ChoosePreviewListener implements Consumer<TextEvent> {
    public final CommentInputDialogFragment fragment;
    public final Account account;

    public ChoosePreviewListener(CommentInputDialogFragment fragment, Account account) {
        this.fragment = fragment;
        this.account = account;
    }

    @Override
    public void accept(TextEvent event) {
        CommentInputDialogFragment.handleNicknameResult(fragment, account, event);
    }
}
