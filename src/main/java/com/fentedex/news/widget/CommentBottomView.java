/*
 * A bottom action bar for one content item, with a write-comment button, a comment count, a like
 * toggle, repost and share. bindData copies the item's comment count, like state and button
 * visibility into the inflated child views. setActivity supplies the FragmentActivity that every
 * click handler needs and ties event-bus subscriptions to its lifecycle, and without it every
 * click is ignored. Clicks open the comment dialog, forward to an optional CommentActionListener,
 * or report an analytics event before opening a repost page or a share dialog.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.CommentInputDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import api.LikeManager;
import account.PageTracker;
import app.payload.MatchPostPayload;
import app.payload.TextFlagPayload;
import app.payload.TimedFlagPayload;
import app.country.EventReporter;
import app.util4.DrawableUtils;
import app.util4.NumberFormatter;
import app.util4.ShareUtils;
import app.util9.EventBus;
import app.util9.ServiceLocator;
import app.util9.ThreadPools;
import app.util9.IoSchedulerTransformer;
import compat.drawable.ResourceUtils;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.ArticleBinder;
import com.fentedex.news.circle.ICircle;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.data.VoteData;
import com.google.gson.Gson;
import com.like.LikeButton;
import com.netease.tech.uibus.UIBusService;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

/**
 * 评论底部栏
 */
public class CommentBottomView extends skin.SkinButton implements View.OnClickListener {
    /**
     * The item last bound by bindData. While it is null, repost, share and like reporting do
     * nothing.
     */
    @Nullable
    public ICircle circle;
    @Nullable public CommentActionListener actionListener;
    public TextView writeBtn;

    public FrameLayout commentContainer;

    public TextView commentCountView;

    public LikeButton likeButton;

    public FrameLayout repostContainer;

    public FrameLayout shareContainer;

    public FragmentActivity activity;

    /**
     * Cached from the circle in bindData and sent with like requests.
     */
    public String topicId;

    public String refer;
    /**
     * 1 makes the comment dialog use the video tag; any other value uses the article tag.
     */
    public int contentType;

    /**
     * Holds the event-bus subscriptions added via b in the lifecycle observer's onCreate;
     * EventBus.dispose releases them on destroy.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Sent as the actionParam, or as the separate tag, of every analytics event raised here.
     */
    public String pageTag = "CommentBottomView";


    public interface CommentActionListener {
        /**
         * Called on taps on the comment area; its return value is ignored.
         */
        boolean onCommentClick();

        /**
         * Returning true stops the write button from opening the comment dialog.
         */
        boolean interceptWrite();
    }


    public CommentBottomView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflates the bar's layout into this view itself, so the findViewById calls below find
        // its children.
        FrameLayout.inflate(getContext(), R.layout.more_layout_comment_bottom, this);

        writeBtn = findViewById(R.id.write_btn);

        // The write icon is tinted a fixed gray, while the like icon follows the skin color.
        Drawable drawable = DrawableUtils.tintDrawable(writeBtn.getContext(), R.drawable.edit, Color.parseColor("#9ca0ab"));
        writeBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);

        LinearLayout container = findViewById(R.id.container);

        commentContainer = findViewById(R.id.comment_container);
        ImageView commentView = findViewById(R.id.comment);
        commentCountView = findViewById(R.id.comment_count);


        likeButton = findViewById(R.id.like);


        repostContainer = findViewById(R.id.repost_container);

        ImageView imgRepost = findViewById(R.id.repost);

        shareContainer = findViewById(R.id.share_container);
        ImageView shareView = findViewById(R.id.share);

        // The liked state uses a fixed drawable. The unliked state is tinted with the feed_action
        // color, and applySkin re-applies that tint.
        likeButton.setLikeDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_news_like_voted));
        Drawable drawable1 = DrawableUtils.tintDrawable(writeBtn.getContext(), R.drawable.ic_icons_vote_stock, ResourceUtils.getColor(writeBtn.getContext(), R.color.feed_action));
        likeButton.setUnlikeDrawable(drawable1);
        // Like toggles and animation ends are handled by listener objects that hold this view.
        likeButton.setOnLikeListener(new LikeStateListener(this));
        likeButton.setOnAnimationEndListener(new LikeAnimationListener(this));
        writeBtn.setOnClickListener(this);
        commentContainer.setOnClickListener(this);
        repostContainer.setOnClickListener(this);
        shareContainer.setOnClickListener(this);

    }

    /**
     * Static entry point to the private setCountTv for callers that hold only the view.
     */
    public static void updateCommentCount(CommentBottomView commentBottomView, int count) {
        commentBottomView.setCountTv(count);
    }

    /**
     * Reports the like or unlike, then sends the like request for the cached topicId. Does nothing
     * until bindData has set circle.
     */
    public static void reportLikeAction(CommentBottomView commentBottomView, boolean like) {
        if (commentBottomView.circle != null) {
            String address = commentBottomView.circle.getSourceType();
            AnalyticsReporter.report(new Report.Builder()
                    .itemId(commentBottomView.circle.getId())
                    .sourceType(address)
                    .progress(commentBottomView.circle.isOffline() ? "Offline" : "Online")
                    .sid(commentBottomView.circle.getSid())
                    .action(like ? "action_like" : "action_unlike")
                    .followTopics(PageTracker.getInstance().isPush() ? "push" : null)
                    .actionParam(commentBottomView.pageTag)
                    .refer(commentBottomView.refer)
                    .build());
            LikeManager.getInstance().sendCircleLike(commentBottomView.topicId, like, null);
        }
    }

    @Override
    public void applySkin() {
        if (likeButton != null) {
            Drawable drawable1 = DrawableUtils.tintDrawable(writeBtn.getContext(), R.drawable.ic_icons_vote_stock, ResourceUtils.getColor(writeBtn.getContext(), R.color.feed_action));
            likeButton.setUnlikeDrawable(drawable1);
        }
    }

    public void bindData(@NonNull ICircle circle, String refer, @Nullable CommentActionListener actionListener) {
        this.refer = refer;
        this.actionListener = actionListener;
        this.circle = circle;
        // Cached for later like requests and for choosing the dialog tag.
        this.topicId = circle.getTopicId();
        this.contentType = circle.getContentType();

        if (this.circle != null) {
            setCountTv(this.circle.getCommentNum());

            setLikeStatus(this.circle.getLike());

            setRepostStatus(this.circle);

            setShareStatus(this.circle);

        }
    }

    private void setRepostStatus(ICircle circle) {
        // Repost and share both require getVisible() == 1; any other value hides them.
        if (circle.getVisible() == 1) {
            repostContainer.setVisibility(VISIBLE);
        } else {
            repostContainer.setVisibility(GONE);
        }

    }

    private void setShareStatus(ICircle circle) {
        if (circle.getVisible() == 1) {
            shareContainer.setVisibility(VISIBLE);
        } else {
            shareContainer.setVisibility(GONE);
        }
    }

    public void setCountTv(int num) {

        // Zero or negative counts hide the label; positive counts are shown through
        // NumberFormatter.
        if (num > 0) {
            String numStr = NumberFormatter.formatCount(num);
            commentCountView.setVisibility(VISIBLE);
            commentCountView.setText(numStr);
        } else {
            commentCountView.setVisibility(GONE);
        }
    }

    private void setLikeStatus(String like) {
        // Only the string 1 counts as liked; null or any other value shows unliked.
        likeButton.setLiked("1".equals(like));
    }

    public void showCommentDialog() {
        // Needs both an activity for its fragment manager and a bound circle; otherwise nothing
        // opens.
        if (activity != null && this.circle != null) {
            CommentInputDialogFragment.newInstance(this.circle)
                    .show(activity.getSupportFragmentManager(), contentType == 1 ? "TAG_VIDEO" : "TAG_ARTICLE");
        }
    }

    @Override
    public void onClick(View v) {
        // setActivity must have run first; until then every button does nothing.
        if (activity == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.write_btn:
                if (actionListener != null && actionListener.interceptWrite()) {
                    return;
                }
                showCommentDialog();
                break;
            case R.id.comment_container:
                if (actionListener != null) {
                    actionListener.onCommentClick();
                }
                break;
            case R.id.repost_container:
                if (circle == null || activity == null) return;
                // a 7002 article without its origin content cannot be reposted
                if (circle.getMediaType() == 7002 && circle instanceof ListArticle && ((ListArticle) circle).originContent == null)
                    return;
                // The repost event is reported before the route is opened, so it is counted even
                // when no UIBusService is available.
                String address = circle.getSourceType();
                AnalyticsReporter.report(new Report.Builder()
                        .itemId(circle.getId())
                        .sourceType(address)
                        .sid(circle.getSid())
                        .action("repost")
                        .progress(circle.isOffline() ? "Offline" : "Online")
                        .followTopics(PageTracker.getInstance().isPush() ? "push" : null)
                        .actionParam(pageTag)
                        .refer(refer)
                        .build());

                // Items that are not articles are wrapped in a new ListArticle with a showStyle
                // for their kind: a video's own showStyle string parsed as an int (201 when
                // absent), 600 for a vote and 401 for audio. Each wrapper then goes through
                // ArticleBinder.bindArticle.
                ListArticle repostArticle = new ListArticle();
                if (circle instanceof ListVideo) {
                    ListVideo video = (ListVideo) circle;
                    ArrayList<ListVideo> lists = new ArrayList<>();
                    lists.add(video);
                    repostArticle.videos = lists;
                    if(video.showStyle!=null){
                        // A non-numeric showStyle string makes parseInt throw
                        // NumberFormatException.
                        repostArticle.showStyle = Integer.parseInt(video.showStyle);
                    }else{
                        repostArticle.showStyle =201;
                    }
                    ArticleBinder.bindArticle(repostArticle);
                } else if (circle instanceof VoteData) {
                    repostArticle.voteVO = (VoteData) circle;
                    repostArticle.showStyle = 600;
                    ArticleBinder.bindArticle(repostArticle);
                } else if (circle instanceof AudioVO) {
                    repostArticle.audioVO = (AudioVO) circle;
                    repostArticle.showStyle = 401;
                    ArticleBinder.bindArticle(repostArticle);
                } else {
                    // Any other ICircle must already be a ListArticle, or this cast throws.
                    repostArticle = (ListArticle) circle;
                }
                // The wrapper travels as Gson JSON in the source extra of the repost route; if no
                // UIBusService is registered, nothing opens.
                UIBusService uiBusService = ServiceLocator.getService(UIBusService.class);
                if (uiBusService != null) {
                    Intent intent = new Intent();
                    Gson gson = new Gson();
                    String s = gson.toJson(repostArticle);
                    intent.putExtra("source", s);

                    uiBusService.openUri(Uri.parse("morebuzz://post_repost"), intent.getExtras());
                }

                break;
            case R.id.share_container:
                if (circle == null) return;
                String address2 = circle.getSourceType();
                // Share reports through EventReporter, with pageTag passed as a separate argument,
                // then opens the share dialog on the activity's fragment manager.
                EventReporter.report(new Report.Builder()
                        .itemId(circle.getId())
                        .sourceType(address2)
                        .action("22")
                        .followTopics(PageTracker.getInstance().isPush() ? "push" : null)
                        .sid(circle.getSid())
                        .refer(refer)
                        .progress(circle.isOffline() ? "Offline" : "Online"), pageTag);
                ShareUtils.showShareDialog(activity.getSupportFragmentManager(), circle);
                break;
            default:
                break;
        }
    }

    private void setLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(new LifecycleSubscriber());
    }

    /**
     * Subscribes the view to like, comment-count and post events while the activity lives. The
     * consumers receive this observer and reach the view through outer.
     */
    public final class LifecycleSubscriber implements DefaultLifecycleObserver {
        public final CommentBottomView outer = CommentBottomView.this;

        @Override
        public void onCreate(@NonNull LifecycleOwner lifecycleOwner) {
            ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
            // Each payload type is observed through IoSchedulerTransformer. TextFlagPayload
            // and TimedFlagPayload share CommentLikeConsumer, told apart by the 0 and 1
            // arguments.
            disposables.add(EventBus.Holder.INSTANCE.observe(TextFlagPayload.class)
                    .a(IoSchedulerTransformer.INSTANCE)
                    .f(new CommentLikeConsumer(this, 0), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
            disposables.add(EventBus.Holder.INSTANCE.observe(MatchPostPayload.class)
                    .a(IoSchedulerTransformer.INSTANCE)
                    .f(new FollowConsumer(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
            disposables.add(EventBus.Holder.INSTANCE.observe(TimedFlagPayload.class)
                    .a(IoSchedulerTransformer.INSTANCE)
                    .f(new CommentLikeConsumer(this, 1), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
            // Releases every subscription made in onCreate when the activity is destroyed.
            EventBus.disposeDisposable(disposables);
        }
    }

    public void setActivity(@Nullable FragmentActivity activity) {
        // A null activity is ignored, and any earlier one stays in place.
        if (activity == null) return;
        // Each call adds another observer. The lifecycle replays onCreate to an observer added
        // late, so subscriptions start even when the activity already exists, and a repeated call
        // subscribes again.
        setLifecycle(activity.getLifecycle());
        this.activity = activity;
    }

}
