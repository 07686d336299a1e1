/*
 * Shows one SearchResultTextFor entry as a text row inflated from more_item_search_result_for:
 * initViews finds the name view, and onBind sets its text and installs a click handler for that
 * item.
 */
package com.fentedex.news.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.click.ClickHandler;

import com.fentedex.news.search.data.SearchData;
import com.fentedex.news.search.data.SearchResultTextFor;
import com.galviza.britenex.R;

import java.util.List;

public final class SearchResultForViewHolder extends BaseViewHolder {

    @Nullable
    public TextView nameView;

    public SearchResultForViewHolder(ViewGroup parent) {
        super(createItemView(parent));
    }

    private static View createItemView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
            .inflate(R.layout.more_item_search_result_for, parent, false);
    }

    @Override
    public void onBind(int index, SearchData searchData, List payloads) {
        SearchResultTextFor data = (SearchResultTextFor) searchData;
        nameView.setText(data.getName());
        // A new ClickHandler is built on every bind, so a reused row acts on the item it shows now
        // and not on an earlier one.
        this.itemView.setOnClickListener(new ClickHandler(data));
    }

    @Override
    public void initViews(View itemView) {
        nameView = itemView.findViewById(R.id.name);
    }
}
