/*
 * Loads and shows an article's comment page. refresh starts three requests together, for related
 * articles, the first page of all comments and the hot comments, and sets a CountDownLatch of 3;
 * countDownAndRender renders once that count reaches zero. renderItems merges the lists into
 * displayItems, copies them into the adapter and posts an OriginalCommentLoadResult for the host
 * activity. onLoadMore asks for comments after the last loaded one, and the event-bus
 * subscriptions made in onCreate are released in onDetach.
 */
package com.fentedex.news.newsdetail.original;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.news.data.Comment;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.OriginalCommentLoadResult;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.widget.NewsFooterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galviza.britenex.R;

import app.comment.ui.CommentAvatarItem;

import app.newsdetail.comments.CircleCommentsCallback;
import app.newsdetail.comments.MoreCommentsCallback;
import app.newsdetail.comments.OriginalArticleCallback;
import app.newsdetail.comments.PostCommentsCallback;
import app.newsdetail.comments.TypedItem;

import app.dispatch4.ActionConsumer;

import app.dispatch.ApiFactory;
import app.dispatch.CallbackDispatcher;

import display.DensityUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import internal.RxFunctions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import loadstate.LoadManager;
import loadstate.StateConfig;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import app.payload.CommentPayload;
import app.payload.TimedFlagPayload;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.football.handlers.FragmentReloadListener;

import app.more.state.LoadingState;
import app.more.state.OopsEmptyState;

import app.util9.EventBus;
import app.util9.UiEventHandler;

/**
 * 原创评论Fragment
 */
public class OriginalCommentsFragment extends Fragment implements OnLoadMoreListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * 对应的文章
     */
    public ListArticle article;
    public Activity hostActivity;
    public ApiService apiService = ApiFactory.getService(ApiService.class);
    public LoadManager loadManager;
    public SmartRefreshLayout refreshLayout;
    public OriginalCommentsAdapter adapter;

    public String postId;

    /**
     * onLoadMore reads the last commentId from comments, so its rows must carry Comment data.
     */
    public List<TypedItem> comments = new ArrayList<>();
    public List<TypedItem> hotComments = new ArrayList<>();
    public List<TypedItem> displayItems = new ArrayList<>();

    public CompositeDisposable disposables = new CompositeDisposable();
    public String tag;

    public List<ListArticle> recommendedArticles = new ArrayList<>();
    /**
     * Replaced on every refresh; countDownAndRender renders when it reaches zero.
     */
    public CountDownLatch loadLatch;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity; the reference is cleared in onDetach.
        hostActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            postId = args.getString("post_id");
            tag = args.getString("TAG");
            article = (ListArticle) args.getParcelable("article");
        }

        // Both subscriptions go into disposables and are disposed together in onDetach.
        Disposable disposable = EventBus.Holder.INSTANCE.observe(TimedFlagPayload.class)
                .subscribe(new UiEventHandler(this), RxFunctions.ERROR_CONSUMER, RxFunctions.EMPTY_ACTION, RequestMax.INSTANCE);
        disposables.add(disposable);

        disposable = EventBus.Holder.INSTANCE.observe(CommentPayload.class)
                .subscribe(new ActionConsumer(this), RxFunctions.ERROR_CONSUMER, RxFunctions.EMPTY_ACTION, RequestMax.INSTANCE);
        disposables.add(disposable);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_fragment_comments_original, container, false);
        // The "TAG_FOOTBALL" host adds 48 dp of bottom padding to the page.
        if ("TAG_FOOTBALL".equals(tag)) {
            view.setPadding(0, 0, 0, DensityUtils.dpToPx(BaseApp.getAppContext(), 48));
        }
        CommentAvatarItem avatarItem = new CommentAvatarItem(AccountHelper.getInstance().getAvatarUrl());
        StateConfig.Builder builder = new StateConfig.Builder();
        builder.states.add(new LoadingState());
        builder.states.add(avatarItem);
        builder.states.add(new OopsEmptyState());
        // LoadingState is the default, so the page shows loading until renderItems switches to
        // content.
        builder.defaultState = LoadingState.class;
        loadManager = builder.build().attach(view, new FragmentReloadListener(this));
        loadManager.register(CommentAvatarItem.class, new CallbackDispatcher(this));
        // The state layout, not the inflated view, is returned as the fragment's view.
        return loadManager.stateLayout;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hostActivity = null;
        EventBus.disposeQuietly(disposables);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshLayout = view.findViewById(R.id.smartRefreshLayout);
        refreshLayout.B = false;
        refreshLayout.setNestedScrollingEnabled(false);
        NewsFooterView footerView = new NewsFooterView(getContext());
        footerView.setLoadingText(BaseApp.getAppContext().getString(R.string.loading_more_comments));
        footerView.setNoMoreDataText(BaseApp.getAppContext().getString(R.string.lannetro_no_more_comments));
        refreshLayout.setRefreshFooter(footerView);
        refreshLayout.H = true;
        refreshLayout.z(this);

        RecyclerView recyclerView = view.findViewById(R.id.rv_comments);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // A nested fragment hands its parent to the adapter; a top-level one hands itself.
        Fragment parent = getParentFragment();
        if (parent == null) {
            parent = this;
        }
        adapter = new OriginalCommentsAdapter(getActivity(), parent, article, tag);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // The first load starts here, after the views exist, because refresh uses loadManager and
        // refreshLayout.
        refresh();
    }

    public void refresh() {
        comments.clear();
        hotComments.clear();
        displayItems.clear();
        loadManager.stateLayout.setState(LoadingState.class);
        // The count of 3 matches the three requests below; if any of them never counts down,
        // renderItems never runs and the loading state stays.
        loadLatch = new CountDownLatch(3);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        ApiService api = ApiFactory.getService(ApiService.class);
        (article.isSummary ? api.getRecommendListenArticles(null, article.id) : api.getRecommendArticles(article.id))
                .enqueue(new OriginalArticleCallback(this));
        apiService.getAllComments(postId, null, null, "3")
                .enqueue(new PostCommentsCallback(this));
        apiService.getHotComments(postId)
                .enqueue(new CircleCommentsCallback(this));
    }


    /**
     * Rows end in this order: title, related articles if any, hot comments, then all comments, or
     * the single type-4 row when both comment lists are empty. For example, 2 hot, 5 comments and
     * 4 articles give 9 rows: title, related, 2 hot, 5 comments.
     */
    public final void renderItems() {
        displayItems.clear();
        displayItems.addAll(hotComments);
        displayItems.addAll(comments);
        // The argument is true only when some comment exists; 0 hot plus 0 comments gives false.
        refreshLayout.setEnableOverScrollBounce(hotComments.size() + comments.size() > 0);

        //如果列表为空，显示空白的item
        if (displayItems.size() == 0) {
            TypedItem emptyItem = new TypedItem();
            emptyItem.type = 4;
            displayItems.add(emptyItem);
        }
        if(recommendedArticles.size() > 0){

            TypedItem recommendedItem = new TypedItem();
            recommendedItem.type = 3;
            recommendedItem.data = recommendedArticles;
            displayItems.add(0,recommendedItem);
        }

        TypedItem typedItem = new TypedItem();
        typedItem.type = 2;
        typedItem.data = article.title;
        displayItems.add(0, typedItem);


        if (displayItems.isEmpty()) {
            loadManager.stateLayout.setState(CommentAvatarItem.class);
            //发送加载结果
            EventBus.Holder.INSTANCE.subject.onNext(new OriginalCommentLoadResult(false));
        } else {
            loadManager.showContent();

            //发送加载结果
            EventBus.Holder.INSTANCE.subject.onNext(new OriginalCommentLoadResult(true));
            if (displayItems != null) {
                adapter.items.clear();
                adapter.items.addAll(displayItems);
            }
            // The adapter holds its own list filled from displayItems, so clearing displayItems on
            // the next refresh leaves the shown rows in place until this runs again.
            adapter.notifyDataSetChanged();
        }


    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With no comments loaded, "" is sent as the last id.
        String lastCommentId = "";
        if (comments.size() > 0) {
            lastCommentId = ((Comment) comments.get(comments.size() - 1).data).commentId;
        }
        apiService.getAllComments(postId, null, lastCommentId, "3").enqueue(new MoreCommentsCallback(this));

    }

    /**
     * Each finished request calls this: the first two calls only count down, and the third sees
     * zero and renders. Any later call leaves the count at zero and renders again.
     */
    public static void countDownAndRender(OriginalCommentsFragment outerFragment) {
        outerFragment.loadLatch.countDown();
        if (outerFragment.loadLatch.getCount() == 0) {
            outerFragment.renderItems();
        }
    }
}
