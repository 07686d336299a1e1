/*
 * Header panel of an article detail page that shows the title, the publisher's avatar and name,
 * the relative post time and, for news sources, a follow button. The constructor inflates the
 * layout, finds the child views and sizes the title from the saved font preference; bind then
 * fills the views from a ListArticle. A follow tap reports a click, goes through FollowHelper with
 * login and updates the button. A subscription to follow events from the event bus lasts until the
 * activity's lifecycle reaches onDestroy, where it is disposed.
 */
package com.fentedex.news.newsdetail.view;

import app.callbacks.ActionConsumer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.Report;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.widget.FollowButton;
import com.fentedex.news.widget.HeaderImageView;
import com.galviza.britenex.R;

import app.event.FollowLabelEvent;

import app.util4.TimeUtils2;

import java.util.concurrent.ThreadPoolExecutor;

import mr.f_2;

import or.c_2;

import app.util9.ThreadPools;
import app.util9.ImageLoader;
import util.PreferenceHolder;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import app.callback3.ActionClickListener;

public class TitleAuthorPanel extends LinearLayout {

    public TextView titleView;

    public HeaderImageView authorLogo;
    public LinearLayout authorContainer;
    public FollowButton followButton;
    public TextView authorName;
    public TextView postTime;

    /**
     * Title text sizes in sp, indexed by the saved "font_size" preference; the default index 1
     * gives 27. A stored value outside 0..11 makes applyFontSize throw
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] FONT_SIZES = new int[]{25, 27, 29, 30, 32, 34, 36, 38, 40, 42, 45, 50};

    public TitleAuthorPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LinearLayout.inflate(context, R.layout.more_layout_title_and_author_item, this);
        titleView = findViewById(R.id.tv_article_title);
        authorLogo = findViewById(R.id.iv_author_logo);
        followButton = findViewById(R.id.btn_follow);
        authorName = findViewById(R.id.tv_author_name);
        postTime = findViewById(R.id.tv_post_time);
        authorContainer = findViewById(R.id.ll_author_container);

        // Runs after titleView is found, since applyFontSize dereferences it.
        applyFontSize();
    }

    /**
     * Touches views, so it must run on the main thread; data must be non-null, because every line
     * after the read-mode check reads its fields directly.
     */
    public void bind(FragmentActivity activity, @NonNull ListArticle data, boolean controlReadMode) {
        setVisibility(View.VISIBLE);
        // In original mode (originalMode 1) with controlReadMode set, the title drops to 22 sp,
        // replacing the preference size, and the author row is hidden; the rest of bind still
        // fills the hidden views.
        if (controlReadMode && data != null && data.originalMode == 1) {
            // 修改字体大小, 并且隐藏掉author相关控件
            titleView.setTextSize(22);
            authorContainer.setVisibility(View.GONE);
        }

        titleView.setText(data.title);
        final ArticleSource publisher = data.publisher;
        if (publisher != null) {
            authorLogo.setPublisher(publisher);
            // 优先使用logo展示
            if (!TextUtils.isEmpty(publisher.logo)) {
                ImageLoader.loadImageWithPlaceholder(
                        authorLogo.getContext(), publisher.logo,
                        authorLogo, R.drawable.ic_follow_default, R.drawable.ic_follow_default);
            } else if (!TextUtils.isEmpty(publisher.name)) {
                // Reached only for a non-empty name, so substring(0, 1) cannot go out of range.
                authorLogo.setImageBitmap(ImageLoader.createLetterAvatar(authorLogo.getContext(), publisher.name.substring(0, 1)));
            } else {
                // 隐藏掉头像
                authorLogo.setVisibility(View.GONE);
            }
            // 名字
            if (!TextUtils.isEmpty(publisher.name)) {
                authorName.setText(publisher.name);
            }
            // 发布时间
            String time = TimeUtils2.formatRelativeTime(data.postTime);
            // The post time is set only when a publisher exists; without one, the view keeps its
            // layout text.
            postTime.setText(time);
            // Without an author id there is no follow button and the author row does not respond
            // to taps. With an id, only publishers of type "NewsSource" get the follow button, but
            // every such publisher gets the row click listener.
            if (publisher.authorId != null) {
                if ("NewsSource".equals(publisher.type)) {
                    followButton.setVisibility(VISIBLE);

                    followButton.setFollowListener(new FollowButton.FollowListener() {
                                                       @Override
                                                       public void onFollow(FollowButton button) {
                                                           // Built fresh on each tap from the publisher's
                                                           // fields at tap time, not from their values at bind
                                                           // time.
                                                           final FollowLabelData followLabelData = new FollowLabelData();
                                                           followLabelData.setFollowed(publisher.isFollow);
                                                           followLabelData.setId(publisher.authorId);
                                                           followLabelData.setName(publisher.name);
                                                           followLabelData.setFollowType(publisher.type);
                                                           // The click is reported before the follow request,
                                                           // so it is logged even if login is refused or the
                                                           // request fails.
                                                           AnalyticsReporter.report(new Report.Builder().itemId(publisher.authorId).action(
                                                                           "button_click").actionParam(publisher.type).refer(
                                                                           "article_detail_follow")
                                                                   .sourceType("2")
                                                                   .build());
                                                           FollowHelper.getInstance().followWithLogin(
                                                                   followLabelData, new FollowHelper.FollowCallback() {
                                                                       @Override
                                                                       public void onFollowChanged(
                                                                               boolean isFollowed) {

                                                                           // The button changes only on a follow result; on
                                                                           // failure its displayed state is left as it was.
                                                                           button.setFollowed(isFollowed);
                                                                       }

                                                                       @Override
                                                                       public void onFailure(@Nullable Throwable throwable) {
                                                                           followLabelData.setFollowed(
                                                                                   followLabelData.isFollowed());
                                                                       }
                                                                   });
                                                       }
                                                   }


                    );
                    // Sets the initial state from the bound data; the listener above changes it
                    // only after a follow result.
                    followButton.setFollowed(data.publisher.isFollow);

                    // 注册关注的回调event
                    f_2 followEvents = EventBus.Holder.INSTANCE.observe(FollowLabelEvent.class);
                    ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
                    // Each bind for a news source adds one more subscription and one more
                    // lifecycle observer. ActionConsumer receives this panel, the publisher and
                    // the article, and the stream passes through IoSchedulerTransformer before
                    // subscribing.
                    final c_2 disposable = followEvents
                            .a(IoSchedulerTransformer.INSTANCE)
                            .f(
                                    new ActionConsumer(this, publisher, data),
                                    sr.a_2.e,
                                    sr.a_2.c,
                                    RequestMax.INSTANCE
                            );

                    // 用户退出页面时
                    activity.getLifecycle()
                            .addObserver(new DefaultLifecycleObserver() {
                                @Override
                                public void onCreate(@NonNull LifecycleOwner owner) {

                                }

                                @Override
                                public void onDestroy(@NonNull LifecycleOwner owner) {
                                    // Ending the subscription when the activity is destroyed stops
                                    // it from holding this panel and its publisher after that
                                    // point.
                                    disposable.dispose();
                                }
                            });
                }

                // ActionClickListener gets the activity and the publisher, whether or not the
                // follow button is shown.
                authorContainer.setOnClickListener(new ActionClickListener(activity, publisher));
            } else {
                authorContainer.setClickable(false);
            }
        }
    }

    public void applyFontSize() {
        // Reads the stored index on every call, so calling this again after the preference changes
        // resizes the title.
        titleView.setTextSize(FONT_SIZES[PreferenceHolder.getNewsPrefs().getInt("font_size", 1)]);
    }
}
