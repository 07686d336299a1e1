/*
 * A tribe ranking list ("rank_type" extra), opened from a ranking on a tribe's home page or from a
 * tribe_ranking link. The title and the detail line come in the "ranking_title" and
 * "ranking_detail" extras; a tap on the detail line opens the ranking's detail. The presenter's
 * model loads the list and TribeRankingObserver hands it to the page.
 */
package com.fentedex.news.tribe;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.mvpbase.BaseActivity;
import com.fentedex.news.tribe.adapter.TribeRankingActivityAdapter;
import com.fentedex.news.tribe.data.TribeInfo;
import com.fentedex.news.tribe.model.TribeRankingModel;
import com.fentedex.news.tribe.presenter.TribeRankingPresenter;
import com.fentedex.news.widget.CommonTopBarWithSearchAndShareView;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.List;

import app.callbacks2.TribeRankingReloadListener;
import app.click.ClickHandler;
import app.more.state.LoadingState;
import app.more.state.NetworkErrorState;
import app.more.state.RefreshEmptyState;
import app.tribe.TribeRankingObserver;
import app.tribe.view.TribeListView;
import loadstate.LoadManager;
import loadstate.AdapterBuilderHolder;

public final class TribeRankingActivity extends BaseActivity<TribeRankingPresenter, TribeRankingModel> implements TribeListView {
    public String rankType;
    @Nullable
    public LoadManager<?> stateManager;
    public final List<TribeInfo> tribes = new ArrayList<>();
    public TribeRankingActivityAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_tribe_ranking);
        rankType = getIntent().getStringExtra("rank_type");
        TextView titleText = findViewById(R.id.title_text);
        TextView subtitleText = findViewById(R.id.subtitle_text);
        titleText.setText(getIntent().getStringExtra("ranking_title"));
        subtitleText.setText(getIntent().getStringExtra("ranking_detail"));
        subtitleText.setOnClickListener(new ClickHandler(this));
        CommonTopBarWithSearchAndShareView topBar = findViewById(R.id.top_bar);
        topBar.setOnClickBack(v -> finish());

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TribeRankingActivityAdapter(tribes);
        recyclerView.setAdapter(adapter);
        AdapterBuilderHolder.AdapterBuilder builder = new AdapterBuilderHolder.AdapterBuilder();
        builder.states.add(new LoadingState());
        builder.states.add(new RefreshEmptyState(0, R.string.no_related_content, 0));
        builder.states.add(new NetworkErrorState());
        builder.defaultState = LoadingState.class;
        stateManager = builder.build().bind(recyclerView, new TribeRankingReloadListener(this));
        loadRanking();
    }

    public void loadRanking() {
        showLoading();
        mPresenter.model.getTribeRanking(rankType).subscribe(new TribeRankingObserver(mPresenter));
    }

    @Override
    public void showTribeList(List<TribeInfo> tribeList) {
        tribes.clear();
        tribes.addAll(tribeList);
        adapter.notifyDataSetChanged();
        if (stateManager != null) {
            if (tribes.isEmpty()) {
                stateManager.layout.c(RefreshEmptyState.class);
            } else {
                stateManager.showContent();
            }
        }
    }

    @Override
    public void showLoading() {
        if (stateManager != null) {
            stateManager.layout.c(LoadingState.class);
        }
    }

    @Override
    public void showEmptyView() {
        if (stateManager != null) {
            stateManager.layout.c(NetworkErrorState.class);
        }
    }
}
