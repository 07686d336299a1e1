/*
 * Header row for the recent-search section. Each bind wires the view-all text to
 * MeMenuClickListener.clearHistoryAction and hides the divider for the first row. The
 * RecentSearchTitle item's fields are not read.
 */
package com.fentedex.news.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentedex.news.search.data.RecentSearchTitle;
import com.fentedex.news.search.data.SearchData;
import com.galviza.britenex.R;

import java.util.List;

import app.search.click.MeMenuClickListener;

import org.jetbrains.annotations.NotNull;

public final class RecentTitleViewHolder extends BaseViewHolder<SearchData> {
    public View divider;
    public TextView viewAllContainer;

    public RecentTitleViewHolder(ViewGroup parent) {
        super(inflateRoot(parent));
    }

    @Override
    public void initViews(View view) {
        TextView titleView = view.findViewById(R.id.tv_title);
        divider = view.findViewById(R.id.divider);
        // viewAllContainer is used in onBind without a null check, so the layout must contain
        // view_all_container or binding throws.
        viewAllContainer = view.findViewById(R.id.view_all_container);
    }

    @NotNull
    private static View inflateRoot(@NotNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root = inflater.inflate(
                R.layout.more_item_recent_search_title
                , parent
                , false);
        return root;
    }

    @Override
    public void onBind(int position, SearchData data, List<? extends Object> payloads) {
        RecentSearchTitle recentSearchTitle = (RecentSearchTitle) data;
        // The same shared listener object is set again on every bind.
        viewAllContainer.setOnClickListener(MeMenuClickListener.clearHistoryAction);
        if (divider != null) {
            // For example, position 0 gives GONE and position 2 gives VISIBLE; a missing divider
            // view is skipped.
            divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
