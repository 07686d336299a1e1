/*
 * Hosts the detail screen for a single vote. It inflates a shared header with back, author, follow
 * and menu controls, and uses a LoadManager over the loading container to switch between state
 * views. It then asks the presenter to load the item named by the key_id extra. The presenter
 * answers through the VoteView callbacks. showVote fills the header and then adds a detail
 * fragment chosen by the subclass plus a CommentsFragment. Subclasses supply that detail fragment
 * and the page name. Event-bus subscriptions made in onCreate are held in disposables and released
 * in onDestroy.
 */
package com.fentedex.news.vote.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import binders.ErrorItemBinder;
import loadstate.NoContentItemBinder;
import loadstate.PlaceholderItemBinder;
import app.dispatch2.CallbackDispatcher;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.mvpbase.BaseActivity;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.VoteData;
import com.fentedex.news.detailmore.ReportActivity;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.vote.model.VoteModel;
import com.fentedex.news.vote.presenter.VotePresenter;
import com.fentedex.news.lannetro.fragment.CommentsFragment;
import com.fentedex.news.widget.CommentBottomView;
import com.fentedex.news.widget.FollowButton;
import com.fentedex.news.widget.HeaderImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.galviza.britenex.R;
import app.country.CountryManager;
import app.country.InjectorHolder;
import app.detail.listener.CommentBottomCallback;
import app.detail.listener.DetailReloadListener;
import app.dispatch6.ConsumerDispatcher;
import app.event.FollowLabelEvent;
import app.follow.ui.FollowLabelRouter;
import app.util4.TimeUtils2;
import app.payload.MatchPostPayload;
import app.more.state.LoadingState;
import app.more.state.NetworkErrorState;
import app.more.state.TimeoutErrorHolder;
import app.util9.EventBus;
import app.util9.ImageLoader;
import app.util9.IoSchedulerTransformer;
import app.util9.ThreadPools;
import app.vote.VoteView;

import loading.AdapterBuilderHolder;
import loading.LoadManager;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import java.util.concurrent.ThreadPoolExecutor;

public abstract class BaseDetailActivity extends BaseActivity<VotePresenter, VoteModel>
        implements VoteView, View.OnClickListener, FollowButton.FollowListener {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Switches the loading container between the state views registered in onCreate, with
     * LoadingState as its loading state; every show* method below goes through it.
     */
    public LoadManager stateHelper;
    public String keyId;
    public boolean showComment;
    public AppBarLayout appBarLayout;
    public FrameLayout detailFrameLayout;
    public FrameLayout loadingLayout;
    public FrameLayout followFrameLayout;
    public CommentBottomView commentBottomView;

    public AppCompatImageView backButton;
    public HeaderImageView logoImage;
    public ViewGroup authorGroup;
    public TextView nameText;
    public TextView timeText;
    public FollowButton followButton;
    public AppCompatImageView menuButton;
    /**
     * Set only by bindFollowButton when the follow button is shown, so it stays null when the
     * publisher cannot be followed.
     */
    public ArticleSource publisher;

    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the layout is set and before the presenter is used further down.
        InjectorHolder.getInstance().inject(this, CountryManager.getLanguage3());
        setContentView(R.layout.more_activity_base_detail);
        appBarLayout = findViewById(R.id.appBarLayout);
        detailFrameLayout = findViewById(R.id.detailFrameLayout);
        followFrameLayout = findViewById(R.id.followFrameLayout);
        commentBottomView = findViewById(R.id.commentBottomView);
        loadingLayout = findViewById(R.id.loading);
        backButton = findViewById(R.id.iv_back);
        logoImage = findViewById(R.id.iv_logo);
        authorGroup = findViewById(R.id.view_group_author);
        nameText = findViewById(R.id.tv_name);
        timeText = findViewById(R.id.tv_time);
        followButton = findViewById(R.id.fb_follow);
        menuButton = findViewById(R.id.iv_menu);
        // The report menu stays hidden until showVote runs, so it only appears once vote data has
        // arrived.
        menuButton.setVisibility(View.GONE);

        backButton.setOnClickListener(this);
        authorGroup.setOnClickListener(this);
        menuButton.setOnClickListener(this);

        // Each binder added here becomes a state the LoadManager can show by class; a state class
        // that is not registered here cannot be shown by the show* methods.
        AdapterBuilderHolder.AdapterBuilder builder = new AdapterBuilderHolder.AdapterBuilder();
        builder.items.add(new LoadingState());
        builder.items.add(new NoContentItemBinder(R.string.no_related_content));
        builder.items.add(new ErrorItemBinder());
        builder.items.add(new NetworkErrorState());
        builder.items.add(new TimeoutErrorHolder());
        builder.items.add(new PlaceholderItemBinder());
        builder.loadingClass = LoadingState.class;
        // Built before loading is requested because the VoteView callbacks, which the presenter
        // drives, all go through stateHelper.
        stateHelper = builder.build().bind(loadingLayout, new DetailReloadListener(this));

        Intent intent = getIntent();
        // keyId is null when the extra is absent, but VoteDetailActivity.start never launches with
        // a null id.
        keyId = intent.getStringExtra("key_id");
        showComment = intent.getBooleanExtra("show_comment", false);

        mPresenter.loadVoteDetail(keyId);
        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        // Follow-label events and match-post payloads are handed to dispatchers bound to this
        // activity, and each subscription is added to disposables so onDestroy can release it.
        disposables.add(EventBus.Holder.INSTANCE.observe(FollowLabelEvent.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new ConsumerDispatcher(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));

        disposables.add(EventBus.Holder.INSTANCE.observe(MatchPostPayload.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new CallbackDispatcher(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases both subscriptions so that events no longer reach this activity after it is
        // destroyed.
        EventBus.disposeDisposable(disposables);
    }

    @Override
    public void showVote(VoteData voteData) {
        // The menu is revealed only now, when mPresenter.voteData exists to be reported, and the
        // state view is swapped for content.
        menuButton.setVisibility(View.VISIBLE);
        stateHelper.showContent();
        ArticleSource source = voteData.getPublisher();
        if (source != null) {
            // An empty logo URL falls back to the default follow icon; a missing publisher does
            // the same and also leaves the name text unset.
            if (TextUtils.isEmpty(source.authorLogo)) {
                logoImage.setImageResource(R.drawable.ic_follow_default);
            } else {
                logoImage.setPublisher(source);
                ImageLoader.loadImageWithPlaceholders(logoImage, source.authorLogo, null, R.drawable.ic_follow_default, R.drawable.ic_follow_default);
            }
            nameText.setText(source.name);
        } else {
            logoImage.setImageResource(R.drawable.ic_follow_default);
        }
        // The raw publisher is passed on, so a null publisher hides the follow button.
        bindFollowButton(voteData.getPublisher());
        timeText.setText(TimeUtils2.formatRelativeTime(voteData.getPostTime()));

        Fragment detailFragment = createDetailFragment(voteData);
        // Both commits run immediately and are allowed after state is saved, so the detail and
        // comments fragments are attached before the bottom bar is bound.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.detailFrameLayout, detailFragment)
                .commitNowAllowingStateLoss();

        CommentsFragment commentsFragment = CommentsFragment.CommentsFragmentFactory.newInstance(voteData, "detail");
        getSupportFragmentManager().beginTransaction()
                .add(R.id.followFrameLayout, commentsFragment)
                .commitNowAllowingStateLoss();
        // The bottom bar gets the page name from the subclass, so each detail type reports its own
        // page.
        commentBottomView.setActivity(this);
        commentBottomView.bindData(voteData, getPageName(), new CommentBottomCallback(this));
    }

    /**
     * Shows the button only for a publisher that has canFollow set and a non-empty authorId, and
     * makes this activity the listener so that taps reach onFollow; any other case hides it.
     */
    public void bindFollowButton(ArticleSource articleSource) {
        if (articleSource != null && articleSource.canFollow && !TextUtils.isEmpty(articleSource.authorId)) {
            publisher = articleSource;
            followButton.setVisibility(View.VISIBLE);
            followButton.setFollowed(articleSource.isFollow);
            followButton.setFollowListener(this);
        } else {
            followButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmptyView() {
        stateHelper.controller.showState(NetworkErrorState.class);
    }

    @Override
    public void showLoading() {
        stateHelper.controller.showState(TimeoutErrorHolder.class);
    }

    @Override
    public void hideLoading() {
        stateHelper.controller.showState(NoContentItemBinder.class);
    }

    @Override
    public void showError() {
        stateHelper.controller.showState(PlaceholderItemBinder.class);
    }

    /**
     * Called from showVote with the loaded data; the returned fragment is added into
     * detailFrameLayout.
     */
    public abstract Fragment createDetailFragment(VoteData voteData);

    @Override
    public void onFollow(FollowButton followButton) {
        // Reads the publisher from the presenter's current vote, not from the publisher field.
        VoteData voteData = mPresenter.voteData;
        ArticleSource articleSource = null;
        if (voteData != null) {
            articleSource = voteData.getPublisher();
        }
        if (articleSource != null && !TextUtils.isEmpty(articleSource.authorId)) {
            FollowLabelData labelData = new FollowLabelData();
            labelData.id = articleSource.authorId;
            labelData.isFollowed = articleSource.isFollow;
            labelData.displayName = labelData.name = articleSource.name;
            labelData.logo = articleSource.authorLogo;
            labelData.followType = articleSource.type;
            // An already followed publisher is not unfollowed here. The button is kept in the
            // followed state and the publisher's label page opens instead.
            if (labelData.isFollowed) {
                this.followButton.setFollowed(true);
                FollowLabelRouter.open(this, labelData, new String[]{null});
            } else {
                // Captured for the callback, which writes the new state back onto this same
                // ArticleSource, so a later failure restores the last confirmed value.
                ArticleSource currentPublisher = articleSource;
                FollowHelper.getInstance().followWithLogin(labelData, new FollowHelper.FollowCallback() {
                    @Override
                    public void onFollowChanged(boolean isFollowed) {
                        currentPublisher.isFollow = isFollowed;
                        BaseDetailActivity.this.followButton.setFollowed(isFollowed);
                    }

                    @Override
                    public void onFailure(@Nullable Throwable e) {
                        // On failure the button is reset to the publisher's stored isFollow value.
                        BaseDetailActivity.this.followButton.setFollowed(currentPublisher.isFollow);
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to back, report or the publisher page; clicks from other views do
        // nothing.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_menu) {
            VoteData voteData = mPresenter.voteData;
            // The report screen is skipped while no vote has loaded.
            if (voteData != null) {
                ReportActivity.startReportIfVisible(this, voteData, null, false);
            }
        } else if (id == R.id.view_group_author) {
            VoteData voteData = mPresenter.voteData;
            if (voteData != null && voteData.getPublisher() != null) {
                // Only the id and follow type are filled here, while onFollow also copies the
                // name, logo and follow state.
                FollowLabelData labelData = new FollowLabelData();
                labelData.id = voteData.getPublisher().authorId;
                labelData.followType = voteData.getPublisher().type;
                FollowLabelRouter.open(this, labelData, new String[]{null});
            }
        }
    }

    /**
     * Page name passed to the comment bottom bar in showVote.
     */
    public abstract String getPageName();
}
