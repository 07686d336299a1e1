/*
 * Handles the outcome of a FixtureFragment load as an RxJava BiConsumer. On error it shows
 * OopsEmptyState only when no matches are listed yet. On success it moves the loading marker to
 * the end and prepends the new matches to the fragment's list and adapter. refreshLayout.finishRefresh() runs
 * in both cases.
 */
package com.fentedex.news.football.fragment;

import app.device.CommonUtils;
import app.more.state.OopsEmptyState;

import io.reactivex.functions.BiConsumer;

import java.util.List;

public class FixtureResultConsumer implements BiConsumer {

    public final FixtureFragment fragment;

    public FixtureResultConsumer(FixtureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object resultObject, Object errorObject) throws Exception {
        // Exactly one argument is set: the result on success or the throwable on failure.
        List result = (List) resultObject;
        Throwable throwable = (Throwable) errorObject;
        if (!CommonUtils.isFragmentActive(fragment)) {
            return;
        }
        if (throwable != null) {
            if (fragment.matchList.isEmpty()) {
                fragment.statusManager.layout.c(OopsEmptyState.class);
            }
            fragment.refreshLayout.finishRefresh();
        } else {
            // With more than six matches and no empty marker, the loading marker is moved to the
            // end. Removing it before adding it keeps it from appearing twice. Example: seven
            // matches with the marker at index 3 end with the marker last.
            if (fragment.matchList.size() > 6 && !fragment.matchList.contains(fragment.emptyBean)) {
                fragment.matchList.remove(fragment.loadingBean);
                fragment.matchList.add(fragment.loadingBean);
            }
            fragment.refreshLayout.finishRefresh();

            fragment.matchList.addAll(0, result);

            // Matches the insert at index 0, so the adapter animates exactly the prepended rows.
            fragment.fixtureAdapter.notifyItemRangeInserted(0, result.size());
        }
    }
}
