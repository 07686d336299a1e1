/*
 * Shared base for fragments that show a pull-to-refresh list of videos backed by a
 * VideolistPresenter. initView wires the refresh layout, a load-state helper, a header, a footer
 * and a VideoListAdapter, then calls the subclass's setupLoadMoreState. The refresh and load-more
 * callbacks send the channel id to the presenter, which answers through the VideoListView methods
 * here. onAttach subscribes to several EventBus payload streams and registers a local broadcast
 * receiver for feedback removals, and onDetach releases both, so the two must pair. Views are
 * found lazily through a cache that onDestroyView clears.
 */
package com.fentedex.news.video.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payload.KeywordPayload;
import app.payload.MatchPostPayload;
import app.payload.TextFlagPayload;
import app.payload.TimedFlagPayload;
import app.event.FollowLabelEvent;
import app.ui.anim.NetworkErrorPage;
import app.ui.anim.VideoListCommentConsumer;
import app.ui.anim.VideoListFollowConsumer;
import app.ui.anim.VideoListReloadListener;
import app.ui.anim.WithdrawErrorPage;
import loadstate.NoNetworkItemBinder;
import loadstate.NoContentItemBinder;
import app.more.state.LoadingState;
import app.util4.DrawableUtils;
import app.util4.FormatUtils;
import app.util9.AppUtilHolder;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.PrefsCache;
import display.DensityUtils;
import app.startup2.IntentFilters;
import app.player.PlayerManager;
import app.video.VideoListView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.mvpbase.BaseFragment;
import com.fentedex.common.widget.DecorationRecyclerView;
import com.fentedex.common.widget.decoration.Decoration;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.football.activity.ActionRunnable;
import com.fentedex.news.football.widget.NewsHeader;
import com.fentedex.news.video.adapter.VideoListAdapter;
import com.fentedex.news.video.contract.VideolistContract$Presenter;
import com.fentedex.news.video.model.VideolistModel;
import com.fentedex.news.video.presenter.VideolistPresenter;
import com.fentedex.news.widget.NewsFooterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import loadstate.AdapterBuilderHolder;

import io.reactivex.disposables.CompositeDisposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import io.reactivex.android.schedulers.AndroidSchedulers;

public abstract class BaseVideoListFragment extends BaseFragment<VideolistPresenter, VideolistModel> implements VideoListView, com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
    public VideoListAdapter adapter;
    /**
     * Created and registered in onAttach and unregistered in onDetach; the non-null check guards
     * the unregister.
     */
    public FeedBackReceiver feedBackReceiver;
    public loadstate.LoadManager<?> loadHelper;
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * onCreate replaces this with the ARG_CHANNEL_ID argument, which is null when absent, so every
     * reader falls back to an empty string.
     */
    public String channelId = "";
    public final LoadingState placeholder = new LoadingState();
    /**
     * Holds the EventBus subscriptions made in onAttach and is passed to
     * EventBus.disposeDisposable in onDetach.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public static final int DEFAULT_POSITION = 0;
    public NewsFooterView footer;

    public final class FeedBackReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (Objects.equals(action, "action_more_feed_back")) {
                String stringExtra = intent.getStringExtra("contentId");
                // Only the feedback action with a non-empty contentId is acted on; that id names
                // the item the presenter should drop.
                if (!TextUtils.isEmpty(stringExtra)) {
                    BaseFragment baseFragment = BaseVideoListFragment.this;
                    VideolistPresenter mPresenter = (VideolistPresenter) baseFragment.mPresenter;
                    Objects.requireNonNull(stringExtra);
                    // Playback is stopped only when deleteItem returns true; an id that is not in
                    // the list leaves the player running.
                    if (mPresenter.deleteItem(stringExtra)) {
                        PlayerManager playerManager = PlayerManager.instance;
                        if (playerManager != null) {
                            playerManager.stop();
                        }
                    }
                }
            }
        }
    }

    public void loadMoreData() {
        // Subclasses override this to change what load-more fetches; the default pages the current
        // channel.
        mPresenter.loadMore(channelId != null ? channelId : "");
    }

    public abstract void setupLoadMoreState();

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Delegates straight to loadMoreData, so subclass overrides of that method also apply
        // here.
        loadMoreData();
    }

    @Override
    public boolean isLoadingMore() {
        return super.isDetached();
    }

    @Override
    public void navigateTo(Class<? extends app.ui.reload.ReloadableView> viewClass) {
        // loadHelper exists only after initView, so earlier calls are ignored.
        if (loadHelper != null) {
            loadHelper.layout.c(viewClass);
        }
    }

    @Override
    public void showVideos(ListVideo videos) {
    }

    @Override
    public void appendVideos(ListVideo videos) {
    }

    @Override
    public void hideLoading() {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefreshLayout);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void showEmpty() {

        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefreshLayout);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The 'no more videos' text is only shown when more than 10 videos are listed.
        VideolistPresenter presenter = (VideolistPresenter) mPresenter;
        // For example, a list of 8 items ends with blank footer text, while a list of 12 shows
        // no_more_videos.
        if (presenter.getDatalist().size() > 10) {
            if (footer != null) {
                Context context = getContext();
                footer.setNoMoreDataText(context != null ? context.getString(R.string.no_more_videos) : null);
            }
        } else {
            if (footer != null) {
                footer.setNoMoreDataText("");
            }
        }
        if (footer != null) {
            footer.setNoMoreData(true);
        }
    }

    @Override
    public void initView(View view) {
        AdapterBuilderHolder.AdapterBuilder builder = new AdapterBuilderHolder.AdapterBuilder();
        // The placeholder, no-content page, network-error page, withdraw page and no-network page are
        // all added to the builder's list before it is built; the no-content and error pages share
        // the no_recent_videos text.
        builder.states.add(placeholder);

        NoContentItemBinder noContentBinder = new NoContentItemBinder(R.string.no_recent_videos);
        builder.states.add(noContentBinder);
        NetworkErrorPage errorPage = new NetworkErrorPage(R.string.no_recent_videos);
        builder.states.add(errorPage);
        WithdrawErrorPage withdrawPage = new WithdrawErrorPage();
        builder.states.add(withdrawPage);

        NoNetworkItemBinder noNetworkPage = new NoNetworkItemBinder();
        builder.states.add(noNetworkPage);

        builder.defaultState = LoadingState.class;

        // loadHelper must be set here before showLoading or navigateTo can do anything; the
        // VideoListReloadListener it receives holds this fragment.
        loadHelper = builder.build().bind((SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefreshLayout), new VideoListReloadListener(this));

        Context context = getContext();
        footer = new NewsFooterView(context);
        // The footer starts with the no_more_videos text; showEmpty later rewrites it based on the
        // list size.
        footer.setNoMoreDataText(footer.getContext() != null ? footer.getContext().getString(R.string.no_more_videos) : null);
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefreshLayout);
        if (smartRefreshLayout != null) {
            Context context2 = smartRefreshLayout.getContext();
            NewsHeader newsHeader = new NewsHeader(context2, null);
            Context context3 = smartRefreshLayout.getContext();
            newsHeader.setLoadingText(context3 != null ? context3.getString(R.string.loading_more) : null);
            smartRefreshLayout.setRefreshHeader(newsHeader);
            smartRefreshLayout.setRefreshFooter(footer);
            smartRefreshLayout.A(this);
            smartRefreshLayout.setEnableOverScrollBounce(true);
            smartRefreshLayout.setNestedScrollingEnabled(true);
            smartRefreshLayout.H = true;
            smartRefreshLayout.setEnableAutoLoadMore(false);
        }

        FragmentActivity activity = getActivity();
        // requireNonNull throws when the fragment has no activity, so initView must run while the
        // fragment is attached.
        Objects.requireNonNull(activity);
        VideolistContract$Presenter presenter = (VideolistContract$Presenter) mPresenter;
        adapter = new VideoListAdapter(this, activity, presenter);
        RecyclerView recyclerView = (DecorationRecyclerView) _$_findCachedViewById(R.id.ry);
        if (recyclerView != null) {
            recyclerView.setAdapter(this.adapter);
        }
        if (getContext() != null) {
            DecorationRecyclerView decorationRecyclerView = (DecorationRecyclerView) _$_findCachedViewById(R.id.ry);
            if (decorationRecyclerView != null) {
                Context context4 = getContext();
                Objects.requireNonNull(context4);
                // The decoration is built with 1 dp converted to pixels for the current density,
                // plus two zero arguments.
                decorationRecyclerView.addItemDecoration(new Decoration(context4, DensityUtils.dpToPx(getContext(), 1), 0, 0));
            }
        }
        // Called last, so subclasses see a built adapter and a configured refresh layout.
        setupLoadMoreState();
    }

    @Override
    public void showLoading() {
        if (loadHelper != null) {
            loadHelper.showContent();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        PlayerManager playerManager = PlayerManager.instance;
        if (playerManager != null) {
            playerManager.stop();
        }
        // Any playing video is stopped before the presenter's refresh is requested for the
        // channel.
        mPresenter.refresh(channelId != null ? channelId : "");
    }

    @Override
    public void onPageResult(boolean isTop, int newVideoSize) {
        Context context = getContext();
        if (context != null) {
            // With newVideoSize 0 or isTop false, no banner is shown. Otherwise, for example, 5
            // new videos fill n_new_videos with 5, and the text is shown with a tinted check icon
            // on the warning background.
            if (newVideoSize <= 0 || !isTop) {
                ((SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefreshLayout)).finishRefresh();
                return;
            }
            String text = FormatUtils.formatResString(context, R.string.n_new_videos, newVideoSize);
            Drawable drawable = DrawableUtils.tintDrawable(context, R.drawable.ic_check_white_24dp, -1);
            ((SmartRefreshLayout) _$_findCachedViewById(R.id.smartRefreshLayout)).p(true, drawable, text, getResources().getDrawable(R.drawable.bg_new_article_warning));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        ListVideo listVideo;
        // index counts every item in the data list, not only videos, so the position is the item's
        // place in the full list. For example, with [a non-video item, video A, video B] and B
        // returned, ActionRunnable gets 2.
        int index = 0;
        if (intent == null) {
            listVideo = null;
        } else {
            listVideo = (ListVideo) intent.getParcelableExtra("video");
        }
        VideolistPresenter presenter = (VideolistPresenter) mPresenter;
        for (Object obj : presenter.getDatalist()) {
            int nextIndex = index + 1;
            BaseData baseData = (BaseData) obj;
            if (baseData instanceof ListVideo) {
                ListVideo listItem = (ListVideo) baseData;
                // With a null intent or extra, the compared id is null, so a ListVideo whose own
                // id is null also matches. Every matching non-YouTube item posts its own runnable.
                if (Objects.equals(listItem.id, listVideo == null ? null : listVideo.id)) {
                    if (!listItem.use_youtube_api) {
                        int position = index;
                        // The runnable is posted to the main thread 100 ms later rather than run
                        // inline.
                        AppUtilHolder.postMainDelayed(new ActionRunnable(this, position), 100L);
                    }

                }
            }
            index = nextIndex;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.more_fragment_videolist_list, viewGroup, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // These first two subscriptions are stored only after the other three, added together
        // through d. TimedFlag and FollowLabel are observed through AndroidSchedulers.mainThread(), Keyword and
        // MatchPost through IoSchedulerTransformer, and TextFlag with no scheduler change.
        or.c_2 timedFlagDisposable = EventBus.Holder.INSTANCE.observe(TimedFlagPayload.class).d(AndroidSchedulers.mainThread()).f(new VideoListCommentConsumer(this, 0), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE);
        or.c_2 followLabelDisposable = EventBus.Holder.INSTANCE.observe(FollowLabelEvent.class).d(AndroidSchedulers.mainThread()).f(new VideoListFollowConsumer(this, 0), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE);
        CompositeDisposable compositeDisposable = disposables;
        if (compositeDisposable != null) {
            compositeDisposable.add(EventBus.Holder.INSTANCE.observe(TextFlagPayload.class).f(new VideoListCommentConsumer(this, 1), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
        }
        CompositeDisposable compositeDisposable2 = disposables;
        if (compositeDisposable2 != null) {
            compositeDisposable2.add(EventBus.Holder.INSTANCE.observe(KeywordPayload.class).a(IoSchedulerTransformer.INSTANCE).f(new VideoListFollowConsumer(this, 1), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
        }
        CompositeDisposable compositeDisposable3 = disposables;
        if (compositeDisposable3 != null) {
            compositeDisposable3.add(EventBus.Holder.INSTANCE.observe(MatchPostPayload.class).a(IoSchedulerTransformer.INSTANCE).f(new VideoListCommentConsumer(this, 2), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
        }
        CompositeDisposable compositeDisposable4 = disposables;
        if (compositeDisposable4 != null) {
            compositeDisposable4.addAll(timedFlagDisposable, followLabelDisposable);
        }
        // A new receiver is made on every attach and is registered only when an activity is
        // present.
        feedBackReceiver = new FeedBackReceiver();
        IntentFilter createFilter = IntentFilters.createFilter("action_more_feed_back");
        if (getActivity() != null && feedBackReceiver != null) {
            FragmentActivity activity = getActivity();
            Objects.requireNonNull(activity);
            LocalBroadcastManager instance = LocalBroadcastManager.getInstance(activity);
            FeedBackReceiver receiver = feedBackReceiver;
            Objects.requireNonNull(receiver);
            instance.registerReceiver(receiver, createFilter);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            channelId = arguments.getString("ARG_CHANNEL_ID");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy, so they are dropped and the next
        // lookup searches the new one.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the EventBus subscriptions made in onAttach before unregistering the feedback
        // receiver.
        EventBus.disposeDisposable(disposables);

        if (getActivity() != null && feedBackReceiver != null) {
            FragmentActivity activity = getActivity();
            Objects.requireNonNull(activity);
            LocalBroadcastManager instance = LocalBroadcastManager.getInstance(activity);
            FeedBackReceiver receiver = feedBackReceiver;
            Objects.requireNonNull(receiver);
            instance.unregisterReceiver(receiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The autoplay_non_wifi preference, true when unset, is applied on every resume as the
        // shared player's looping flag.
        boolean isLoop = PrefsCache.getNewsPrefs().getBoolean("autoplay_non_wifi", true);
        PlayerManager playerManager = PlayerManager.getInstance(BaseApp.getAppContext());
        playerManager.setLooping(isLoop);
    }

    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    /**
     * Looks up a view by id under the fragment's root and caches only hits. Before onCreateView,
     * or after the view is gone, it returns null; a miss is not cached, so a later call tries
     * again.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            if (view == null) {
                return null;
            }
            map.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
