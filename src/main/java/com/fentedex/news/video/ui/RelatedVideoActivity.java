/*
 * Shows one video's publisher header (avatar, name, post time, follow button) above a
 * RelatedVideoListFragment that gets the same ListVideo, and drives the shared PlayerManager and
 * time-on-screen analytics around the screen's lifecycle. Callers start it through launch, which
 * sends a ListVideo holding only an id, or Launcher.start, which sends a full ListVideo and marks
 * the start as for-result. onCreate reads the ListVideo, returns it as the result, binds the
 * header through bindVideo and subscribes to FollowLabelEvent. onDestroy releases that
 * subscription. onResume stamps resumedAtMillis, and onPause reports the time elapsed since then.
 */
package com.fentedex.news.video.ui;

import app.click.ClickHandler;
import app.player.PlayerManager;
import app.search.click.DispatchingClickListener;
import app.event.FollowLabelEvent;
import app.dispatch6.ConsumerDispatcher;
import app.callback3.FollowClickListener;
import app.ui.anim.RelatedVideoClickListener;
import app.util4.TimeUtils2;
import app.util9.EventBus;
import app.util9.ImageLoader;
import app.util9.IoSchedulerTransformer;
import app.util9.ThreadPools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fentedex.common.BaseApp;
import com.fentedex.common.base.BaseAccountAuthenticatorActivity;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.App;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.widget.FollowButton;
import com.fentedex.news.widget.HeaderImageView;
import com.tencent.qcloud.tuicore.R;

import io.reactivex.disposables.CompositeDisposable;

import sr.a_2;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public final class RelatedVideoActivity extends BaseAccountAuthenticatorActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Caches views found by findCachedViewById; entries are never removed while the activity
     * lives.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Holds the FollowLabelEvent subscription made in onCreate so that onDestroy can release it
     * through EventBus.disposeDisposable.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public ViewGroup authorGroup;

    public HeaderImageView logoView;
    public TextView nameView;
    public TextView timeView;
    public FollowButton followButton;
    /**
     * bindVideo sets this before it checks the publisher, so it stays null only when the intent
     * carried no video.
     */
    public ListVideo video;

    /**
     * Wall-clock time of the latest onResume; onPause reports only when this is positive, so a
     * pause before any resume sends nothing.
     */
    public long resumedAtMillis;
    /**
     * onPause sets this and nothing clears it, so every onResume after the first one calls
     * PlayerManager.pause.
     */
    public boolean paused;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only starts made through launch lack the startActivityForResult extra; for those,
        // destruction calls PlayerManager.onResume, while starts made through Launcher.start skip
        // that call.
        if (!getIntent().getBooleanExtra("startActivityForResult", false)) {
            PlayerManager playerManager = PlayerManager.instance;
            if (playerManager != null) {
                playerManager.onResume();
            }
        }
        EventBus.disposeDisposable(disposables);
    }

    /**
     * Builds a ListVideo that holds only videoId and starts the screen without the for-result
     * flag, so bindVideo finds no publisher and leaves the header views unset.
     */
    public static final void launch(Activity context, String videoId, Bundle bundle) {
        Intent intent = new Intent(context, RelatedVideoActivity.class);

        ListVideo video = new ListVideo();
        video.id = videoId;

        intent.putExtra("video", video);
        context.startActivity(intent, null);
    }

    @Override
    public void onBackPressed() {
        PlayerManager playerManager = PlayerManager.instance;
        // The player gets the first chance to consume Back; the activity closes only when no
        // player exists or the player declines.
        if (playerManager == null || !playerManager.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.galviza.britenex.R.layout.more_activity_related_video);

        ListVideo video = getIntent().getParcelableExtra("video");

        // The received video, which may be null, is set as the result under code 123 up front, so
        // the caller receives it unless a later setResult replaces it.
        Intent resultData = new Intent();
        resultData.putExtra("video", video);
        setResult(123, resultData);

        logoView = findViewById(com.galviza.britenex.R.id.iv_logo);
        authorGroup = findViewById(com.galviza.britenex.R.id.view_group_author);
        nameView = findViewById(com.galviza.britenex.R.id.tv_name);
        timeView = findViewById(com.galviza.britenex.R.id.tv_time);
        followButton = findViewById(com.galviza.britenex.R.id.fb_follow);

        // Header views may be missing from the layout, so each one is null-checked before use,
        // here and in bindVideo.
        ViewGroup authorGroup = this.authorGroup;
        if (authorGroup != null) {
            authorGroup.setOnClickListener(new RelatedVideoClickListener(this, 0));
        }
        // Unlike the author group, these lookups are used without a null check, so the layout must
        // contain iv_back and iv_menu.
        findCachedViewById(com.galviza.britenex.R.id.iv_back).setOnClickListener(new ClickHandler(this));
        findCachedViewById(com.galviza.britenex.R.id.iv_menu).setOnClickListener(new RelatedVideoClickListener(this, 1));

        // A missing video skips header binding, but the list fragment is still added with a null
        // argument.
        if (video != null) {
            bindVideo(video);
        }

        ThreadPoolExecutor executor = ThreadPools.executor;
        // FollowLabelEvent updates go to a ConsumerDispatcher built on this activity, and the
        // subscription is handed to disposables for onDestroy.
        disposables.add(
                EventBus.Holder.INSTANCE
                        .observe(FollowLabelEvent.class)
                        .a(IoSchedulerTransformer.INSTANCE)
                        .f(new ConsumerDispatcher(this),
                                a_2.e,
                                a_2.c,
                                RequestMax.INSTANCE)
        );

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        Fragment listFragment = new RelatedVideoListFragment();
        Bundle args = new Bundle();
        args.putParcelable("list_video", video);
        listFragment.setArguments(args);

        // commitAllowingStateLoss lets the add go ahead after state has been saved instead of
        // throwing.
        fragmentTransaction.add(com.galviza.britenex.R.id.frame, listFragment)
            .commitAllowingStateLoss();
    }

    /**
     * Returns a view by id and remembers hits in viewCache; an id that is not found returns null
     * and is looked up again on the next call, because nulls are not stored.
     */
    public View findCachedViewById(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(id);
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById == null) {
                return null;
            }
            map.put(id, findViewById);
            return findViewById;
        }
        return view;
    }

    /**
     * Binds the header from the video's publisher; with no publisher only the video field changes
     * and the views keep their earlier content.
     */
    public final void bindVideo(ListVideo video) {
        this.video = video;
        ArticleSource publisher = video.publisher;
        if (publisher != null) {
            HeaderImageView headerImageView = this.logoView;
            if (headerImageView != null) {
                headerImageView.setPublisher(publisher);
            }
            // Prefer the author's avatar, falling back to the publisher logo.
            String url = TextUtils.isEmpty(video.publisher.authorLogo) ? video.publisher.logo : video.publisher.authorLogo;
            // Example: with authorLogo null the publisher logo is loaded; ic_default is passed for
            // both drawable arguments.
            ImageLoader.loadImageWithPlaceholder(logoView == null ? null : logoView.getContext(), url, logoView, R.drawable.ic_default, R.drawable.ic_default);

            TextView nameView = this.nameView;
            if (nameView != null) {
                nameView.setText(video.publisher.name);
            }

            TextView timeView = this.timeView;
            if (timeView != null) {
                timeView.setText(TimeUtils2.formatConditionalTime(video.postTime, false, true));
            }

            updateFollowState(video);
        }
    }

    /** Shows the publisher's follow state on the follow button (hidden when following is not allowed). */
    public final void updateFollowState(ListVideo video) {
        if (video == null || video.publisher == null) {
            return;
        }
        // Three outcomes: when following is not allowed the button is hidden; when already
        // followed it shows the followed state with a click listener; otherwise it shows the
        // unfollowed state with a follow listener.
        if (video.publisher.canFollow) {
            FrameLayout frameLayout = this.followButton;
            if (frameLayout != null) {
                frameLayout.setVisibility(View.VISIBLE);
            }
            if (video.publisher.isFollow) {
                FollowButton followButton = this.followButton;
                if (followButton != null) {
                    followButton.setFollowed(true);
                }
                FrameLayout frameLayout2 = this.followButton;
                if (frameLayout2 != null) {
                    frameLayout2.setOnClickListener(new DispatchingClickListener(video, this));
                }
            } else {
                FollowButton followButton2 = this.followButton;
                if (followButton2 != null) {
                    followButton2.setFollowed(false);
                }
                FollowButton followButton3 = this.followButton;
                if (followButton3 != null) {
                    followButton3.setFollowListener(new FollowClickListener(video));
                }
            }
        } else {
            FrameLayout frameLayout3 = this.followButton;
            if (frameLayout3 != null) {
                frameLayout3.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records that a pause has happened, so later onResume calls reach PlayerManager.pause.
        paused = true;
        int defaultFlag = App.defaultFlag;
        PlayerManager.getInstance(BaseApp.getAppContext2()).onResume();
        long currentTimeMillis = System.currentTimeMillis();
        long resumedAt = this.resumedAtMillis;
        long elapsed = currentTimeMillis - resumedAt;
        // Example: resumed at 10,000 ms and paused at 25,000 ms reports an interval of 15,000 ms;
        // a zero or negative difference reports nothing.
        if (resumedAt > 0 && elapsed > 0) {
            AnalyticsReporter.report(new Report.Builder()
                    .action("03")
                    .refer("video_related_list")
                    .intervalTime(elapsed).build());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumedAtMillis = System.currentTimeMillis();
        // The first resume leaves the player alone; later ones pause it.
        if (this.paused) {
            int defaultFlag = App.defaultFlag;
            PlayerManager.getInstance(BaseApp.getAppContext2()).pause();
        }
    }

    public static final class Launcher {
        /**
         * Starts the screen from a fragment with the full ListVideo, request code 1 and the
         * for-result flag, which makes onDestroy leave the player alone.
         */
        public static final void start(Fragment fragment, ListVideo listVideo, Bundle bundle) {
            Intent intent = new Intent(fragment.getContext(), RelatedVideoActivity.class);
            intent.putExtra("video", listVideo);
            intent.putExtra("startActivityForResult", true);
            fragment.startActivityForResult(intent, 1, null);
        }
    }
}
