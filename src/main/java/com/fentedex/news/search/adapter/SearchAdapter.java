/*
 * Adapter for the search screen's mixed list of SearchData rows. Each item reports its own view
 * type, onCreateViewHolder maps that number to a BaseViewHolder subclass, and binding goes through
 * bindData with any payloads. DiffUtil treats every recent-people entry as one stable row and
 * gives it the "history_change" payload, so only its nested list refreshes.
 */
package com.fentedex.news.search.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.search.data.RecentSearchPeople;
import com.fentedex.news.search.data.SearchData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SearchAdapter extends ListAdapter<SearchData, BaseViewHolder> {

    public SearchAdapter() {
        super(new DiffUtil.ItemCallback<SearchData>() {
            public boolean areItemsTheSame(SearchData oldItem, SearchData newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Any two RecentSearchPeople items count as the same row whatever their contents.
                // A changed people list therefore becomes a change at that position, not a remove
                // plus an insert.
                if ((oldItem instanceof RecentSearchPeople) && (newItem instanceof RecentSearchPeople)) {
                    return true;
                }
                // All other items are matched by equals, so an edited item is seen as a different
                // row.
                return Intrinsics.areEqual(oldItem, newItem);
            }

            public boolean areContentsTheSame(SearchData oldItem, SearchData newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            // The recent-people row is updated in place instead of being rebound.
            public Object getChangePayload(SearchData oldItem, SearchData newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                if ((oldItem instanceof RecentSearchPeople) && (newItem instanceof RecentSearchPeople)) {
                    return "history_change";
                }
                // The default returns null, which makes RecyclerView rebind the row fully with no
                // payload.
                return super.getChangePayload(oldItem, newItem);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        SearchData item = getItem(position);
        Intrinsics.checkNotNull(item);
        item.getViewType();
        SearchData item2 = getItem(position);
        Intrinsics.checkNotNull(item2);
        // A null item throws at the check above. The returned number picks the holder in
        // onCreateViewHolder; for example, 5 gives RecentTitleViewHolder.
        return item2.getViewType();
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, final int position) {
        holder.bindData(position, getItem(position), null);
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 5:
                return new RecentTitleViewHolder(parent);
            case 0:
                return new RecentPeopleViewHolder(parent);
            case 6:
                return new HomeHotViewHolder(parent);
            case 2:
                return new SearchTextViewHolder(parent);
            case 3:
                return new SearchPeopleViewHolder(parent);
            case 4:
                return new SearchResultForViewHolder(parent);
            case 1:
                return new HotSearchTitleViewHolder(parent);
            default:
                // Unmapped types fall back to EmptyHolder, which shows an empty row instead of
                // failing.
                return new EmptyHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position, @NotNull List<Object> payloads) {
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // RecyclerView binds through this overload. payloads holds "history_change" only for a
        // recent-people update; otherwise it is empty and the holder does a full bind.
        holder.bindData(position, getItem(position), payloads);
    }
}
