/*
 * Serves two streams of RankingTopicsFragment. Type 0 takes a load error: it calls finishLoadMore(true) on the
 * SmartRefreshLayout and, only while no labels are loaded, passes a state class to the state
 * holder chosen by exception type, NetworkErrorState for ConnectException or UnknownHostException,
 * TimeoutErrorHolder for SocketTimeoutException and OopsEmptyState for anything else. Any other
 * type takes an EnabledEvent, resyncs each label's followed flag with FollowLabelCache.followLabels
 * and redraws the list.
 */
package app.home.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.fragment.RankingTopicsFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import app.event.EnabledEvent;
import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;
import app.more.state.TimeoutErrorHolder;
import app.config3.FollowLabelCache;
import kotlin.jvm.internal.Intrinsics;

public final class RankingTopicsErrorConsumer implements io.reactivex.functions.Consumer {
    public final int type;
    public final RankingTopicsFragment fragment;

    public RankingTopicsErrorConsumer(RankingTopicsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object t) {
        // type selects which subscription of the fragment this consumer serves
        switch (type) {
            case 0: {
                RankingTopicsFragment fragment = this.fragment;
                Throwable throwable = (Throwable) t;
                int defaultIndex = RankingTopicsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Returns before any view lookup once the fragment has lost its context or
                // activity, so a late error changes nothing.
                if (fragment.getContext() == null || fragment.getActivity() == null) {
                    return;
                }
                ((SmartRefreshLayout) fragment._$_findCachedViewById(R.id.smartRefreshLayout)).finishLoadMore(true);
                // Labels already on screen stay visible; the error then only ends the refresh,
                // with no error state.
                if (fragment.followLabels.isEmpty()) {
                    // Despite its name the flag is also set for ConnectException, so both
                    // connection failures lead to NetworkErrorState.
                    boolean isUnKnownHost = false;
                    if (throwable instanceof ConnectException) {
                        isUnKnownHost = true;
                    } else {
                        if (throwable instanceof UnknownHostException) {
                            isUnKnownHost = true;
                        }
                    }
                    if (isUnKnownHost) {
                        loadstate.LoadManager<?> loader = fragment.stateHolder;
                        if (loader != null) {
                            loader.layout.c(NetworkErrorState.class);
                        }
                    } else if (throwable instanceof SocketTimeoutException) {
                        loadstate.LoadManager<?> loader = fragment.stateHolder;
                        if (loader != null) {
                            loader.layout.c(TimeoutErrorHolder.class);
                        }
                    } else {
                        loadstate.LoadManager<?> loader = fragment.stateHolder;
                        if (loader != null) {
                            loader.layout.c(OopsEmptyState.class);
                        }
                    }
                }
            }
            break;
            default: {
                RankingTopicsFragment fragment = this.fragment;
                // The event's own fields are not read; its arrival alone triggers the resync.
                EnabledEvent event = (EnabledEvent) t;
                int defaultIndex = RankingTopicsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                List<FollowLabelData> followList = FollowLabelCache.followLabels;
                for (FollowLabelData item : fragment.followLabels) {
                    // contains uses FollowLabelData equality, so a label is marked followed when
                    // an equal entry is in the cached list and unfollowed otherwise.
                    item.isFollowed = followList.contains(item);
                }
                RecyclerView.Adapter adapter = fragment.adapter;
                // Flags are updated even without an adapter; only the redraw is skipped.
                if (adapter == null) {
                    return;
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
