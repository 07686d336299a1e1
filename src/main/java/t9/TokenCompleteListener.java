/*
 * Pull-to-refresh of the friend-request list: reloads the requests through the screen's view
 * model, whose list observer shows the new rows.
 */
package t9;

import androidx.annotation.NonNull;

import com.galviza.message.fragment.FriendReqListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class TokenCompleteListener implements OnRefreshListener {
    public final FriendReqListFragment fragment;

    public TokenCompleteListener(FriendReqListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.getViewModel().refreshFriendsList();
    }
}
