/*
 * What a screen does when its list is pulled to refresh, or when its picked media have been
 * copied: the conversation and forbidden-user lists reload from the first page; the video post
 * screen shows the picked videos' thumbnails.
 */
package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galviza.func.lantaren.ui.setting.forbidden.RoomForbiddenListFragment;
import com.galviza.message.conversation.ConversationFragment;
import com.news.publication.ui.PostVideoFragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public final class TokenCompleteListener implements SwipeRefreshLayout.OnRefreshListener, Consumer<List<String>> {
    public final Object screen;

    public TokenCompleteListener(Object screen) {
        this.screen = screen;
    }

    @Override
    public void onRefresh() {
        if (screen instanceof ConversationFragment) {
            ((ConversationFragment) screen).getAdapter().refresh();
        } else if (screen instanceof RoomForbiddenListFragment) {
            ((RoomForbiddenListFragment) screen).getAdapter().refresh();
        }
    }

    @Override
    public void accept(List<String> paths) {
        if (screen instanceof PostVideoFragment) {
            ((PostVideoFragment) screen).showVideoThumbnail(new ArrayList<>(paths));
        }
    }
}
