/*
 * Shows a row of the user's tribes. bindData wires the "more" area to a HistoryClickHandler and
 * hands the bound MyTribesInfo to a new MyTribesHorizontalAdapter on the inner RecyclerView. The
 * row is redrawn only when bindPayloads receives no payloads; any payload leaves it unchanged.
 * initViews must run before bindData, because bindData uses both views that initViews looks
 * up.
 */
package com.fentedex.news.tribe.adapter.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.history.handlers.HistoryClickHandler;
import app.callback3.ArticleListView;

import com.fentedex.news.adapter.holder.BaseViewHolder;
import com.fentedex.news.tribe.adapter.MyTribesHorizontalAdapter;
import com.fentedex.news.tribe.data.MyTribesInfo;
import com.google.android.gms.common.util.CollectionUtils;
import com.galviza.britenex.R;

import java.util.List;

public class MyTribesViewHolder extends BaseViewHolder<MyTribesInfo> {
    public static final int DEFAULT_VALUE = 0;
    public RecyclerView recyclerView;
    public ViewGroup moreContainer;

    public MyTribesViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment,
                       @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void initViews(@NonNull View itemView) {
        moreContainer = itemView.findViewById(R.id.more_container);
        recyclerView = itemView.findViewById(R.id.recycler_view);
    }

    @Override
    public void bindPayloads(int position,
                                ArticleListView presenter,
                                List<Object> payloads) {
        // Only the no-payload case redraws, so partial updates never touch this row.
        if (CollectionUtils.isEmpty(payloads)) {
            bindData();
        }
    }

    @Override
    public void bindData() {
        moreContainer.setOnClickListener(new HistoryClickHandler(MyTribesViewHolder.this));
        // A new adapter is built on every bind, so the recycled holder drops whatever the previous
        // item showed.
        MyTribesHorizontalAdapter myTribesHorizontalAdapter = new MyTribesHorizontalAdapter(item);
        recyclerView.setAdapter(myTribesHorizontalAdapter);
    }
}
