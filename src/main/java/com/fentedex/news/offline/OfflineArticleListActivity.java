/*
 * Shows the offline articles stored for one channel, whose id and name arrive in the
 * key_channel_id and key_channel_name extras. When an id is present, onCreate shows loading and
 * subscribes to that channel's rows from the offline article DAO. Results go to ConsumerDispatcher
 * and errors to RxErrorHandler. The subscription is disposed in onDestroy, and finish reports
 * RESULT_OK when hasChanged is set.
 */
package com.fentedex.news.offline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;
import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.data.DBManager;
import com.fentedex.news.db.entity.OfflineArticleList;
import com.fentedex.news.widget.LoadingView;
import com.galviza.britenex.R;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import app.dispatch6.ConsumerDispatcher;
import io.reactivex.disposables.Disposable;
import functions.RxFunctions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.RxErrorHandler;
import app.util9.ThreadPools;

public class OfflineArticleListActivity extends NewsBaseActivity implements View.OnClickListener {
    public static final int DEFAULT_FLAG;
    public RecyclerView recyclerView;
    public List<OfflineArticleList> articles;
    public Disposable loadSubscription;
    public String channelId;
    public LoadingView loadingView;
    public boolean hasChanged;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public void finish() {
        // The result is set before super.finish so the caller receives it.
        if (hasChanged) {
            setResult(Activity.RESULT_OK);
        }
        super.finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_icon) {
            // Calls the base class's back handling directly.
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_offline_article_list);

        View backIcon = findViewById(R.id.back_icon);
        backIcon.setOnClickListener(this);
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        Intent intent = getIntent();
        channelId = intent.getStringExtra("key_channel_id");
        String channelName = intent.getStringExtra("key_channel_name");
        TextView channelTv = findViewById(com.appsflyer.R.id.title);
        channelTv.setText(channelName);
        loadingView = findViewById(R.id.loading);

        // Without a channel id nothing loads, the loading view is not shown, and loadSubscription
        // stays null.
        if (TextUtils.isEmpty(channelId)) {
            return;
        } else {
            loadingView.showLoading(null);
        }

        //Update article list
        int appFlag = App.DEFAULT_FLAG;
        // The DAO query is subscribed on the IO scheduler, and IoSchedulerTransformer is applied
        // before subscribing.
        Flowable articleFlowable = DBManager.getInstance(BaseApp.getAppContext2())
                .offlineArticleDao()
                .observeByChannel(channelId)
                .subscribeOn(Schedulers.io());
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        loadSubscription = articleFlowable
                .compose(IoSchedulerTransformer.INSTANCE)
                .subscribe(new ConsumerDispatcher(this), RxErrorHandler.ERROR_CONSUMER, RxFunctions.EMPTY_ACTION, RequestMax.INSTANCE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the load so results stop arriving after the screen is gone.
        EventBus.disposeQuietly(loadSubscription);
    }

}
