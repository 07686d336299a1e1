/*
 * Home screen of the builds that are not BriteNex (MainActivity adds it when ImageLoader.isBriteNex
 * is false): the channel pages and message button of HomeArticleListFragment under a search bar.
 * The bar's switcher shows the search prompt again each time HotSearchManager moves to the next hot
 * word (LiveDataObserver), and a tap opens the search screen. MainActivity selects pages by channel
 * id through selectChannel.
 */
package com.fentedex.news.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedex.news.search.ui.SearchActivity;
import com.galviza.britenex.R;

import app.home.listeners.LiveDataObserver;
import app.search2.HotSearchManager;

public class HomeFragment extends HomeArticleListFragment implements View.OnClickListener {

    public TextSwitcher searchSwitcher;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchSwitcher = view.findViewById(R.id.search_switcher);
        searchSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getContext());
                textView.setTextSize(14);
                textView.setTextColor(Color.parseColor("#7e7e7e"));
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                return textView;
            }
        });
        searchSwitcher.setCurrentText(getString(R.string.search_more));
        searchSwitcher.setOnClickListener(this);
        HotSearchManager.getInstance().rankIndex.observe(getViewLifecycleOwner(), new LiveDataObserver(this));
    }

    @Override
    public void onClick(View view) {
        if (getActivity() != null) {
            SearchActivity.Companion.start(getActivity(), getString(R.string.search_more), null, 1);
        }
    }

    /**
     * Shows the page of the channel with that id; an unknown id, or a call before the pages
     * exist, changes nothing.
     */
    public void selectChannel(@Nullable String channelId) {
        if (viewPager == null || channelId == null) {
            return;
        }
        for (int i = 0; i < channels.size(); i++) {
            if (channelId.equals(channels.get(i).channelId)) {
                viewPager.setCurrentItem(i);
                return;
            }
        }
    }
}
