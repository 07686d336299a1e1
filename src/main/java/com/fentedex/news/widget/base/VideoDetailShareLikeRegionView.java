/*
 * Shows a share-and-like bar for a video item. The constructor inflates the layout, finds the
 * share and like views and sends all their clicks to onClick. setData must run before any click,
 * because onClick reads circle and topicId and setData fills them along with the first like count
 * and liked state. setActivity must also run before the share buttons are used; it adds a
 * lifecycle observer that subscribes to TextFlagPayload events on create and disposes of them on
 * destroy. Those events reach VideoLikeEventConsumer, which redraws the bar through applyLike and
 * applyLikeCount.
 */
package com.fentedex.news.widget.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.payload.TextFlagPayload;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.circle.ICircle;
import com.galviza.britenex.R;

import app.util4.DrawableUtils;
import app.util4.NumberFormatter;
import app.util4.ShareUtils;

import api.LikeManager;

import account.PageTracker;

import java.util.concurrent.ThreadPoolExecutor;

import mr.f_2;

import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.ThreadPools;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import io.reactivex.disposables.CompositeDisposable;

import sr.a_2;

public class VideoDetailShareLikeRegionView extends RelativeLayout implements View.OnClickListener {

    public ICircle circle;

    public ImageView shareFacebook, shareWhatsapp, shareTwitter, shareMore, likeIcon;

    public TextView likeCountView;

    public LinearLayout likeContainer;

    /**
     * Current liked state. Only setLike writes it, so it always matches the icon tint and the
     * container's selected state.
     */
    public boolean like;

    /**
     * Written by setLikeCount and also changed directly by VideoLikeEventConsumer before that
     * class calls applyLikeCount.
     */
    public int likeCount;

    public FragmentActivity activity;

    /**
     * Taken from circle in setData. Incoming like events are matched against it, and it is the id
     * sent when the like is toggled.
     */
    public String topicId;

    public VideoDetailShareLikeRegionView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Inflates with this view as the parent, so the findViewById calls below search the
        // inflated children.
        RelativeLayout.inflate(getContext(), R.layout.more_layout_share, this);

        shareFacebook = findViewById(R.id.img_share_facebook);
        shareWhatsapp = findViewById(R.id.img_share_whatsapp);
        shareTwitter = findViewById(R.id.img_share_twitter);
        shareFacebook.setOnClickListener(this);
        shareWhatsapp.setOnClickListener(this);
        shareTwitter.setOnClickListener(this);

        shareMore = findViewById(R.id.img_share_more);
        shareMore.setOnClickListener(this);


        likeIcon = findViewById(R.id.img_like);
        likeIcon.setOnClickListener(this);
        likeCountView = findViewById(R.id.tv_like_count);

        likeContainer = findViewById(R.id.like_container);
        likeContainer.setOnClickListener(this);


        findViewById(R.id.img_like).setOnClickListener(this);

        //init share icons
        Drawable drawableFacebook = AppCompatResources.getDrawable(getContext(), R.drawable.icon_facebook);

        Drawable drawableTwitter = AppCompatResources.getDrawable(getContext(), R.drawable.icon_twitter);

        Drawable drawableWhatsapp = AppCompatResources.getDrawable(getContext(), R.drawable.icon_whatsapp);

        Drawable drawableMore = AppCompatResources.getDrawable(getContext(), R.drawable.icon_more);

        // AppCompatResources.getDrawable can return null, so each icon is replaced only when its
        // drawable loaded; otherwise the layout's own image stays.
        if (drawableFacebook != null)
            shareFacebook.setImageDrawable(drawableFacebook);
        if (drawableTwitter != null)
            shareTwitter.setImageDrawable(drawableTwitter);
        if (drawableWhatsapp != null)
            shareWhatsapp.setImageDrawable(drawableWhatsapp);
        if (drawableMore != null)
            shareMore.setImageDrawable(drawableMore);
    }

    private void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
        // A count above zero is shown through NumberFormatter. Zero or a negative count shows the
        // like label string instead, so 0 displays the label and 12 displays the formatted 12.
        if (likeCount > 0)
            likeCountView.setText(NumberFormatter.formatCount(likeCount));
        else
            likeCountView.setText(getContext().getString(R.string.like));
    }

    private void setLike(boolean like) {
        this.like = like;
        // When liked, the count text and the icon tint are #ffffff; when not liked, they are
        // #ff3a4f. The container's selected state is set to match the like value.
        String text = like ? "#ffffff" : "#ff3a4f";
        int color = Color.parseColor(text);
        likeCountView.setTextColor(color);
        Drawable likeDrawable = DrawableUtils.tintDrawable(getContext(), R.drawable.ic_news_like_full, color);
        likeIcon.setImageDrawable(likeDrawable);
        likeContainer.setSelected(like);
    }

    public void setActivity(@Nullable FragmentActivity activity) {
        // A null activity is ignored, and both the activity field and the observers stay as they
        // were.
        if (activity == null) {
            return;
        }
        // Each call adds one more observer, so calling it twice for the same activity subscribes
        // to the events twice.
        setLifecycle(activity.getLifecycle());
        this.activity = activity;
    }

    private void setLifecycle(Lifecycle lifecycle) {
        // If the lifecycle is already past CREATED, the new observer still gets onCreate as soon
        // as it is added, so the subscription starts at once.
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                f_2 events = EventBus.Holder.INSTANCE.observe(TextFlagPayload.class);
                // initialises the shared thread pool
                ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
                // Events are passed through IoSchedulerTransformer and given to a
                // VideoLikeEventConsumer bound to this view. The subscription is added to
                // disposable so that onDestroy can end it.
                disposable.add(events.a(IoSchedulerTransformer.INSTANCE)
                        .f(new VideoLikeEventConsumer(VideoDetailShareLikeRegionView.this), a_2.e, a_2.c, RequestMax.INSTANCE));
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                // Ends the event subscription when the activity is destroyed, so events stop
                // reaching this view.
                EventBus.disposeDisposable(disposable);
            }
        });
    }

    /**
     * Field initialisers run before the constructor body, so this exists before any observer can
     * fire, even though it is declared here.
     */
    public CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_like:
            case R.id.like_container:
                // The toggled value is sent and reported, but this.like and the count are not
                // changed here. The bar changes only through setData or the event consumer.
                boolean like = !this.like;
                LikeManager.getInstance().sendCircleLike(topicId, like, null);
                // circle must be set, because its id, sid and offline flag go into the report. The
                // action is action_like or action_unlike according to the new value, and
                // followTopics is push only when PageTracker.isPush() is true; otherwise it is
                // null.
                AnalyticsReporter.report(new Report.Builder()
                        .itemId(circle.getId())
                        .sourceType("1")
                        .sid(circle.getSid())
                        .action(like ? "action_like" : "action_unlike")
                        .progress(circle.isOffline() ? "Offline" : "Online")
                        .followTopics(PageTracker.getInstance().isPush() ? "push" : null)
                        .refer("video_detail")
                        .build());

                break;

            case R.id.img_share_facebook:
                // Each direct-share icon passes a fixed app package name to ShareUtils, together
                // with the current activity and circle.
                ShareUtils.shareCircle(activity, circle, "com.facebook.katana");
                break;

            case R.id.img_share_whatsapp:
                ShareUtils.shareCircle(activity, circle, "com.whatsapp");
                break;

            case R.id.img_share_twitter:
                ShareUtils.shareCircle(activity, circle, "com.twitter.android");
                break;
            case R.id.img_share_more:
                // The more icon opens a share dialog through the activity's fragment manager, so
                // activity must be non-null here.
                ShareUtils.showShareDialog(activity.getSupportFragmentManager(), circle);
                break;
        }
    }

    public void setData(ICircle circle) {
        this.circle = circle;
        this.topicId = circle.getTopicId();
        setLikeCount(circle.getLikeNum());
        // The circle counts as liked only when its like field equals the string 1; any other
        // value, including null, means not liked.
        setLike("1".equals(circle.getLike()));
    }

    /**
     * Static entry points for VideoLikeEventConsumer, which lives outside this class and cannot
     * call the private setters.
     */
    public static void applyLikeCount(VideoDetailShareLikeRegionView view, int likeCount) {
        view.setLikeCount(likeCount);
    }

    public static void applyLike(VideoDetailShareLikeRegionView view, boolean resultLike) {
        view.setLike(resultLike);
    }
}
