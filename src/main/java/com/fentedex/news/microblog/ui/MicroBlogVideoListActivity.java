/*
 * Hosts a video list fragment for one article and reports viewing time and play counts. onCreate
 * binds the layout by hand, reads the article id, source, article and a from-comment flag from the
 * intent, and places the fragment in the content frame. onResume stamps startTime, and onPause
 * sends the elapsed interval to the analytics reporter. onDestroy logs a play-count milestone
 * event, and back presses go to the event bus while a view tagged "play_view" is on screen.
 */
package com.fentedex.news.microblog.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import audio.AudioSessionManager;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.databinding.MoreActivityMicroBlogVideoListBinding;
import com.fentedex.news.video.ui.MicroBlogVideoListFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galviza.britenex.R;

import app.event.PayloadEvent;

import java.util.Objects;

import app.util9.EventBus;

public final class MicroBlogVideoListActivity extends NewsBaseActivity implements View.OnClickListener {

    public int playCount;
    public String articleId;
    public String fromSource;
    public ListArticle article;
    public Boolean fromComment;
    public long startTime;

    public MoreActivityMicroBlogVideoListBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent, then checked the way a generated view binding would be: each
        // required child is looked up, and missingId tracks the first one absent so the exception
        // can name it.
        View rootView = getLayoutInflater().inflate(R.layout.more_activity_micro_blog_video_list, null, false);
        int missingId = com.appsflyer.R.id.content;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.content);
        if (frameLayout != null) {
            AppCompatImageView backView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
            if (backView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.title);
                if (textView != null) {
                    // The root ConstraintLayout is passed twice, as the binding's root and as one
                    // of its views.
                    binding = new MoreActivityMicroBlogVideoListBinding(constraintLayout, frameLayout, backView, constraintLayout, textView);
                    setContentView(constraintLayout);
                    articleId = getIntent().getStringExtra("article_id");
                    fromSource = getIntent().getStringExtra("ACTIVITY_FROM");
                    article = getIntent().getParcelableExtra("article");
                    fromComment = getIntent().getBooleanExtra("key_from_comment", false);
                    binding.ivBack.setOnClickListener(this);
                    MicroBlogVideoListFragment.Companion companion = MicroBlogVideoListFragment.Companion;
                    // Throws at once if the intent carries no "article_id", before the fragment is
                    // built.
                    Objects.requireNonNull(articleId);
                    // A null fromComment falls back to false.
                    MicroBlogVideoListFragment fragment = companion.newInstance(articleId, article, 1, fromComment != null ? fromComment : false);
                    getSupportFragmentManager().beginTransaction().replace(com.appsflyer.R.id.content, fragment).commit();
                    return;
                }
                missingId = com.appsflyer.R.id.title;
            } else {
                missingId = R.id.iv_back;
            }
        }
        // Reached only when a required view is missing; the message holds that view's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the start of the visible interval that onPause reports.
        startTime = System.currentTimeMillis();
        AudioSessionManager.getInstance().setStatus(1);
    }

    @Override
    public void onBackPressed() {
        // While a "play_view" exists, back becomes an "onBackPressed" PayloadEvent on the bus and
        // the activity is not finished here; whatever handles that event decides what happens.
        if (null != ((ViewGroup) getWindow().findViewById(android.R.id.content)).findViewWithTag("play_view")) {
            EventBus eventBus = EventBus.Holder.INSTANCE;
            PayloadEvent event = new PayloadEvent(null, "onBackPressed");
            eventBus.subject.onNext(event);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the highest bracket reached is logged: a playCount of 7 logs "video_play5" alone,
        // and below 3 nothing is logged.
        if (playCount >= 10) {
            FirebaseAnalytics.getInstance(BaseApp.getAppContext()).logEvent("video_play10", null);
        } else if (playCount >= 5) {
            FirebaseAnalytics.getInstance(BaseApp.getAppContext()).logEvent("video_play5", null);
        } else if (playCount >= 3) {
            FirebaseAnalytics.getInstance(BaseApp.getAppContext()).logEvent("video_play3", null);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        long currentTime = System.currentTimeMillis();
        long start = startTime;
        long interval = currentTime - start;
        // Reports only when onResume has set a start time and the clock has moved forward;
        // resuming at 10000 ms and pausing at 12500 ms sends 2500. The article fields fall back to
        // null when no article was passed.
        if (start > 0 && interval > 0) {
            AnalyticsReporter.report(new Report.Builder().itemId(articleId).sid(article == null ? null : article.sid).sourceType(article == null ? null : article.getSourceType()).action("03").progress((article != null && article.isOffline) ? "Offline" : "Online").refer("video_listA").followTopics(fromSource).actionParam(FirebaseRemoteConfig.getInstance().getString("video_list_test") + "-VIDEO" + FirebaseRemoteConfig.getInstance().getString("video_channel_test")).intervalTime(interval).build());
        }
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, and the click is ignored.
        Integer id = view == null ? null : Integer.valueOf(view.getId());
        if (id != null && id.intValue() == R.id.iv_back) {
            finish();
        }
    }
}
