/*
 * Shows a tribe's hall of fame: the caller's own rank card and the ranking list. The fame info
 * comes from the KEY_TRIBE_FAME_INFO extra when present; otherwise it is fetched with
 * getTribeFameInfo for the tribe id and handed to TribeFameObserver. bindSelfRank draws both parts
 * from fameInfo. A FollowLabelEvent subscription is kept in disposables and released in onDestroy.
 */
package com.fentedex.news.tribe;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.TribeFameObserver;
import app.dispatch6.ConsumerDispatcher;
import app.dispatch.ApiFactory;
import app.event.FollowLabelEvent;
import app.history.handlers.HistoryClickHandler;
import label.LabelNameUtils;
import app.util9.EventBus;
import app.util9.ImageLoader;
import app.util9.IoSchedulerTransformer;
import app.util9.ResponseTransformer;
import app.util9.StatusBarUtils;

import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.tribe.adapter.TribeRankingAdapter;
import com.fentedex.news.tribe.data.TribeFameInfo;
import com.fentedex.news.tribe.data.TribeRankInfo;
import com.fentedex.news.widget.CircleImageView;
import com.galviza.britenex.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;

public class TribeFameHallActivity extends NewsBaseActivity {

    /**
     * Source for bindSelfRank. It is null when the intent carried no fame info.
     */
    public TribeFameInfo fameInfo;
    public CompositeDisposable disposables = new CompositeDisposable();

    public String tribeId;
    public ViewGroup rankContainer;
    public CircleImageView myLogoView;
    public TextView myNameView;
    public TextView myRankingView;

    public RecyclerView recyclerView;
    public TribeRankingAdapter rankingAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_tribe_fame_hall);
        tribeId = getIntent().getStringExtra("KEY_TRIBE_ID");
        fameInfo = getIntent().getParcelableExtra("KEY_TRIBE_FAME_INFO");

        AppCompatImageView backView = findViewById(R.id.iv_back);
        backView.setOnClickListener(new HistoryClickHandler(this));

        rankContainer = findViewById(R.id.my_ranking_container);
        myLogoView = findViewById(R.id.iv_my_logo);
        myNameView = findViewById(R.id.tv_my_name);
        myRankingView = findViewById(R.id.tv_my_ranking);

        recyclerView = findViewById(R.id.recycler_view);

        // With no fame info in the intent, nothing is bound here; the fetched result goes to
        // TribeFameObserver instead.
        if (fameInfo == null) {
            ApiFactory.getService(ApiService.class).getTribeFameInfo(tribeId)
                    .compose(ResponseTransformer.INSTANCE)
                    .subscribe(new TribeFameObserver(this));
        } else {
            bindSelfRank();
        }
        disposables.add(EventBus.Holder.INSTANCE
                .observe(FollowLabelEvent.class)
                .compose(IoSchedulerTransformer.INSTANCE)
                .subscribe(new ConsumerDispatcher(this)));
    }

    /**
     * Does nothing while fameInfo is null. The rank card is hidden when there is no selfRank, and
     * the ranking adapter is built from fameInfo.list in both cases.
     */
    public final void bindSelfRank() {
        if (fameInfo == null) {
            return;
        }
        TribeRankInfo selfRank = fameInfo.selfRank;
        if (selfRank != null) {
            rankContainer.setVisibility(View.VISIBLE);
            // With an empty logo, no image is requested for the view.
            if (!TextUtils.isEmpty(selfRank.logo)) {
                ImageLoader.loadImageWithPlaceholders(myLogoView, selfRank.logo, null,
                        R.drawable.ic_follow_default, R.drawable.ic_follow_default);
            }
            myNameView.setText(TextUtils.isEmpty(selfRank.nickname) ? LabelNameUtils.defaultName(selfRank.id) : selfRank.nickname);
            int rank = selfRank.rank;
            // A positive rank prints exactly, so rank 7 gives "No. 7". Zero or a negative rank
            // shows rankNum with a plus, so rankNum 100 gives "No. 100+".
            if (rank > 0) {
                myRankingView.setText(String.format(Locale.US, "No. %s", String.valueOf(rank)));
            } else {
                myRankingView.setText(String.format(Locale.US, "No. %s+", String.valueOf(fameInfo.rankNum)));
            }
        } else {
            rankContainer.setVisibility(View.GONE);
        }

        rankingAdapter = new TribeRankingAdapter(fameInfo.list);
        recyclerView.setAdapter(rankingAdapter);

    }


    @Override
    public boolean interceptUpdateStatusBarColor() {
        View actionBar = findViewById(R.id.view_status_bar);
        StatusBarUtils.updateStatusBarColor(this, actionBar);
        return true;
    }

    @Override
    public boolean interceptUpdateStatusBarTextColor() {
        StatusBarUtils.updateStatusBarTextColor(this);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.disposeQuietly(disposables);
    }

}
