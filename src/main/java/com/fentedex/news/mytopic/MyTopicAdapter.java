/*
 * Article list adapter for the followed-topics list that keeps all of ArticleListAdapter's
 * behaviour but removes dividers.
 */
package com.fentedex.news.mytopic;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.news.adapter.ArticleListAdapter;
import com.fentedex.news.adapter.DividerType;

import app.callback3.ArticleListView;

public class MyTopicAdapter extends ArticleListAdapter {
    public MyTopicAdapter(Fragment fragment, FragmentActivity activity, ArticleListView dataSource) {
        super(fragment, activity, dataSource);
    }

    @Override
    public DividerType getDividerStyle(int position) {
        // Every position, whatever its item type, gets DIVIDER_NONE.
        return DividerType.DIVIDER_NONE;
    }
}
