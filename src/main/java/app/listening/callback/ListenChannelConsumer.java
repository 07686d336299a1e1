/*
 * Routes an emitted value to the listening channel activity's presenter, with the branch fixed at
 * construction by kind. Kind 0 treats the value as a StringPair and forwards its key and value as
 * a player change. Any other kind treats it as a MatchPostPayload and updates a post's comment
 * count at its position.
 */
package app.listening.callback;

import app.listening2.StringPair;
import app.payload.MatchPostPayload;
import app.callback3.ArticleListView;
import com.fentedex.news.listening.activity.ListenChannelActivity;

public final class ListenChannelConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final ListenChannelActivity activity;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ListenChannelActivity listenChannelActivity = this.activity;
                StringPair it2 = (StringPair) obj;
                ArticleListView articleListView = listenChannelActivity.presenter;
                // Skipped when the presenter is not yet set or the pair is null; the other branch
                // has no such guard.
                if (!(articleListView == null || it2 == null)) {
                    articleListView.notifyPlayerChanged(it2.key, it2.value);
                }
                break;
            default:
                ListenChannelActivity listenChannelActivity2 = this.activity;
                MatchPostPayload it3 = (MatchPostPayload) obj;
                listenChannelActivity2.presenter.updateCommentNum(it3.postId, it3.position);
                break;
        }
    }

    public ListenChannelConsumer(ListenChannelActivity listenChannelActivity, int i) {
        this.kind = i;
        this.activity = listenChannelActivity;
    }
}
