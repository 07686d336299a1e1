/*
 * Row that hosts a nested FollowListRecyclerView of recent people. A full bind attaches the
 * holder's RecentPeopleAdapter and submits the item's people. A payload bind, which SearchAdapter
 * sends as "history_change", only submits the new list so the nested list diffs in place.
 */
package com.fentedex.news.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentedex.news.search.data.RecentSearchPeople;
import com.fentedex.news.search.data.SearchData;
import com.fentedex.news.widget.FollowListRecyclerView;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class RecentPeopleViewHolder extends BaseViewHolder<SearchData> {
    public FollowListRecyclerView peopleList;

    /**
     * Created once per holder, so the nested list keeps its current items across rebinds of this
     * row.
     */
    public RecentPeopleAdapter adapter = new RecentPeopleAdapter();

    public RecentPeopleViewHolder(ViewGroup parent) {
        super(inflateRoot(parent));
    }

    @Override
    public void initViews(View view) {
        peopleList = view.findViewById(R.id.ry_people);
    }

    @NotNull
    private static View inflateRoot(@NotNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root = inflater.inflate(
                R.layout.more_item_recent_search_people
                , parent
                , false);
        return root;
    }

    @Override
    public void onBind(int position, SearchData data, List<? extends Object> payloads) {
        RecentSearchPeople recentSearchPeople = (RecentSearchPeople) data;
        if (payloads != null && !payloads.isEmpty()) {
            // A fresh ArrayList is passed each time because ListAdapter ignores a submitList call
            // with the same list instance it already holds.
            adapter.submitList(new ArrayList(recentSearchPeople.peoples));
        } else {
            peopleList.setAdapter(adapter);
            adapter.submitList(new ArrayList(recentSearchPeople.peoples));
        }
    }
}
