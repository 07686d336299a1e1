/*
 * Plays a vertical feed of short videos, starting from a list passed in or from a single video id.
 * onCreate picks one of three paths: load one detail by VIDEO_ID inside a state layout, fetch a
 * fresh feed when the passed list is empty, or show the passed list and prefetch more when near
 * its end. loadVideos appends pages to the shared videos list, and loadingVideos keeps requests
 * from overlapping. Pause and resume measure time on screen and keep the current holder's screen
 * lock in step with playback. onDestroy releases every player the adapter still references.
 */
package com.fentedex.news.lannetro.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payload.KeywordPayload;

import com.fentedex.common.BaseApp;
import com.fentedex.common.base.BaseAccountAuthenticatorActivity;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.lannetro.adapter.LannetroDetailsAdapter;
import com.fentedex.news.lannetro.adapter.LannetroDetailsViewHolder;
import com.fentedex.news.lannetro.fragment.CommnetListDialogFragment;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.galviza.britenex.R;

import app.dispatch.CallbackDispatcher;
import app.dispatch.ApiFactory;

import app.dispatch6.ConsumerDispatcher;

import app.football.handlers.FragmentReloadListener;

import app.country.CountryManager;
import app.country.EventReporter;
import app.country.InjectorHolder;

import app.loader.PlayerServiceConnector;

import app.listening2.PlayerControl;

import app.more.ui.LoadingLayout;

import app.ui.CustomToast;

import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.ResponseTransformer;
import app.util9.StatusBarUtils;

import loadstate.AdapterBuilderHolder;
import loadstate.LoadManager;

import player.VideoPlayerController;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import functions.RxFunctions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import reactive.Observer2;

import io.reactivex.disposables.Disposable;

import loadstate.NoContentItemBinder;
import loadstate.PlaceholderItemBinder;

public class LannetroDetailsActivity extends BaseAccountAuthenticatorActivity implements View.OnClickListener,
        CommnetListDialogFragment.CommentListListener {
    /**
     * Only LIST_VIDEO and START_POSITION are set here; a caller wanting the single-video path must
     * pass VIDEO_ID and no list.
     */
    public static void start(Context context, ArrayList<ListVideo> videos, int position) {
        final Intent intent = new Intent(context, LannetroDetailsActivity.class);
        intent.putParcelableArrayListExtra("LIST_VIDEO", videos);
        intent.putExtra("START_POSITION", position);
        context.startActivity(intent);
    }

    /**
     * Backing list shared with the adapter; items are appended in place and the adapter is told
     * about inserted ranges rather than rebuilt.
     */
    public ArrayList<ListVideo> videos = new ArrayList<>();
    /**
     * Set in onSubscribe and cleared on error or completion, so loadVideos ignores calls while a
     * page is in flight.
     */
    public boolean loadingVideos = false;
    private Disposable videosDisposable;
    public String videoId;
    public int startPosition;

    @Nullable
    public LannetroDetailsAdapter adapter;
    public RecyclerView recyclerView;
    public PopupWindow popupWindow;
    public LoadManager stateManager;
    public Disposable disposable2;
    public long resumeTime;
    public boolean paused;

    /**
     * Kept so a new detail request can cancel the previous one.
     */
    public Call<BaseResponse<ListVideo>> videoDetailCall;

    @Override
    public void onCommentCountUpdated(String topicId, int commentCount) {
        // Only the first video with a matching topic id is updated.
        ListVideo listVideo = null;
        for (ListVideo video : videos) {
            if (TextUtils.equals(topicId, video.topicId)) {
                listVideo = video;
                video.commentNum = commentCount;
                break;
            }
        }
        if (listVideo != null) {
            Intent intent = new Intent();
            intent.setAction("ACTION_LANNETRO_STATUS_COMMENT");
            intent.putExtra("Lannetro_comment_count", commentCount);
            intent.putExtra("key_article_id", listVideo.id);
            // The new count is broadcast locally together with the article id.
            LocalBroadcastManager.getInstance(BaseApp.getAppContext2()).sendBroadcast(intent);
            if (adapter != null) {
                int position = videos.indexOf(listVideo);
                // The "comment" payload lets the adapter rebind just the comment count instead of
                // the whole row.
                adapter.notifyItemChanged(position, "comment");
            }
        }

    }

    public final void setupAdapter() {
        adapter = new LannetroDetailsAdapter(videos, this, new CallbackDispatcher(this));
        recyclerView.setAdapter(adapter);
    }

    public void loadVideos(boolean showToast) {
        // A call made while a request is in flight is dropped rather than queued.
        if (loadingVideos) {
            return;
        }
        ApiFactory.getService(com.fentedex.news.lannetro.net.ApiService.class).lannetroVideos()
                .compose(ResponseTransformer.transformer)
                .subscribe(new Observer2<BaseResponse<List<ListVideo>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        videosDisposable = disposable;
                        loadingVideos = true;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (showToast) {
                            CustomToast.showNormalToast(BaseApp.getAppContext2(), BaseApp.getAppContext2().getResources().getString(R.string.no_more_short_videos), Toast.LENGTH_LONG).show();
                        }
                        loadingVideos = false;
                        AnalyticsReporter.report(new Report.Builder().action("action_request_api")
                                .itemId("contentQuery/lannetroVideos").progress("failed")
                                .refer(LannetroDetailsActivity.class.getSimpleName()).build());
                    }

                    @Override
                    public void onComplete() {
                        loadingVideos = false;
                    }

                    @Override
                    public void onNext(BaseResponse<List<ListVideo>> response) {
                        // Success needs business code 10000 and a non-empty page. Anything else
                        // counts as failed and shows the "no more" toast when requested.
                        if (10000 == response.bizCode && response.data != null && !response.data.isEmpty()) {
                            // New items are reported as inserted at the old end. Example: 5
                            // existing videos and a page of 4 notify positions 5 through 8.
                            int index = videos.size();
                            List<ListVideo> dataList = response.data;
                            videos.addAll(response.data);
                            if (adapter != null) {
                                adapter.notifyItemRangeInserted(index, dataList.size());
                            }
                            EventReporter.report(new Report.Builder().action("action_request_api")
                                    .itemId("contentQuery/lannetroVideos").progress("success")
                                    .refer(LannetroDetailsActivity.class.getSimpleName()),
                                    dataList != null ? String.valueOf(dataList.size()) : "0");
                        } else {
                            if (showToast) {
                                CustomToast.showNormalToast(BaseApp.getAppContext2(), BaseApp.getAppContext2().getString(R.string.no_more_short_videos), Toast.LENGTH_LONG).show();
                            }
                            AnalyticsReporter.report(new Report.Builder().action("action_request_api")
                                    .itemId("contentQuery/lannetroVideos").progress("failed")
                                    .refer(LannetroDetailsActivity.class.getSimpleName()).build());
                        }
                    }
                });
    }

    public final void loadVideoDetail() {
        stateManager.view.showState(LoadingLayout.class);
        if (this.videoDetailCall != null) {
            // Cancelling first keeps a late reply to an older request from adding a video; the
            // callbacks check isCanceled.
            this.videoDetailCall.cancel();
        }
        this.videoDetailCall = ApiFactory.getService(com.fentedex.news.network.ApiService.class).getVideoDetail(this.videoId);
        this.videoDetailCall.enqueue(new Callback<BaseResponse<ListVideo>>() {
            @Override
            public void onFailure(Call<BaseResponse<ListVideo>> call, Throwable t) {
                if (call.isCanceled() || isFinishing()) {
                    return;
                }
                stateManager.view.showState(PlaceholderItemBinder.class);
            }

            @Override
            public void onResponse(Call<BaseResponse<ListVideo>> call, Response<BaseResponse<ListVideo>> response) {
                if (call.isCanceled() || isFinishing()) {
                    return;
                }
                if (!response.isSuccessful() || response.body() == null || response.body().bizCode != 10000) {
                    // HTTP failure, an empty body or a non-10000 code all take the failure path,
                    // which does not read the throwable.
                    onFailure(call, null);
                } else {
                    ListVideo data = response.body().data;
                    // A detail without a video URL counts as no content.
                    if (data != null && !TextUtils.isEmpty(data.videoUrl)) {
                        videos.add(data);
                        // The single video becomes the first item, and one feed page is then
                        // requested to follow it without a toast.
                        loadVideos(false);
                        setupAdapter();
                        stateManager.showContent();
                    } else {
                        stateManager.view.showState(NoContentItemBinder.class);
                    }
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any finger lift anywhere dismisses the popup; the event still goes on to normal
        // dispatch.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean interceptUpdateStatusBarColor() {
        StatusBarUtils.applyStatusBarColor(this, findViewById(R.id.statusbar));
        // Returns true after applying its own status bar color to the statusbar view.
        return true;
    }

    @Override
    public boolean interceptUpdateStatusBarTextColor() {
        StatusBarUtils.applyStatusBarTextColor(this);
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectorHolder.getInstance().inject(this, CountryManager.getLanguage3());
        setContentView(R.layout.more_activity_lannetro_video);
        // A null list means the activity was opened with a video id instead of a list.
        ArrayList<ListVideo> listVideos = getIntent().getParcelableArrayListExtra("LIST_VIDEO");
        startPosition = getIntent().getIntExtra("START_POSITION", 0);
        videoId = getIntent().getStringExtra("VIDEO_ID");
        recyclerView = findViewById(R.id.ry_video);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((AppCompatImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        // The scroll position is applied on the next layout, so it still takes effect once an
        // adapter is set below.
        recyclerView.scrollToPosition(startPosition);
        if (listVideos == null) {
            AdapterBuilderHolder.AdapterBuilder builder = new AdapterBuilderHolder.AdapterBuilder();
            builder.states.add(new LoadingLayout());
            builder.states.add(new NoContentItemBinder(R.string.no_related_content));
            builder.states.add(new PlaceholderItemBinder());
            builder.defaultState = LoadingLayout.class;
            // The state layout exists only on the single-video path; stateManager stays null on
            // the two list paths.
            stateManager = builder.build().bind(this, new FragmentReloadListener(this));
            if (TextUtils.isEmpty(videoId)) {
                stateManager.view.showState(PlaceholderItemBinder.class);
            } else {
                loadVideoDetail();
            }
        } else if (listVideos.isEmpty()) {
            // loadingVideos is always false here in onCreate, since nothing has set it yet.
            loadVideos(false);
            setupAdapter();
        } else {
            videos.addAll(listVideos);
            // Prefetch when the start is three or fewer items from the end. Example: 10 videos
            // starting at 7 gives 3, so another page is requested; starting at 6 gives 4, so it is
            // not.
            if (listVideos.size() - startPosition <= 3) {
                loadVideos(false);
            }
            setupAdapter();
        }

        // Routes KeywordPayload events from the event bus to ConsumerDispatcher; the subscription
        // is disposed in onDestroy.
        disposable2 = EventBus.Holder.INSTANCE.observe(KeywordPayload.class)
                .compose(IoSchedulerTransformer.INSTANCE)
                .subscribe(new ConsumerDispatcher(this), RxFunctions.errorConsumer,
                        RxFunctions.emptyAction, RequestMax.INSTANCE);
        final PlayerControl playerControl = PlayerServiceConnector.getInstance().service;
        if (playerControl != null) {
            // Audio from the shared player service is paused so it does not play over the videos.
            playerControl.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            LannetroDetailsAdapter.NetStatusReceiver receiver = adapter.netReceiver;
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
            // Holders are tracked weakly, so any the system has already collected are skipped;
            // each reference is cleared afterwards.
            for (WeakReference<LannetroDetailsViewHolder> reference : adapter.viewHolders) {
                LannetroDetailsViewHolder holder = reference.get();
                if (holder != null) {
                    ValueAnimator animator = holder.shareAnimator;
                    if (animator != null) {
                        animator.cancel();
                        holder.shareAnimator = null;
                    }
                    VideoPlayerController player = holder.player;
                    if (player != null) {
                        SimpleExoPlayer exoPlayer = player.player;
                        if (exoPlayer != null) {
                            exoPlayer.release();
                        }
                        // The player reference and the view's hold on it are cleared.
                        player.player = null;
                        holder.playerView.setPlayer(null);
                    }
                }
                reference.clear();
            }
        }
        if (null != popupWindow) {
            popupWindow.dismiss();
        }
        EventBus.disposeQuietly(disposable2);
        if (videosDisposable != null) {
            videosDisposable.dispose();
        }
        if (videoDetailCall != null) {
            videoDetailCall.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        long currentTime = System.currentTimeMillis();
        long reportTime = currentTime - resumeTime;
        // Time on screen is reported only if onResume set a start time. Example: resumed at 1000
        // ms and paused at 61000 ms reports 60000.
        if (reportTime > 0 && resumeTime > 0) {
            Report.Builder report = new Report.Builder().action("03").refer("LannetroDetailsActivity").intervalTime(reportTime);
            AnalyticsReporter.report(report.build());
        }
        if (this.adapter != null) {
            final LannetroDetailsViewHolder holder = this.adapter.getCurrentViewHolder();
            if (holder != null) {
                holder.loadStartTime = 0;
                boolean isPlaying = holder.player.isPlaying();
                if (isPlaying) {
                    // Marks that playback was under way so onResume knows to restore the screen
                    // lock.
                    holder.isFirstPlayed = true;
                    holder.player.releaseScreenLock();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
        // The resume work runs only after a pause; the first resume after onCreate only records
        // the time.
        if (paused) {
            paused = false;
            if (this.adapter != null) {
                final LannetroDetailsViewHolder holder = this.adapter.getCurrentViewHolder();
                if (holder != null) {
                    holder.loadStartTime = 0;
                    if (holder.isFirstPlayed) {
                        // The pause icon is hidden and the screen lock taken again only for a
                        // video that was playing when paused.
                        holder.pauseIcon.setVisibility(View.GONE);
                        holder.player.acquireScreenLock();
                        holder.isFirstPlayed = false;
                    }
                }
            }
        }
    }

}
