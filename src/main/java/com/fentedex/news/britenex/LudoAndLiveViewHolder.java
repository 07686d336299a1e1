/*
 * Shows a card inflated from the britenex_item_ludo layout. Binding builds a report action from
 * the channel and the article's short link and passes it, together with the article id, to b_2.a.
 * A click anywhere on the card goes to HistoryClickHandler.
 */
package com.fentedex.news.britenex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.history.handlers.HistoryClickHandler;
import app.task.ReportActions;

import com.fentedex.news.adapter.holder.BaseViewHolder;
import com.fentedex.news.data.ListArticle;
import com.galviza.britenex.R;

public final class LudoAndLiveViewHolder extends BaseViewHolder<ListArticle> {
    public static final int defaultType = 0;
    public final ViewGroup container;

    public LudoAndLiveViewHolder(ViewGroup viewGroup, FragmentActivity fragmentActivity, Fragment fragment) {
        // Inflated for viewGroup without being attached, because RecyclerView attaches item views
        // itself.
        super(fragmentActivity, fragment, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.britenex_item_ludo, viewGroup, false));
        this.container = viewGroup;
    }

    @Override
    public void bindData() {
        // Action "01" carries the channel, refer "room_ludo" and the short link as progress.
        androidx.core.view.b_2.a(ReportActions.newActionBuilder("01").actionParam(this.channelId).refer("room_ludo").progress(((ListArticle) this.item).shortLink), ((ListArticle) this.item).id);
    }

    @Override
    public void initViews(View view) {
        view.setOnClickListener(new HistoryClickHandler(this));
    }
}
