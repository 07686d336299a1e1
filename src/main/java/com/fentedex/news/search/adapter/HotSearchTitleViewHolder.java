/*
 * Header row above the hot-search section, inflated from more_item_search_title. Binding only
 * toggles the divider by position, so the HotSearchTitle's contents never change what is shown.
 */
package com.fentedex.news.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.fentedex.news.search.data.HotSearchTitle;
import com.fentedex.news.search.data.SearchData;
import com.galviza.britenex.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class HotSearchTitleViewHolder extends BaseViewHolder<SearchData> {


    public View divider;

    public HotSearchTitleViewHolder(ViewGroup parent) {
        super(inflateRoot(parent));
    }

    @Override
    public void initViews(View view) {
        AppCompatImageView logoView = view.findViewById(R.id.logo);
        TextView nameView = view.findViewById(R.id.tv_name);
        divider = view.findViewById(R.id.divider);
        AppCompatImageView deleteView = view.findViewById(R.id.delete);
    }

    @NotNull
    private static View inflateRoot(@NotNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root = inflater.inflate(
                R.layout.more_item_search_title
                , parent
                , false);
        return root;
    }

    @Override
    public void onBind(int position, SearchData data, List<? extends Object> payloads) {
        HotSearchTitle hotSearch = (HotSearchTitle) data;
        // The null check lets a layout without a divider still bind. Position 0 hides the divider
        // so the top header has no line above it; any later position, such as 3, shows it.
        if (divider != null) {
            divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
