/*
 * Lists hashtag search results, showing each result's tag prefixed with # in black text. Selecting
 * an item does nothing in the adapter itself; taps still go through the listener the base class
 * attaches.
 */
package com.news.publication.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.callback3.LayoutInflaterUtils;

import com.news.publication.data.SearchResult;
import com.galviza.britenex.R;

import java.util.List;

public class HashtagAdapter extends BaseSimpleAdapter<SearchResult> {

    public HashtagAdapter(Activity activity, @Nullable Fragment fragment, List<SearchResult> items) {
        // The fragment is not forwarded; the base class stores only the list.
        super(activity, null, items);
    }

    @Override
    public BaseViewHolder<SearchResult> createItemViewHolder(ViewGroup parent, int viewType) {
        return new HashtagViewHolder(LayoutInflaterUtils.inflateView(parent, R.layout.post_item_search_topic, parent,
                false));
    }

    @Override
    public void onItemSelected(SearchResult searchResult, int position) {

    }

    public static class HashtagViewHolder extends BaseViewHolder<SearchResult> {

        public TextView tagView;

        public HashtagViewHolder(@NonNull View itemView) {
            super(itemView);
            ImageView iconView = itemView.findViewById(com.appsflyer.R.id.image);
            tagView = itemView.findViewById(R.id.name);
        }

        @Override
        public void bind(SearchResult searchResult) {
            // A tag of news shows as #news; because of %s formatting, a null tag would show as
            // #null.
            tagView.setText(String.format("#%s", searchResult.tag));
            // The color is set on every bind, so every row shows black text whatever the layout's
            // default.
            tagView.setTextColor(Color.BLACK);
        }
    }
}
