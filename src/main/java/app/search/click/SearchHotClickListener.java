/*
 * Handles clicks on one SearchAutoComplete item, and the type given at construction picks the
 * behaviour. With type 0 it sends a hot-search report, opens SearchResultActivity with the item's
 * name and adds the item to the text history. Any other type sends a clear report and removes the
 * item from history through DeleteTextHistoryTask on the background dispatcher.
 */
package app.search.click;

import android.content.Context;
import android.view.View;

import app.coroutines.CoroutineBuilders;
import app.coroutine.CoroutineDispatchers;
import app.coroutine.ExecutorHolder;
import app.device.CommonUtils;
import app.search.history.DeleteTextHistoryTask;
import app.search.history.HistoryUtils;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.search.adapter.HomeHotViewHolder;
import com.fentedex.news.search.adapter.SearchTextViewHolder;
import com.fentedex.news.search.data.SearchAutoComplete;
import com.fentedex.news.search.ui.SearchResultActivity;

public final class SearchHotClickListener implements View.OnClickListener {
    /**
     * Only 0 is checked; every other value takes the delete-from-history path.
     */
    public final int type;
    public final SearchAutoComplete item;

    public SearchHotClickListener(SearchAutoComplete item, int type) {
        this.type = type;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SearchAutoComplete data = this.item;
                AnalyticsReporter.report(new Report.Builder().itemId(data.getName()).action("10").actionParam("top").refer("hot_search").build());
                Context context = view.getContext();
                SearchResultActivity.Companion.start(context, data.getName());
                // History is written after the result screen is started, so a failed launch can't
                // record the term first.
                HistoryUtils.INSTANCE.addTextHistory(data);
                return;
            default:
                SearchAutoComplete data2 = this.item;
                Report.Builder builder = new Report.Builder();
                String id2 = data2.getId();
                // When the item has no id, its name is URL-encoded and used as the item id
                // instead.
                AnalyticsReporter.report(builder.itemId(CommonUtils.encodeUrlParam(id2 == null ? data2.getName() : id2)).action("button_click").refer("clear_wd").build());
                // The history is read and rewritten off the UI thread; the click returns before it
                // finishes.
                CoroutineBuilders.launch(ExecutorHolder.INSTANCE, CoroutineDispatchers.background, null, new DeleteTextHistoryTask(data2.getName(), null), 2, null);
                return;
        }
    }
}
