/*
 * Serves two streams of FollowTopicsFragment. Type 0 takes a page of topic labels, appends it to
 * datas and chooses between the refresh-empty state, an end-of-list call on the
 * SmartRefreshLayout, or a redraw. Any other type takes a FollowLabelEvent and copies its followed
 * flag onto every adapter item with the same id, sending a partial "follow" change for each.
 */
package app.home.listeners;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.fragment.FollowTopicsFragment;
import com.fentedex.news.fragment.MyFollowTopicsRecyclerViewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import java.util.Iterator;
import java.util.List;

import app.event.FollowLabelEvent;
import app.more.state.RefreshEmptyState;
import kotlin.jvm.internal.Intrinsics;

public final class FollowTopicsListConsumer implements io.reactivex.functions.Consumer {
    public final int type;
    public final FollowTopicsFragment fragment;

    public FollowTopicsListConsumer(FollowTopicsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object t) {
        // type selects which subscription of the fragment this consumer serves
        switch (type) {
            case 0: {
                FollowTopicsFragment fragment = this.fragment;
                List list = (List) t;
                int defaultPosition = FollowTopicsFragment.defaultPosition;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.getContext() == null || fragment.getActivity() == null) {
                    return;
                }
                // Appends rather than replaces: 15 loaded labels plus a page of 5 leaves 20.
                fragment.datas.addAll(list);
                // An empty total after appending means both earlier data and this page are empty;
                // the empty state is passed and the method returns before the state holder's c().
                if (fragment.datas.isEmpty()) {
                    loadstate.LoadManager loader = fragment.stateHolder;
                    if (loader != null) {
                        loader.layout.c(RefreshEmptyState.class);
                    }
                    return;
                }
                // list is this page alone, so an empty page on top of loaded data calls finishLoadMoreWithNoMoreData(), while
                // a non-empty one calls finishLoadMore(true) and redraws.
                if (list.isEmpty()) {
                    ((SmartRefreshLayout) fragment._$_findCachedViewById(R.id.smartRefreshLayout)).finishLoadMoreWithNoMoreData();
                } else {
                    ((SmartRefreshLayout) fragment._$_findCachedViewById(R.id.smartRefreshLayout)).finishLoadMore(true);
                    MyFollowTopicsRecyclerViewAdapter followTopicsRecyclerViewAdapter = fragment.adapter;
                    if (followTopicsRecyclerViewAdapter != null) {
                        followTopicsRecyclerViewAdapter.notifyDataSetChanged();
                    }
                }
                // Runs for every non-empty total, after either branch above.
                loadstate.LoadManager loader = fragment.stateHolder;
                if (loader != null) {
                    loader.showContent();
                }
            }
            break;
            default: {
                FollowTopicsFragment fragment = this.fragment;
                FollowLabelEvent event = (FollowLabelEvent) t;
                int defaultPosition = FollowTopicsFragment.defaultPosition;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only the context is checked here, unlike type 0, which also needs the activity.
                if (fragment.getContext() == null) {
                    return;
                }
                MyFollowTopicsRecyclerViewAdapter followTopicsRecyclerViewAdapter = fragment.adapter;
                if (followTopicsRecyclerViewAdapter == null) {
                    return;
                }
                FollowLabelData followLabelData = event.followLabelData;
                Intrinsics.checkNotNullExpressionValue(followLabelData, "event.followLabelData");
                Iterator<FollowLabelData> iterator = followTopicsRecyclerViewAdapter.items.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = index + 1;
                    // index can go negative only after passing Integer.MAX_VALUE; the branch then
                    // ends in throw null, raising NullPointerException.
                    if (index < 0) {
                        n0.a_2.A();
                        throw null;
                    }
                    FollowLabelData item = (FollowLabelData) next;
                    // Matches by id, not equality, and updates every match; two rows with the same
                    // id both receive the new flag and a change notice.
                    if (Intrinsics.areEqual(item.id, followLabelData.id)) {
                        item.setFollowed(followLabelData.isFollowed());
                        followTopicsRecyclerViewAdapter.notifyItemChanged(index, "follow");
                    }
                    index = nextIndex;
                }
            }
        }
    }
}
