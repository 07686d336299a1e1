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
        // keySet is a live view of selectedIds, so the toast reads its size before the
        // selection label is refreshed.
        Set<String> selectedIds = fragment.selectedIds.keySet();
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
        listAdapter.articles.clear();
        listAdapter.articles.addAll(articles);
        listAdapter.notifyDataSetChanged();
        CustomToast.showCustomToast(fragment.getActivity(),
                FormatUtils.formatResString(fragment.getContext(), R.string.cnt_delete_successfully, selectedIds.size()), 0).show();
        fragment.updateSelection(false, null, -1);
        // When nothing remains, the loading view shows its empty hint.
        if (fragment.articleList.size() == 0) {
            fragment.loadingView.showHint(0, null, true, null);
        }
    }

    /**
     * The result carries nothing this listener needs, so it goes to the no-argument onSuccess.
     */
    @Override
    public void onSuccess(Object o) {
        onSuccess();
    }

    @Override
    public void onFailed() {
        CustomToast.showNormalToast(
                fragment.getActivity(),
                fragment.getString(R.string.wrong),
                0).show();
    }
}
