/*
 * Shows a nested list of followed football labels inside one feed row. bindData builds a fresh
 * FootballMyTeamAdapter, attaches it and fills it with the data's labels. onPartialBind reuses
 * whichever adapter is already attached and only asks it to redraw, so it depends on bindData
 * having run first.
 */
package com.fentedex.news.adapter.holder;

import app.callbacks.MyTeamData;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.adapter.FootballMyTeamAdapter;
import com.galviza.britenex.R;

import java.util.List;

import app.callback3.ArticleListView;

public class MyTeamViewHolder extends BaseViewHolder<MyTeamData> {
    public RecyclerView teamList;

    public MyTeamViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void bindData() {
        FootballMyTeamAdapter adapter = new FootballMyTeamAdapter(activity, fragment);
        teamList.setAdapter(adapter);
        // The items are filled after the adapter is attached, so the notifyDataSetChanged call
        // that follows is what makes the list draw them.
        adapter.items = item.labels;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bindPayloads(int position, ArticleListView articleListView, List<Object> payloads) {
        RecyclerView.Adapter adapter = teamList.getAdapter();
        // The adapter is null when the row was never fully bound, and then the partial update does
        // nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initViews(@NonNull View itemView) {
        teamList = itemView.findViewById(R.id.ry);
    }
}
