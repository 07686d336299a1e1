/*
 * Reuses the article list adapter and changes only the dividers: a fixed set of item view types
 * gets no divider, and every other type gets a bold one.
 */
package com.fentedex.news.tribe.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.news.adapter.ArticleListAdapter;
import com.fentedex.news.adapter.DividerType;

import app.callback3.ArticleListView;

public class MainTribeTabAdapter extends ArticleListAdapter {
    public MainTribeTabAdapter(Fragment fragment, FragmentActivity activity, ArticleListView dataSource) {
        super(fragment, activity, dataSource);
    }

    @Override
    public DividerType getDividerStyle(int position) {
        // The type comes from the inherited getItemViewType, so this follows whatever type that
        // adapter assigns to each position.
        int viewType = getItemViewType(position);

        // view types drawn without a divider
        switch (viewType) {
            case -100000:
            case -12:
            case 207:
            case -5001:
            case -5000:
            case -20:
            case -19:
                return DividerType.DIVIDER_NONE;
            default:
                return DividerType.DIVIDER_BOLD;
        }
    }
}
