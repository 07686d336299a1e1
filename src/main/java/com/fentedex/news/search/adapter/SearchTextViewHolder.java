/*
 * Renders a SearchAutoComplete suggestion as a text row whose icon, delete button and analytics
 * depend on the item's type. Type 0 shows the ic_hist drawable and a visible delete button wired
 * to a SearchHotClickListener. Types 1, 2 and 11 hide the delete button and use the discover icon.
 * Type 11 items are also reported once, guarded by an exposure flag stored on the data object. The
 * whole row always gets a SearchItemClickListener for the current item.
 */
package com.fentedex.news.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.search.click.SearchHotClickListener;
import app.search.click.SearchItemClickListener;
import app.device.CommonUtils;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.search.data.SearchAutoComplete;
import com.fentedex.news.search.data.SearchData;
import com.galviza.britenex.R;

import java.util.List;

public final class SearchTextViewHolder extends BaseViewHolder {

    @Nullable
    public AppCompatImageView iconView;
    @Nullable
    public TextView nameView;
    @Nullable
    public AppCompatImageView deleteView;

    public SearchTextViewHolder(ViewGroup parent) {
        super(createItemView(parent));
    }

    private static View createItemView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
            .inflate(R.layout.more_item_search_text, parent, false);
    }

    @Override
    public void onBind(int index, SearchData searchData, List payloads) {
        SearchAutoComplete data = (SearchAutoComplete) searchData;
        // A type matching no case leaves the text, icon and delete button as they were.
        switch (data.getType()) {
            case 0: {
                nameView.setText(data.getName());
                // Visibility is set explicitly in both branches because the same row can be reused
                // for a type that hides the button.
                deleteView.setVisibility(View.VISIBLE);
                deleteView.setOnClickListener(new SearchHotClickListener(data, 1));
                iconView.setImageResource(R.drawable.ic_hist);
                break;
            }
            case 11:
            case 1:
            case 2: {
                nameView.setText(data.getName());
                deleteView.setVisibility(View.GONE);
                iconView.setImageResource(R.drawable.ic_discover_grey_16dp);
                break;
            }
        }

        // The exposure flag lives on the item and not the holder, so rebinding the same item after
        // scrolling does not report it again. The item id is used when present, and the name
        // otherwise, passed through CommonUtils.encodeUrlParam.
        if (data.getType() == 11 && !data.isExposure()) {
            data.setExposure(true);
            AnalyticsReporter.report(new Report.Builder().itemId(CommonUtils.encodeUrlParam(data.getId() != null ?
                    data.getId() : data.getName())).action("01").refer("hot_search").build());
        }

        this.itemView.setOnClickListener(new SearchItemClickListener(data, 1));
    }

    @Override
    public void initViews(View itemView) {
        iconView = itemView.findViewById(R.id.logo);
        nameView = itemView.findViewById(R.id.tv_name);
        deleteView = itemView.findViewById(R.id.delete);
    }
}
