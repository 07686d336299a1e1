/*
 * Fallback row for any view type that SearchAdapter does not map: it inflates more_empty_item and
 * binds nothing into it.
 */
package com.fentedex.news.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentedex.news.search.data.SearchAutoComplete;
import com.fentedex.news.search.data.SearchData;
import com.galviza.britenex.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class EmptyHolder extends BaseViewHolder<SearchData> {

    public EmptyHolder(ViewGroup parent) {
        super(inflateRoot(parent));
    }

    @Override
    public void initViews(View view) {
    }

    /**
     * Inflated with attachToRoot false, so RecyclerView adds the row itself while the parent's
     * layout params still apply.
     */
    private static View inflateRoot(@NotNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root = inflater.inflate(R.layout.more_empty_item, parent, false);
        return root;
    }


    @Override
    public void onBind(int position, SearchData data, List<? extends Object> payloads) {
        SearchAutoComplete searchAutoComplete = (SearchAutoComplete) data;
    }
}
