/*
 * Editor-action listener for the search field. Only the search IME action submits the captured
 * query through the activity, and every action is reported as handled.
 */
package app.search3;

import android.view.KeyEvent;
import android.widget.TextView;

import com.fentedex.news.search.ui.SearchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;
    public final String query;

    public SearchEditorActionListener(SearchActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (actionId == 3) {
            Intrinsics.checkNotNullExpressionValue(textView, "v");
            // Passes the field that fired the action along with the query captured when the
            // listener was created.
            this.activity.submitSearch(textView, this.query);
        }

        // Returning true consumes every editor action, including ones that are not search, so the
        // default IME handling never runs here.
        return true;
    }
}
