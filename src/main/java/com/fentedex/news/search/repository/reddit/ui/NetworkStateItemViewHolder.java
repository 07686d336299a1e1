/*
 * Holds the views of the network-state row at the end of the list: an error message, a no-more
 * notice, a loading hint and a loading image, all found by id in the inflated layout. The adapter
 * sets their visibility. A click on the error message goes to HistoryClickHandler, which receives
 * this holder.
 */
package com.fentedex.news.search.repository.reddit.ui;

import android.view.View;
import android.widget.TextView;

import com.fentedex.news.widget.PullRefreshLoadingImage;
import com.galviza.britenex.R;

import java.util.List;

import kotlin.Unit;

import app.history.handlers.HistoryClickHandler;

import kotlin.jvm.functions.Function0;

public final class NetworkStateItemViewHolder<T> extends BaseViewHolder<T> {

    public static final int DEFAULT_INDEX = 0;

    public final Function0<Unit> retryCallback;
    public final TextView errorMsgView;
    public final TextView noMoreView;
    public final TextView loadingHintView;
    public final PullRefreshLoadingImage progressBar;

    public static final int toVisibility(boolean constraint) {
        // 0 and 8 are View.VISIBLE and View.GONE, so hidden views take no space in the row.
        return (constraint ? 0 : 8);
    }

    public  NetworkStateItemViewHolder(View view, Function0<Unit> retryCallback) {
        super(view);
        this.retryCallback = retryCallback;
        View findViewById = itemView.findViewById(R.id.error_msg);
        this.errorMsgView = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.no_more);
        this.noMoreView = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.loading_hint);
        this.loadingHintView = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(com.facebook.login.R.id.progress_bar);
        this.progressBar = (PullRefreshLoadingImage) findViewById4;
        this.errorMsgView.setOnClickListener(new HistoryClickHandler(this));
    }

    /**
     * There is nothing to bind here, because the adapter sets this row's views directly from its
     * network state.
     */
    @Override
    public void bindWithPayloads(T data, List<Object> payloads) {

    }

}
