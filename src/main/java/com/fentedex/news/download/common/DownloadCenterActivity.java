/*
 * Hosts the download centre screen: a list of download tasks with an edit mode for selecting and
 * deleting them. Every view, the adapter and the view model are reached through delegate fields
 * that the constructor builds from small initializer classes, and getters cast their getValue().
 * onCreate reports a page view, sets the layout, wires the list and the click listeners,
 * subscribes to EmptyDefaults events from EventBus, and hands a DownloadCleanTask to
 * HotListLoader. The selection count from countSelected feeds updateDeleteButton, which switches
 * the delete label between an active and an inactive state. The event subscription is kept in
 * disposables and disposed in onDestroy.
 */
package com.fentedex.news.download.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.fentedex.news.base.NewsBaseActivity;
import com.galviza.britenex.R;

import compat.drawable.ResourceUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import app.util9.ThreadPools;
import app.util9.UiEventHandler;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;

import kotlin.Lazy;
import ps.g_2;

import app.download3.EditModeClickListener;
import app.download3.SelectAllClickListener;
import app.download3.DownloadCleanTask;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import app.model2.DownloadEntity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import app.defaults.EmptyDefaults;

import io.reactivex.disposables.CompositeDisposable;

import loader.HotListLoader;

import app.task.ReportActions;

import com.fentedex.common.report.AnalyticsReporter;

public final class DownloadCenterActivity extends NewsBaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Each delegate pairs with the initializer of the same name in the constructor. The view ones
     * only find views once setContentView has run.
     */
    public final Lazy adapter$delegate;
    public final Lazy backButton$delegate;
    public final Lazy bottomBar$delegate;
    public final Lazy cancelText$delegate;
    /**
     * Holds the EventBus subscription made in onCreate until onDestroy disposes it.
     */
    public final CompositeDisposable disposables;
    public LiveData<List<DownloadEntity>> downloadTasks;
    public final Lazy emptyGroup$delegate;
    public final Lazy loadingView$delegate;
    public final Lazy recyclerView$delegate;
    public final Lazy selectAllIcon$delegate;
    public final Lazy selectAllText$delegate;
    public final Lazy tvDeleteAll$delegate;
    public final Lazy viewModel$delegate;
    public final Lazy zDeleteAllCheck$delegate;

    /**
     * The adapter whose tasks list countSelected scans.
     */
    public final DownloadTaskAdapter getTaskAdapter() {
        return (DownloadTaskAdapter) this.adapter$delegate.getValue();
    }

    public final ImageView getDeleteAllCheck() {
        Object value = this.zDeleteAllCheck$delegate.getValue();
        return (ImageView) value;
    }

    public final ImageView getSelectAllIcon() {
        Object value = this.selectAllIcon$delegate.getValue();
        return (ImageView) value;
    }

    public final TextView getCancelText() {
        Object value = this.cancelText$delegate.getValue();
        return (TextView) value;
    }

    public final TextView getDeleteText() {
        Object value = this.tvDeleteAll$delegate.getValue();
        return (TextView) value;
    }

    /**
     * A positive count formats delete_cnt with the number (3 gives the label for three items),
     * turns the text watermelon and makes it clickable. A count of 0 or less restores the plain
     * delete label in color_50 and makes it unclickable.
     */
    public final void updateDeleteButton(int i) {
        if (i > 0) {
            getDeleteText().setText(getResources().getString(R.string.delete_cnt, new Object[]{Integer.valueOf(i)}));
            getDeleteText().setTextColor(ResourceUtils.getColor(this, R.color.watermelon));
            getDeleteText().setClickable(true);
            return;
        }
        getDeleteText().setText(getResources().getString(R.string.delete));
        getDeleteText().setTextColor(ResourceUtils.getColor(this, R.color.color_50));
        getDeleteText().setClickable(false);
    }

    /**
     * EXTRA_FROM is set to "download_ntf" and read back in onCreate as the page-view referrer. A
     * flag is added only when the context is not an Activity.
     */
    public static final void start(Context context) {
        Intent intent = new Intent(context, DownloadCenterActivity.class);
        intent.putExtra("EXTRA_FROM", "download_ntf");
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The referrer is null when the activity is started without EXTRA_FROM.
        AnalyticsReporter.report(ReportActions.newActionBuilder("pv_download").refer(getIntent().getStringExtra("EXTRA_FROM")).build());
        Handler previousHandler = HotListLoader.handler;
        // A main-looper handler is installed on HotListLoader before the load below runs.
        HotListLoader.handler = new Handler(Looper.getMainLooper());
        // This must come before any view getter, because the view initializers call findViewById
        // on this layout.
        setContentView(R.layout.more_activity_download_center);
        ((RecyclerView) this.recyclerView$delegate.getValue()).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) this.recyclerView$delegate.getValue()).setAdapter(getTaskAdapter());
        ((ImageView) this.backButton$delegate.getValue()).setOnClickListener(new EditModeClickListener(this, 0));
        // The select-all icon starts with the unselected image and tag 0.
        getSelectAllIcon().setImageResource(R.drawable.ic_download_unsel);
        getSelectAllIcon().setTag(0);
        getSelectAllIcon().setOnClickListener(new SelectAllClickListener(this, 0));
        getCancelText().setOnClickListener(new EditModeClickListener(this, 1));
        ((TextView) this.selectAllText$delegate.getValue()).setOnClickListener(new SelectAllClickListener(this, 1));
        getDeleteAllCheck().setOnClickListener(new EditModeClickListener(this, 2));
        getDeleteText().setOnClickListener(new SelectAllClickListener(this, 2));
        // Delete starts unclickable, the same state updateDeleteButton(0) leaves.
        getDeleteText().setClickable(false);
        mr.f_2 events = EventBus.Holder.INSTANCE.observe(EmptyDefaults.class);
        ThreadPoolExecutor executor = ThreadPools.executor;
        // The events pass through IoSchedulerTransformer before UiEventHandler receives them. The
        // subscription goes into disposables so onDestroy can end it.
        this.disposables.add(events.a(IoSchedulerTransformer.INSTANCE).f(new UiEventHandler(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
        HotListLoader.load(new DownloadCleanTask(this, 0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the subscription from onCreate, so no later event reaches UiEventHandler
        // through it.
        EventBus.disposeDisposable(this.disposables);
    }

    /**
     * Counts the tasks whose flag is true. For example, five tasks with two flagged give 2, and an
     * empty list gives 0.
     */
    public final int countSelected() {
        int size = getTaskAdapter().tasks.size();
        int i = 0;
        for (int i2 = 0; i2 < size; i2++) {
            if (getTaskAdapter().tasks.get(i2).flag) {
                i++;
            }
        }
        return i;
    }

    /**
     * Each delegate is built from its initializer here, before onCreate has set the layout. The
     * view initializers therefore only return real views when they are read after setContentView.
     */
    public DownloadCenterActivity() {
        new LinkedHashMap<>();
        this.viewModel$delegate = g_2.b(new ViewModelInitializer());
        this.disposables = new CompositeDisposable();
        this.recyclerView$delegate = g_2.b(new RecyclerViewInitializer());
        this.adapter$delegate = g_2.b(new AdapterInitializer());
        this.backButton$delegate = g_2.b(new BackButtonInitializer());
        this.zDeleteAllCheck$delegate = g_2.b(new DeleteAllCheckInitializer());
        this.selectAllIcon$delegate = g_2.b(new SelectAllIconInitializer());
        this.selectAllText$delegate = g_2.b(new SelectAllTextInitializer());
        this.tvDeleteAll$delegate = g_2.b(new DeleteTextInitializer());
        this.cancelText$delegate = g_2.b(new CancelTextInitializer());
        this.bottomBar$delegate = g_2.b(new BottomBarInitializer());
        this.emptyGroup$delegate = g_2.b(new EmptyGroupInitializer());
        this.loadingView$delegate = g_2.b(new LoadingViewInitializer());
    }

    /**
     * Obtains the DownloadCenterViewModel scoped to this activity through ViewModelProvider.
     */
    private final class ViewModelInitializer extends Lambda implements Function0 {
        ViewModelInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (DownloadCenterViewModel) new ViewModelProvider(DownloadCenterActivity.this).get(DownloadCenterViewModel.class);
        }
    }

    /**
     * Finds rv_content and adjusts its item animator before returning it.
     */
    private final class RecyclerViewInitializer extends Lambda implements Function0 {
        RecyclerViewInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            RecyclerView view = (RecyclerView) DownloadCenterActivity.this.findViewById(R.id.rv_content);
            // Disable change animations so item updates do not flicker.
            SimpleItemAnimator itemAnimator = (SimpleItemAnimator) view.getItemAnimator();
            // A RecyclerView may have no item animator, so the tweak is skipped when it is null.
            if (itemAnimator != null) {
                itemAnimator.setSupportsChangeAnimations(false);
            }
            return view;
        }
    }

    /**
     * Builds the task adapter bound to this activity. onCreate sets it on the list.
     */
    private final class AdapterInitializer extends Lambda implements Function0 {
        AdapterInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new DownloadTaskAdapter(DownloadCenterActivity.this);
        }
    }

    /**
     * Finds the back button, iv_back, which gets EditModeClickListener index 0.
     */
    private final class BackButtonInitializer extends Lambda implements Function0 {
        BackButtonInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (ImageView) DownloadCenterActivity.this.findViewById(R.id.iv_back);
        }
    }

    /**
     * Finds iv_delete. The zDeleteAllCheck$delegate field and getDeleteAllCheck return this view.
     */
    private final class DeleteAllCheckInitializer extends Lambda implements Function0 {
        DeleteAllCheckInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (ImageView) DownloadCenterActivity.this.findViewById(R.id.iv_delete);
        }
    }

    /**
     * Finds iv_all, the select-all icon that onCreate sets to the unselected image.
     */
    private final class SelectAllIconInitializer extends Lambda implements Function0 {
        SelectAllIconInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (ImageView) DownloadCenterActivity.this.findViewById(R.id.iv_all);
        }
    }

    /**
     * Finds tv_all, the select-all label that gets SelectAllClickListener index 1.
     */
    private final class SelectAllTextInitializer extends Lambda implements Function0 {
        SelectAllTextInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (TextView) DownloadCenterActivity.this.findViewById(R.id.tv_all);
        }
    }

    /**
     * Finds tv_delete, the label that updateDeleteButton rewrites.
     */
    private final class DeleteTextInitializer extends Lambda implements Function0 {
        DeleteTextInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (TextView) DownloadCenterActivity.this.findViewById(R.id.tv_delete);
        }
    }

    /**
     * Finds tv_cancel, which gets EditModeClickListener index 1.
     */
    private final class CancelTextInitializer extends Lambda implements Function0 {
        CancelTextInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (TextView) DownloadCenterActivity.this.findViewById(R.id.tv_cancel);
        }
    }

    /**
     * Finds the bottom bar layout rl_bottom_bar.
     */
    private final class BottomBarInitializer extends Lambda implements Function0 {
        BottomBarInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (RelativeLayout) DownloadCenterActivity.this.findViewById(R.id.rl_bottom_bar);
        }
    }

    /**
     * Finds the gp_empty constraint group.
     */
    private final class EmptyGroupInitializer extends Lambda implements Function0 {
        EmptyGroupInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return (Group) DownloadCenterActivity.this.findViewById(R.id.gp_empty);
        }
    }

    /**
     * Returns loading_view as a plain View, without a cast.
     */
    private final class LoadingViewInitializer extends Lambda implements Function0 {
        LoadingViewInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return DownloadCenterActivity.this.findViewById(R.id.loading_view);
        }
    }
}
