/*
 * Static "see all" row in search results. The whole row routes its click through a
 * RoutingClickListener that receives this holder, and binding does nothing, so the row shows only
 * what its layout already holds.
 */
package com.fentedex.news.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.news.search.data.SearchSeeAll;
import com.appsflyer.R;

import java.util.List;

import app.click3.RoutingClickListener;

import app.callback3.ArticleListView;

public class SearchViewAllViewHolder extends BaseViewHolder<SearchSeeAll> {

    public static final int viewType = 0;

    public SearchViewAllViewHolder(@NonNull FragmentActivity activity,
                                   @NonNull Fragment fragment,
                                   @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    /**
     * The text view is looked up but left as the layout defines it; only the click listener is
     * set, once per holder.
     */
    @Override
    public void initViews(@NonNull View itemView) {
        TextView textView = itemView.findViewById(R.id.text);
        itemView.setOnClickListener(new RoutingClickListener(this));
    }

    @Override
    public void bindData() {

    }

    @Override
    public void bindPayloads(int position, ArticleListView presenter, List payloads) {

    }

}
