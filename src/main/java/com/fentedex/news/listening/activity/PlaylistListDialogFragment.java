package com.fentedex.news.listening.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.ApiFactory;
import app.util6.ArticleNavigator;
import binders.FeedRetryBinder;
import loadstate.NoContentItemBinder;
import loadstate.PlaceholderItemBinder;
import app.listening.callback.MultiActionConsumer;
import app.listening.callback.PlaylistListConsumer;
import app.listening.callback.PlaylistRefreshConsumer;
import app.listening.callback.PlaylistReloadListener;
import app.football.handlers.ApiResponseConsumer;
import app.util4.FormatUtils;
import app.history.handlers.HistoryClickHandler;
import loading.AdapterBuilderHolder;
import loading.LoadManager;
import app.loader.ArticleCache;
import app.loader.PlayerServiceConnector;
import app.listening2.PlayerControl;
import com.fentedex.news.activity.ResultConsumer;
import app.more.state.LoadingState;
import app.click3.SwitchClickListener;
import app.util9.DensityUtils;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import com.fentedex.common.widget.decoration.Decoration;
import com.fentedex.news.activity.ActionClickListener2;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.football.widget.NewsHeader;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.widget.NewsFooterView;
import com.google.android.exoplayer2.r_2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import io.reactivex.Observable;

/**
 * 播放列表界面
 */
public final class PlaylistListDialogFragment extends AppCompatDialogFragment
    implements OnRefreshLoadMoreListener{

    /**
     * Held for the fragment's lifetime so that the instance given to the player in
     * scrollToPlayingAudio is the same one passed again in onDetach; it refers back to this
     * fragment only weakly.
     */
    public final PlayerListener playerListener;

    /**
     * Given to the player control in scrollToPlayingAudio. When the playlist is cleared it resets
     * the highlighted id and rebinds every row; the getContext check skips this once the fragment
     * is no longer attached.
     */
    public final app.listening2.PlayerListener playlistChangeListener = new app.listening2.PlayerListener() {

        @Override
        public void reset() {
            Context context = getContext();
            if (context == null) {
                return;
            }
            getAdapter().currentAudioId = "";
            getAdapter().notifyDataSetChanged();
        }

    };

    /**
     * Number of items asked for in every authorAudios request; the constructor fixes it at 50.
     */
    public final int pageSize;

    /**
     * Creates the PlaylistAdapter on the first getAdapter call, wrapping whatever audioList holds
     * at that moment, so audioList must be assigned before that call; later calls return the same
     * adapter.
     */
    public final Lazy adapterProvider;

    /**
     * Non-null only after onCreateDialog has built it over the refresh layout with loading,
     * no-content, placeholder and retry states.
     */
    public LoadManager<Object> loadService;

    /**
     * Taken from the LIST_ID argument, or empty when absent; sent as the first argument of every
     * authorAudios request.
     */
    public String listId;

    public List<AudioVO> audioList;

    public RecyclerView recyclerView;

    /**
     * Created in onAttach and disposed in onDetach; every request subscription is handed to it so
     * none outlives the fragment's attachment.
     */
    public io.reactivex.disposables.CompositeDisposable compositeDisposable;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public SmartRefreshLayout refreshLayout;
    public static final int DEFAULT_VALUE = 0;

    /**
     * 播放列表适配器
     */
    public final class PlaylistAdapter extends RecyclerView.Adapter {

        public final List<AudioVO> audios;

        /**
         * Id of the item the player is on; each AudioVO id is compared against it during binding
         * to choose the highlighted layout.
         */
        public String currentAudioId;

        public PlaylistAdapter(List<AudioVO> audios) {
            super();
            this.audios = audios;
        }

        @Override
        public int getItemCount() {
            return this.audios.size();
        }

        /**
         * Both branches set colour, enabled state and icon visibility, because recycled holders
         * keep whatever the previous item left there. For example, a row reused from the playing
         * item arrives disabled with the listening icon shown, and the else branch re-enables it
         * and swaps the icons back.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder holder2 = (ItemViewHolder)holder;
            AudioVO item = this.audios.get(position);
            if (TextUtils.equals(item.id, this.currentAudioId)) {
                holder2.listeningIcon.setVisibility(View.VISIBLE);
                holder2.startIcon.setVisibility(View.GONE);
                //播放当前，不可点击
                holder2.itemView.setEnabled(false);
                holder2.titleView.setTextColor(holder2.titleView.getResources().getColor(R.color.watermelon));
            }else {
                holder2.titleView.setTextColor(holder2.titleView.getResources().getColor(R.color.dark));
                holder2.itemView.setEnabled(true);
                // Only non-playing rows get a click listener; the playing row is left disabled
                // instead, so it does not respond to clicks.
                holder2.itemView.setOnClickListener(new ActionClickListener2(holder2, item, PlaylistListDialogFragment.this));
                holder2.listeningIcon.setVisibility(View.GONE);
                holder2.startIcon.setVisibility(View.VISIBLE);
            }

            holder2.titleView.setText(item.title);
            holder2.descView.setText(item.description);
            // View count goes through formatIntK and size through formatFileSize before display;
            // the duration is shown as given.
            holder2.viewNumView.setText(FormatUtils.formatIntK(item.viewNum));
            holder2.fileSizeView.setText(ArticleNavigator.formatFileSize(item.audioSize));
            holder2.durationView.setText(item.duration);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            return new ItemViewHolder(from, parent);
        }
    }

    /**
     * Inflates one row and looks up its views once, so onBindViewHolder only has to set values.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        //标题
        public final TextView titleView;

        //描述
        public final TextView descView;

        //观看数量
        public final TextView viewNumView;

        //文件大小
        public final TextView fileSizeView;

        //时长
        public final TextView durationView;

        //未开始播放图标
        public final ImageView startIcon;

        //正在播放图标
        public final ImageView listeningIcon;

        public ItemViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.more_fragment_playlist_list_dialog_item, parent, false));
            TextView titleView = itemView.findViewById(com.appsflyer.R.id.title);
            this.titleView = titleView;
            TextView descView = itemView.findViewById(R.id.desc);
            this.descView = descView;
            TextView viewNumView = itemView.findViewById(R.id.viewNum);
            this.viewNumView = viewNumView;
            TextView fileSizeView = itemView.findViewById(R.id.fileSize);
            this.fileSizeView = fileSizeView;
            TextView durationView = itemView.findViewById(R.id.duration);
            this.durationView = durationView;
            ImageView startIcon = itemView.findViewById(R.id.ivStart);
            this.startIcon = startIcon;
            ImageView listeningIcon = itemView.findViewById(R.id.ivListening);
            this.listeningIcon = listeningIcon;
        }
    }

    /**
     * Fixes pageSize at 50, creates the weakly referencing player listener and defers adapter
     * creation until getAdapter is first called.
     */
    public PlaylistListDialogFragment() {
        super();
        this.pageSize = 50;
        this.playerListener = new PlayerListener(this);

        this.adapterProvider = LazyKt.lazy(new AudioListProvider());

    }

    /**
     * With a connected player service, it registers both listeners, stores the current id in the
     * adapter and searches audioList for that id. A hit shows content and scrolls there, while an
     * empty list or a miss loads the items around the current article. Without a service it
     * requests the first page of listId. Example: with ids [a, b, c] and b playing, i is 0 at a
     * and becomes 1, then matches at b, so the list scrolls to position 1.
     */
    public final void scrollToPlayingAudio() {
        PlayerControl control = PlayerServiceConnector.getInstance().service;
        int i = DEFAULT_VALUE;
        if (control != null) {
            // b and then f are called with the same listener; onDetach calls b with it again.
            control.getPlayer().b(this.playerListener);
            control.getPlayer().f(this.playerListener);
            control.setPlayerListener(this.playlistChangeListener);

            PlaylistAdapter adapter = this.getAdapter();
            adapter.currentAudioId = control.getCurrentPlaylistId();
            int currentWindowIndex = control.getPlayMode();
            List<AudioVO> list = this.audioList;

            // audioList comes from ArticleCache in onCreateDialog and must be non-null here.
            if (list.isEmpty()) {
                loadAudiosForArticle(control.getCurrentArticle(), currentWindowIndex);
            }else {
                for (Object obj : this.audioList) {
                    int i2 = i + 1;
                    if (TextUtils.equals(((AudioVO) obj).id, control.getCurrentPlaylistId())) {
                        getLoadService().showContent();
                        if (recyclerView != null){
                            recyclerView.scrollToPosition(i);
                        }

                        return;
                    }
                    i = i2;
                }

                // Reached only when no cached item carries the current id.
                loadAudiosForArticle(control.getCurrentArticle(), currentWindowIndex);
            }
        } else {

            // With no player service there is no current article or window index, so the literal
            // "first" and 0 are sent where the other requests put an item id and a window index.
            Observable authorAudios =
                    ApiFactory.getService(ApiService.class).authorAudios(listId, "first", pageSize, 0);
            // 确保线程池已初始化
            ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
            io.reactivex.disposables.Disposable subscription =
                    authorAudios
                            .compose(ResponseTransformer.INSTANCE)
                            .doOnNext(ApiResponseConsumer.PLAYLIST_CHECK)
                            .subscribe(new PlaylistRefreshConsumer(this,2), new PlaylistListConsumer(this, 3));

            // Null only before onAttach, in which case the subscription is not collected.
            io.reactivex.disposables.CompositeDisposable disposables = this.compositeDisposable;
            if (disposables != null) {
                disposables.add(subscription);
            }
        }
    }

    /**
     * Forces the lazy provider; all callers share the returned adapter.
     */
    public final PlaylistListDialogFragment.PlaylistAdapter getAdapter() {
        return (PlaylistListDialogFragment.PlaylistAdapter)adapterProvider.getValue();
    }

    @SuppressLint("CheckResult")
    public final void loadAudiosForArticle(ListArticle listArticle, int currentWindowIndex) {
        if (listArticle == null) {
            return;
        }
        Observable authorAudios =
                ApiFactory.getService(ApiService.class).authorAudios(listId, listArticle.id, pageSize, currentWindowIndex);
        // 确保线程池已初始化
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        io.reactivex.disposables.Disposable subscription =
                authorAudios
                        .compose(ResponseTransformer.INSTANCE)
                        .doOnNext(ResultConsumer.authorAudioHandler)
                        .subscribe(new MultiActionConsumer(this,listArticle), new PlaylistListConsumer(this, 2));

        io.reactivex.disposables.CompositeDisposable disposables = this.compositeDisposable;
        if (disposables != null) {
            disposables.add(subscription);
        }
    }

    /**
     * Returns null if called before onCreateDialog has assigned it.
     */
    public final LoadManager<Object> getLoadService() {
        LoadManager<Object> loadManager = this.loadService;
        return loadManager;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        int currentWindowIndex;
        PlayerControl control = PlayerServiceConnector.getInstance().service;
        if (control == null) {
            currentWindowIndex = 0;
        } else {
            currentWindowIndex = control.getPlayMode();
        }

        List<AudioVO> list = this.audioList;
        AudioVO lastAudio = list.get(list.size() - 1);
        Observable authorAudios =
                ApiFactory.getService(ApiService.class).authorAudios(listId, lastAudio.id, pageSize, currentWindowIndex);
        // 确保线程池已初始化
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        // Here PlaylistListConsumer comes first and PlaylistRefreshConsumer second, both tagged 1;
        // scrollToPlayingAudio passes them in the opposite order with tags 3 and 2.
        io.reactivex.disposables.Disposable subscription =
                authorAudios
                        .compose(ResponseTransformer.INSTANCE)
                        .subscribe(new PlaylistListConsumer(this,1), new PlaylistRefreshConsumer(this,1));

        io.reactivex.disposables.CompositeDisposable disposables = this.compositeDisposable;
        if (disposables != null) {
            disposables.add(subscription);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        int currentWindowIndex;
        PlayerControl control = PlayerServiceConnector.getInstance().service;
        if (control == null) {
            currentWindowIndex = 0;
        } else {
            currentWindowIndex = control.getPlayMode();
        }

        List<AudioVO> list = this.audioList;
        AudioVO firstAudio = list.get(0);

        Observable authorAudios =
                ApiFactory.getService(ApiService.class)
                        .authorAudios(listId, firstAudio.id, pageSize, currentWindowIndex == 0 ? 1 : 0);
        // 确保线程池已初始化
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        // Both consumers get tag 0 here, against 1 in onLoadMore.
        io.reactivex.disposables.Disposable subscription =
                authorAudios
                        .compose(ResponseTransformer.INSTANCE)
                        .subscribe(new PlaylistListConsumer(this, DEFAULT_VALUE), new PlaylistRefreshConsumer(this, DEFAULT_VALUE));
        io.reactivex.disposables.CompositeDisposable disposables = this.compositeDisposable;
        if (disposables != null) {
            disposables.add(subscription);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here, before onCreateDialog sends any request, so requests made from the dialog
        // are collected.
        this.compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The content layout is set directly on the dialog, so every view below is found through
        // the dialog rather than a fragment view.
        Dialog dialog2 = super.onCreateDialog(savedInstanceState);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog2.setContentView(R.layout.more_fragment_playlist_list_dialog);

        Window window = dialog2.getWindow();
        if (window != null) {
            // Bottom gravity, full width, wrap-content height and a transparent background place
            // the window along the bottom edge, showing only the layout's own background; touching
            // outside cancels it.
            dialog2.setCanceledOnTouchOutside(true);
            window.setWindowAnimations(R.style.listenPlaylistDialogWindowAnim);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        this.recyclerView = dialog2.findViewById(R.id.list);

        View icClose = dialog2.findViewById(R.id.iv_close);
        View vtop =dialog2.findViewById(R.id.vtop);
        // The top area and the close icon each get their own click handler built around this
        // fragment.
        vtop.setOnClickListener(new HistoryClickHandler(this));
        this.refreshLayout = dialog2.findViewById(R.id.smartRefreshLayout);

        icClose.setOnClickListener(new SwitchClickListener(this));

        SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
        if (smartRefreshLayout != null) {
            // Configured through the library's short-named members: this fragment, which
            // implements OnRefreshLoadMoreListener, is passed to A, the footer goes to setRefreshFooter and the header to setRefreshHeader.
            smartRefreshLayout.setEnableOverScrollBounce(true);
            smartRefreshLayout.A(this);
            smartRefreshLayout.H = true;
            NewsFooterView newsFooterView = new NewsFooterView(smartRefreshLayout.getContext());
            newsFooterView.setLoadingText(smartRefreshLayout.getContext().getString(R.string.loading_more));
            newsFooterView.setNoMoreDataText(smartRefreshLayout.getContext().getString(R.string.no_more_info));
            smartRefreshLayout.setRefreshFooter(newsFooterView);
            NewsHeader newsHeader = new NewsHeader(smartRefreshLayout.getContext(), null);
            newsHeader.setLoadingText(smartRefreshLayout.getContext().getString(R.string.loading_more));
            smartRefreshLayout.setRefreshHeader(newsHeader);
        }

        // Loading, no-content, placeholder and retry states are registered, loading is the initial
        // state, and PlaylistReloadListener receives this fragment.
        AdapterBuilderHolder.AdapterBuilder adapterBuilder = new AdapterBuilderHolder.AdapterBuilder();
        LoadingState loadingState = new LoadingState();
        adapterBuilder.states.add(loadingState);
        NoContentItemBinder noContent = new NoContentItemBinder(R.string.no_related_content);
        adapterBuilder.states.add(noContent);
        PlaceholderItemBinder placeholder = new PlaceholderItemBinder();
        adapterBuilder.states.add(placeholder);
        FeedRetryBinder feedRetryBinder = new FeedRetryBinder();
        adapterBuilder.states.add(feedRetryBinder);

        adapterBuilder.defaultState = LoadingState.class;
        LoadManager<Object> bind = adapterBuilder.build().bind(this.refreshLayout, new PlaylistReloadListener(this));
        this.loadService = bind;
        Bundle arguments = getArguments();

        // Falls back to an empty string when there are no arguments or no LIST_ID entry, so listId
        // is never null.
        String string = "";
        if (arguments != null) {
            String string2 = arguments.getString("LIST_ID");
            if (string2 != null) {
                string = string2;
            }
        }

        this.listId = string;
        ArticleCache instance = ArticleCache.getInstance();
        String str = this.listId;
        // Must be assigned before getAdapter below, because the lazy adapter captures this list
        // when it is created.
        List<AudioVO> list = instance.getAudioList(str);
        this.audioList = list;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null){
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(this.getAdapter());

            Context context = recyclerView.getContext();
            int divider = DensityUtils.dpToPx(recyclerView.getContext(),1);
            // 1 dp converted to pixels, for example 3 px at density 3, is passed to the decoration
            // with two zero values.
            recyclerView.addItemDecoration(new Decoration(context,divider, DEFAULT_VALUE,DEFAULT_VALUE));

        }

        // Called last because it needs listId, audioList, loadService and the attached adapter
        // already in place.
        scrollToPlayingAudio();
        return dialog2;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void onDetach() {
        // Calls b with playerListener, as scrollToPlayingAudio does before f, then disposes all
        // outstanding request subscriptions.
        super.onDetach();
        PlayerControl control = PlayerServiceConnector.getInstance().service;
        if (control != null) {
            r_2 player = control.getPlayer();
            if (player != null) {
                player.b(this.playerListener);
            }
        }
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.compositeDisposable;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * The fragment is held only weakly, so this listener does not keep it alive. Each callback
     * re-reads the current id from the service and rebinds every row if the fragment still exists.
     */
    public static final class PlayerListener implements r_2.c_2 {
        public final WeakReference<PlaylistListDialogFragment> fragmentRef;

        @Override
        public void K(int reason) {
            PlayerControl control = PlayerServiceConnector.getInstance().service;
            if (control != null) {
                PlaylistListDialogFragment listDialogFragment = this.fragmentRef.get();
                if (listDialogFragment != null) {
                    PlaylistListDialogFragment.PlaylistAdapter adapter = listDialogFragment.getAdapter();
                    if (adapter != null) {
                        adapter.currentAudioId = control.getCurrentPlaylistId();
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void T(boolean playWhenReady, int playbackState) {
            // 3：播放就绪
            if (playbackState == 3) {
                PlayerControl control = PlayerServiceConnector.getInstance().service;
                if (control != null) {
                    PlaylistListDialogFragment listDialogFragment = this.fragmentRef.get();
                    if (listDialogFragment != null) {
                        PlaylistListDialogFragment.PlaylistAdapter adapter = listDialogFragment.getAdapter();
                        if (adapter != null) {
                            adapter.currentAudioId = control.getCurrentPlaylistId();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }

        public PlayerListener(PlaylistListDialogFragment fragment) {
            super();
            this.fragmentRef = new WeakReference<>(fragment);
        }
    }

    // 延迟创建列表适配器
    private final class AudioListProvider
        extends Lambda
        implements Function0 {

        AudioListProvider() {
            super(0);
        }

        /**
         * Wraps the fragment's audioList as it is at the first getAdapter call.
         */
        @Override
        public Object invoke() {
            PlaylistListDialogFragment listDialogFragment = PlaylistListDialogFragment.this;
            List<AudioVO> list = listDialogFragment.audioList;
            return new PlaylistAdapter(list);
        }

    }

}
