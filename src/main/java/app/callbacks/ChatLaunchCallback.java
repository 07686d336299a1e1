/*
 * Opens a chat with a microblog's publisher when the account state changes. It uses the holder's
 * activity and channel id and ignores both callback arguments.
 */
package app.callbacks;

import android.accounts.Account;
import android.text.TextUtils;

import com.fentedex.news.adapter.holder.MicroBlogFeedBaseViewHolder;
import com.fentedex.news.chat.ChatActivity;
import com.fentedex.news.chat.data.UserInfo;
import com.fentedex.news.data.ListArticle;

import account2.AccountStateListener;

public final class ChatLaunchCallback implements AccountStateListener {
    public final ListArticle article;
    public final MicroBlogFeedBaseViewHolder holder;

    public ChatLaunchCallback(MicroBlogFeedBaseViewHolder holder, ListArticle article) {
        this.holder = holder;
        this.article = article;
    }

    @Override
    public final void onAccountStateChanged(Account account, boolean z) {
        MicroBlogFeedBaseViewHolder holder = this.holder;
        ListArticle microblog = this.article;
        // Opens a chat with the publisher unless it is the current user.
        if (microblog.publisher != null && !TextUtils.isEmpty(microblog.publisher.authorId) && !holder.isCurrentUser(microblog.publisher.authorId)) {
            // The chat partner is built from the publisher's id, name and logo.
            ChatActivity.start(holder.activity, new UserInfo(microblog.publisher.authorId, microblog.publisher.name, microblog.publisher.authorLogo), holder.channelId);
        }
    }
}
