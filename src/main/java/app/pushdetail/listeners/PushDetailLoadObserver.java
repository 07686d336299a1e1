/*
 * Hands each new list of detail rows from the view model to the screen's adapter, which diffs it
 * against the rows on screen. The view model sets the article before it builds the rows, and the
 * article observer (registered first) makes the adapter, so the adapter exists by then.
 */
package app.pushdetail.listeners;

import androidx.lifecycle.Observer;

import com.fentedex.news.newsdetail.push.PushNewsDetailActivity;
import com.fentedex.news.newsdetail.push.PushNewsDetailAdapter;
import com.fentedex.news.newsdetail.push.PushNewsDetailsViewModel;

import java.util.ArrayList;
import java.util.List;

import app.newsdetail.ValueHolder;

public final class PushDetailLoadObserver implements Observer<List<ValueHolder<?>>> {
    public final PushNewsDetailActivity activity;
    public final PushNewsDetailsViewModel viewModel;

    public PushDetailLoadObserver(PushNewsDetailActivity activity, PushNewsDetailsViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(List<ValueHolder<?>> items) {
        PushNewsDetailAdapter adapter = activity.getPushNewsAdapter();
        if (adapter == null) {
            return;
        }
        // A copy, so later changes of the view model's list reach the adapter as a new list.
        adapter.submitList(items == null ? null : new ArrayList<>(items));
    }
}
