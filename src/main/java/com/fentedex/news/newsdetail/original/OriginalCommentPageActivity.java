/*
 * Hosts the comment page for an article passed in the intent. start packs the article and a
 * show-input flag and slides the page in from the bottom. onCreate locks portrait, adds an
 * OriginalCommentsFragment into fl_container unless one is already there, wires the comment bar to
 * open the input dialog and subscribes to OriginalCommentLoadResult events. The subscription is
 * held in loadDisposable and released in onDestroy, and finish plays the matching slide-out.
 */
package com.fentedex.news.newsdetail.original;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.CommentInputDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.OriginalCommentLoadResult;
import com.galviza.britenex.R;

import app.dispatch4.ActionConsumer;

import io.reactivex.disposables.Disposable;

import internal.RxFunctions;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import app.util9.AppUtilHolder;
import app.util9.EventBus;
import app.util9.StatusBarUtils;

/**
 * 原创文章评论页
 */
public class OriginalCommentPageActivity extends NewsBaseActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;

    public ListArticle article;

    public View commentLayout;
    public boolean showInput;
    /**
     * Created in onCreate and disposed in onDestroy.
     */
    public Disposable loadDisposable;

    public static void start(Activity activity, ListArticle article, boolean showInput) {
        Intent intent = new Intent(activity, OriginalCommentPageActivity.class);
        intent.putExtra("article", article);
        intent.putExtra("show_input", showInput);
        activity.startActivity(intent);
        // Enter animation only; its exit counterpart is applied in finish.
        activity.overridePendingTransition(R.anim.push_bottom_in, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception from locking portrait is printed and ignored, so setup continues.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        setContentView(R.layout.more_activity_comments_original_news);
        // Status bar color and light mode are applied only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setColor(this, Color.WHITE, 0);
            StatusBarUtils.setLightMode(this);
        }

        // The fragment arguments below read article.topicId, so this page expects the "article"
        // extra to be present.
        article = (ListArticle) getIntent().getParcelableExtra("article");
        showInput = getIntent().getBooleanExtra("show_input", false);
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the fragment in fl_container,
        // so a new one is added only when none is found, which avoids two stacked copies.
        OriginalCommentsFragment fragment = (OriginalCommentsFragment) fm.findFragmentById(R.id.fl_container);
        if (fragment == null) {
            fragment = new OriginalCommentsFragment();
            Bundle args = new Bundle();
            args.putString("post_id", article.topicId);
            args.putParcelable("article", article);
            args.putString("TAG", "TAG_ARTICLE");
            fragment.setArguments(args);
            // commitAllowingStateLoss lets the commit go through even after state has been saved.
            fm.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right)
                    .add(R.id.fl_container, fragment)
                    .commitAllowingStateLoss();
        }

        commentLayout = findViewById(R.id.ll_comment);
        commentLayout.setOnClickListener(this);

        if (showInput) {
            // With show_input set, the input dialog opens 1000 ms after creation instead of at
            // once.
            AppUtilHolder.postMainDelayed(() -> showCommentInput(), 1000L);
        }

        // Each OriginalCommentLoadResult posted on the bus, such as the one renderItems sends, is
        // handed to an ActionConsumer built with this activity.
        loadDisposable = EventBus.Holder.INSTANCE.observe(OriginalCommentLoadResult.class)
                .subscribe(new ActionConsumer(this), RxFunctions.ERROR_CONSUMER, RxFunctions.EMPTY_ACTION,
                        RequestMax.INSTANCE);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the bottom-out animation replaces the default exit
        // transition.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_comment) {
            showCommentInput();
        }
    }

    public final void showCommentInput() {
        // Without a topicId a tap on the comment bar does nothing; the dialog uses the same
        // "TAG_ARTICLE" tag as the fragment arguments.
        if (article != null && article.topicId != null) {
            CommentInputDialogFragment fragment = CommentInputDialogFragment.newInstance(article);
            FragmentManager fm = getSupportFragmentManager();
            fragment.show(fm, "TAG_ARTICLE");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
    }
}
