/*
 * Merges one page of waiting-update items into the fragment's list and picks the state to show. A
 * reply with bizCode 10000 and data appends the page, keeps its lastId for the next request and
 * notifies the adapter only of the new rows. Any other reply or an error goes to handleLoadError.
 * A non-empty page ends with finishLoadMore(true) on the refresh layout, and an empty page ends with finishLoadMoreWithNoMoreData().
 */
package app.avatar;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.WaitingUpdateBaseData;
import com.fentedex.news.data.WaitingUpdateData;
import com.fentedex.news.user.UserWaitingUpdateFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import app.more.state.RefreshEmptyState;

public final class WaitingUpdateObserver implements mr.v_2 {

    public final UserWaitingUpdateFragment fragment;

    public WaitingUpdateObserver(UserWaitingUpdateFragment userWaitingUpdateFragment) {
        this.fragment = userWaitingUpdateFragment;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th2) {
        // Errors arriving after the fragment is detached are dropped.
        if (this.fragment.isDetached()) {
            return;
        }
        UserWaitingUpdateFragment.handleLoadError(this.fragment, th2, true);
    }

    @Override
    public void onNext(Object o) {
        BaseResponse baseResponse2 = (BaseResponse) o;
        // Replies arriving after detachment are ignored entirely, including their lastId.
        if (this.fragment.isDetached()) {
            return;
        }
        if (baseResponse2.bizCode == 10000) {
            WaitingUpdateBaseData waitingUpdateBaseData = (WaitingUpdateBaseData) baseResponse2.data;
            if (waitingUpdateBaseData != null) {
                List<WaitingUpdateData> list = waitingUpdateBaseData.getList();
                // lastId is taken from the reply even when its page is empty.
                this.fragment.lastId = String.valueOf(waitingUpdateBaseData.getLastId());
                // The size before addAll is where the new rows start; for example, 20 existing
                // rows and a page of 10 notify rows 20 to 29.
                int size = this.fragment.waitingUpdates.size();
                List<WaitingUpdateData> list2 = this.fragment.waitingUpdates;
                list2.addAll(list);
                if (!list.isEmpty()) {
                    RecyclerView.Adapter adapter = this.fragment.adapter;
                    if (adapter != null) {
                        adapter.notifyItemRangeInserted(size, list.size());
                    }
                }
                // An empty list after merging means there are no items at all, so the empty state
                // is shown and the refresh layout is left untouched.
                if (this.fragment.waitingUpdates.isEmpty()) {
                    UserWaitingUpdateFragment.showState(this.fragment, RefreshEmptyState.class);
                    return;
                }
                // Reached only when the overall list has items; whether this page added any
                // chooses between finishLoadMore(true) and finishLoadMoreWithNoMoreData().
                if (!list.isEmpty()) {
                    UserWaitingUpdateFragment.showState(this.fragment, i6.ContentState.class);
                    SmartRefreshLayout smartRefreshLayout = this.fragment.refreshLayout;
                    if (smartRefreshLayout == null) {
                        return;
                    }
                    smartRefreshLayout.finishLoadMore(true);
                    return;
                }
                SmartRefreshLayout smartRefreshLayout2 = this.fragment.refreshLayout;
                if (smartRefreshLayout2 == null) {
                    return;
                }
                smartRefreshLayout2.finishLoadMoreWithNoMoreData();
                return;
            }
        }
        // Reached for any bizCode other than 10000 or for missing data, with no throwable to pass
        // on.
        UserWaitingUpdateFragment.handleLoadError(this.fragment, null, true);
    }

    @Override
    public void onSubscribe(or.c_2 disposable) {
    }
}
