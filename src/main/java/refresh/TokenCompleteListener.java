/*
 * The pull-to-refresh listener of the paged list screens: a pull loads the screen's list again
 * from its first page (the paging adapter's refresh; the game center reloads its games, the
 * friend and link lists refresh through their reload).
 */
package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galviza.func.lantaren.ui.popwidget.valrilor.list.HistoryFragment;
import com.galviza.func.lantaren.ui.setting.theme.RoomThemeSelectFragment;
import com.galviza.game.fragment.GameCenterSubFragment;
import com.galviza.game.fragment.GameCenterViewModel;
import com.galviza.wallet.fragment.RecordListFragment;
import com.melnorix.user.ui.searchFriend.UserFriendFragment;
import com.melnorix.user.ui.setting.UserLinkFragment;

public final class TokenCompleteListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object screen;

    public TokenCompleteListener(Object screen) {
        this.screen = screen;
    }

    @Override
    public void onRefresh() {
        if (screen instanceof GameCenterSubFragment) {
            GameCenterViewModel.fetchGames$default(((GameCenterSubFragment) screen).getGameCenterViewModel(), false, 1);
        } else if (screen instanceof RecordListFragment) {
            ((RecordListFragment) screen).getAdapter().refresh();
        } else if (screen instanceof RoomThemeSelectFragment) {
            ((RoomThemeSelectFragment) screen).getAdapter().refresh();
        } else if (screen instanceof HistoryFragment) {
            ((HistoryFragment) screen).getAdapter().refresh();
        } else if (screen instanceof UserFriendFragment) {
            ((UserFriendFragment) screen).getListAdapter().refresh();
        } else if (screen instanceof UserLinkFragment) {
            UserLinkFragment fragment = (UserLinkFragment) screen;
            fragment.onReload(fragment.requireView());
        }
    }
}
