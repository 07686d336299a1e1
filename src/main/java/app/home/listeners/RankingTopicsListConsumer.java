/*
 * Serves two streams of RankingTopicsFragment. Type 0 takes a page of labels, appends it to
 * followLabels and picks the view state from the page and the new total; any other type takes a
 * FollowLabelEvent and copies its followed flag onto adapter items with the same id, notifying
 * each changed row.
 */
package app.home.listeners;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.fragment.RankingTopicsAdapter;
import com.fentedex.news.fragment.RankingTopicsFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import java.util.Iterator;
import java.util.List;

import app.event.FollowLabelEvent;
import app.more.state.RefreshEmptyState;
import kotlin.jvm.internal.Intrinsics;

public final class RankingTopicsListConsumer implements io.reactivex.functions.Consumer {
	public final int type;
	public final RankingTopicsFragment fragment;

	public RankingTopicsListConsumer(RankingTopicsFragment fragment, int type) {
		this.type = type;
		this.fragment = fragment;
	}

	@Override
	public final void accept(Object t) {
		// type selects which subscription of the fragment this consumer serves
		switch (type) {
			case 0: {
				RankingTopicsFragment fragment = this.fragment;
				List list = (List) t;
				int defaultIndex = RankingTopicsFragment.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				if (fragment.getContext() == null || fragment.getActivity() == null) {
					return;
				}
				// Pages accumulate: 20 loaded labels plus a page of 10 leaves 30.
				fragment.followLabels.addAll(list);
				if (fragment.followLabels.isEmpty()) {
					loadstate.LoadManager<?> loader = fragment.stateHolder;
					if (loader != null) {
						loader.layout.c(RefreshEmptyState.class);
					}
					// Returns before the final state-holder call, so the empty state passed above
					// stays in place.
					return;
				}
				// list is only this page; an empty page with a non-empty total means earlier pages
				// exist, so finishLoadMoreWithNoMoreData() is called instead of finishLoadMore(true) and the redraw.
				if (list.isEmpty()) {
					((SmartRefreshLayout) fragment._$_findCachedViewById(R.id.smartRefreshLayout)).finishLoadMoreWithNoMoreData();
				} else {
					((SmartRefreshLayout) fragment._$_findCachedViewById(R.id.smartRefreshLayout)).finishLoadMore(true);
					RankingTopicsAdapter rankingTopicsAdapter = fragment.adapter;
					if (rankingTopicsAdapter != null) {
						rankingTopicsAdapter.notifyDataSetChanged();
					}
				}
				loadstate.LoadManager<?> loader = fragment.stateHolder;
				if (loader != null) {
					loader.showContent();
				}
			}
			break;
			default: {
				RankingTopicsFragment fragment = this.fragment;
				FollowLabelEvent event = (FollowLabelEvent) t;
				int defaultIndex = RankingTopicsFragment.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				// Only the context is checked here, not the activity as in type 0.
				if (fragment.getContext() == null) {
					return;
				}
				RankingTopicsAdapter rankingTopicsAdapter = fragment.adapter;
				if (rankingTopicsAdapter == null) {
					return;
				}
				FollowLabelData followLabelData = event.followLabelData;
				Intrinsics.checkNotNullExpressionValue(followLabelData, "event.followLabelData");
				Iterator<FollowLabelData> iterator = rankingTopicsAdapter.items.iterator();
				int index = 0;
				while (iterator.hasNext()) {
					Object next = iterator.next();
					int nextIndex = index + 1;
					// index turns negative only after passing Integer.MAX_VALUE; that branch ends
					// in throw null, which raises NullPointerException.
					if (index < 0) {
						n0.a_2.A();
						throw null;
					}
					FollowLabelData item = (FollowLabelData) next;
					if (Intrinsics.areEqual(item.id, followLabelData.id)) {
						item.setFollowed(followLabelData.isFollowed());
						// The "follow" payload reaches the adapter's bind call for a partial row
						// update; the loop keeps going, so every item with a matching id is
						// updated.
						rankingTopicsAdapter.notifyItemChanged(index, "follow");
					}
					index = nextIndex;
				}
			}
		}
	}
}
