/*
 * Serves two streams of FollowTopicsFragment. Type 0 takes a load error, calls finishLoadMore(true) on the
 * SmartRefreshLayout and, only while datas is empty, passes a state class to the state holder:
 * NetworkErrorState for ConnectException or UnknownHostException, TimeoutErrorHolder for
 * SocketTimeoutException, OopsEmptyState otherwise. Any other type takes an EnabledEvent, sets
 * each loaded label's followed flag from FollowLabelCache.followLabels and then redraws all rows.
 */
package app.home.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.fragment.FollowTopicsFragment;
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

public final class FollowTopicsErrorConsumer implements io.reactivex.functions.Consumer {
	public final int type;
	public final FollowTopicsFragment fragment;

    public FollowTopicsErrorConsumer(FollowTopicsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object t) {
        // type selects which subscription of the fragment this consumer serves
        switch (type) {
            case 0: {
                FollowTopicsFragment fragment = this.fragment;
                Throwable throwable = (Throwable) t;
                int defaultPosition = FollowTopicsFragment.defaultPosition;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A fragment without context or activity gets no view work at all; the check comes
                // before the refresh layout lookup.
                if (fragment.getContext() == null || fragment.getActivity() == null) {
                    return;
                }
                ((SmartRefreshLayout) fragment._$_findCachedViewById(R.id.smartRefreshLayout)).finishLoadMore(true);
                // With data already shown the error only ends the refresh and the list stays.
                if (fragment.datas.isEmpty()) {
                    boolean isUnKnownHost = false;
                    // The branches are inverted but equivalent: the flag ends true for
                    // ConnectException or UnknownHostException and false for anything else,
                    // including a null throwable.
                    if (!(throwable instanceof ConnectException)) {
                        if (throwable instanceof UnknownHostException) {
                            isUnKnownHost = true;
                        }
                    } else {
                        isUnKnownHost = true;
                    }
                    if (isUnKnownHost) {
                        loadstate.LoadManager loader = fragment.stateHolder;
                        if (loader != null) {
                            loader.layout.c(NetworkErrorState.class);
                        }
                        // Returning here skips the timeout and generic checks below, so a
                        // connection failure never falls into OopsEmptyState.
                        return;
                    }
                    if (throwable instanceof SocketTimeoutException) {
                        loadstate.LoadManager loader = fragment.stateHolder;
                        if (loader != null) {
                            loader.layout.c(TimeoutErrorHolder.class);
                        }
                    } else {
                        loadstate.LoadManager loader = fragment.stateHolder;
                        if (loader != null) {
                            loader.layout.c(OopsEmptyState.class);
                        }
                    }
                }
            }
            break;
            default: {
                FollowTopicsFragment fragment = this.fragment;
                // The event's fields are unused; receiving it is the trigger.
                EnabledEvent event = (EnabledEvent) t;
                int defaultPosition = FollowTopicsFragment.defaultPosition;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                List<FollowLabelData> followList = FollowLabelCache.followLabels;
                for (FollowLabelData item : fragment.datas) {
                    // Lookup is by equality: a label with an equal entry in followList becomes
                    // followed, one missing from it becomes unfollowed.
                    item.isFollowed = followList.contains(item);
                }
                RecyclerView.Adapter followTopicsRecyclerViewAdapter = fragment.adapter;
                // Without an adapter the flags still change but nothing is redrawn.
                if (followTopicsRecyclerViewAdapter != null) {
                    followTopicsRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
