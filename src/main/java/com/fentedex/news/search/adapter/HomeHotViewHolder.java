/*
 * Hot-search row that shows two entries from one SearchAutoComplete item, name and name2, each in
 * its own TextView. Every bind sends one analytics report per entry and attaches click listeners:
 * SearchHotClickListener on the first entry and SearchItemClickListener on the second, both built
 * with the item and 0.
 */
package com.fentedex.news.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.search.data.SearchAutoComplete;
import com.fentedex.news.search.data.SearchData;
import com.galviza.britenex.R;

import java.util.List;

import app.search.click.SearchHotClickListener;
import app.search.click.SearchItemClickListener;

import org.jetbrains.annotations.NotNull;

public final class HomeHotViewHolder extends BaseViewHolder<SearchData> {
    public TextView nameView;
    public TextView name2View;

    public HomeHotViewHolder(@NotNull ViewGroup parent) {
        super(inflateRoot(parent));
    }

    /**
     * tv1 or tv2 may be absent from the layout, so onBind checks each for null before using it.
     */
    @Override
    public void initViews(View view) {
        nameView = view.findViewById(R.id.tv1);
        name2View = view.findViewById(R.id.tv2);
    }

    @NotNull
    private static View inflateRoot(@NotNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root = inflater.inflate(
                R.layout.more_item_search_hot_home
                , parent
                , false);
        return root;
    }

    @Override
    public void onBind(int position, SearchData data, List<? extends Object> payloads) {
        SearchAutoComplete searchAutoComplete = (SearchAutoComplete) data;
        if (nameView != null) {
            nameView.setText(searchAutoComplete.getName());
        }

        // This report is sent on every bind, not once per item, so a row rebound by scrolling
        // reports again; it is sent even when nameView is null.
        AnalyticsReporter.report(new Report.Builder().itemId(searchAutoComplete.getName()).action("01").refer("hot_search").actionParam("top").build());
        if (nameView != null) {
            nameView.setOnClickListener(new SearchHotClickListener(searchAutoComplete, 0));
        }

        if (name2View != null) {
            name2View.setText(searchAutoComplete.getName2());
        }
        // The second report uses name2 as the item id, with the same action and refer values as
        // the first.
        AnalyticsReporter.report(new Report.Builder().itemId(searchAutoComplete.getName2()).action("01").refer("hot_search").actionParam("top").build());
        if (name2View != null) {
            name2View.setOnClickListener(new SearchItemClickListener(searchAutoComplete, 0));
        }
    }

}
