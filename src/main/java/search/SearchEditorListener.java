/*
 * Handles the keyboard action of a SearchFragment's search field. On the search action it posts
 * the typed text to the fragment's view model as the keyword, hides the soft keyboard and sends a
 * "search_start" report carrying the same text. The listener reads the input anew at each of these
 * steps.
 */
package search;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.support.SoftInputUtils;

import com.fentedex.news.activity.ReportBuilderHelper;
import com.fentedex.news.activity.ReportSender;
import com.melnorix.user.ui.search.SearchFragment;

// 搜索输入框键盘搜索监听事件
public final class SearchEditorListener implements TextView.OnEditorActionListener {
    public final SearchFragment fragment;

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        SearchFragment searchFragment = this.fragment;
        int i = SearchFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(searchFragment, "this$0");
        // Stays false for any other action, so only the search action is consumed. For that action
        // the method always returns true, even when the text is empty and nothing is posted.
        boolean handled = false;
        // 3 == EditorInfo.IME_ACTION_SEARCH
        if (actionId == 3) {
            String text = searchFragment.getToolBarBinding().searchInput.getText().toString();
            if (text == null || text.length() == 0) {
                handled = true;
            }
            if (!handled) {
                searchFragment.getViewModel().keyword.postValue(searchFragment.getToolBarBinding().searchInput.getText().toString());
                SoftInputUtils.hideSoftInput(searchFragment.getToolBarBinding().searchInput);
                ReportSender.sendReportWithExtras(ReportBuilderHelper.createReport("search_start", "", "", "", searchFragment.getToolBarBinding().searchInput.getText().toString()), "", "", "", "");
            }
            handled = true;
        }
        return handled;
    }

    public SearchEditorListener(SearchFragment fragment) {
        this.fragment = fragment;
    }
}
