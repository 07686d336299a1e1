/*
 * Handles the result of deleting the articles selected in a SavedFragment. On success it keeps
 * only the unselected articles, leaves edit mode, refreshes the adapter and toasts the deleted
 * count. On failure it shows the R.string.wrong toast.
 */
package app.article;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.saved.SavedAdapter;
import com.fentedex.news.saved.SavedFragment;
import com.galviza.britenex.R;

import app.favorite.ListenerHelper;
import app.favorite.ResultListener;

import app.util4.FormatUtils;

import app.ui.CustomToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class SavedFragmentListener implements ResultListener {

    public final SavedFragment fragment;

    public SavedFragmentListener(SavedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        SavedFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // Builds a new list without the selected ids. Example: five saved articles with two
        // selected leave three, and the toast reports 2.
        ArrayList<ListArticle> remaining = new ArrayList<>();
        // keySet is a live view of selectedArticles, so the toast reads its size before
        // updateSelectionState runs.
        Set<String> selectedIds = fragment.selectedArticles.keySet();
        for (ListArticle article : fragment.articleList) {
            if (selectedIds.contains(article.id)) {
                continue;
            }
            remaining.add(article);
        }
        fragment.articleList.clear();
        fragment.articleList = null;
        fragment.articleList = remaining;
        SavedAdapter adapter = fragment.adapter;
        adapter.editMode = false;
        adapter.notifyDataSetChanged();
        SavedAdapter listAdapter = fragment.adapter;
        List<ListArticle> articles = fragment.articleList;
        // The adapter keeps its own items list, so the filtered articles are copied into it.
        listAdapter.items.clear();
        listAdapter.items.addAll(articles);
        listAdapter.notifyDataSetChanged();
        CustomToast.showSuccessToast(fragment.getActivity(),
                FormatUtils.formatCount(fragment.getContext(), R.string.cnt_delete_successfully, selectedIds.size()), 0).show();
        fragment.updateSelectionState();
        // When nothing remains, the state view is switched through showState.
        if (fragment.articleList.size() == 0) {
            fragment.stateView.showState(0, null, true, null);
        }
    }

    /**
     * Delegates to ListenerHelper.onSuccess, passing this listener and the result.
     */
    @Override
    public void onSuccess(Object o) {
        ListenerHelper.onSuccess(this, o);
    }

    @Override
    public void onFailed() {
        CustomToast.showNormalToast(
                fragment.getActivity(),
                fragment.getString(R.string.wrong),
                0).show();
    }
}
