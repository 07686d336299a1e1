/*
 * Shows the like, repost, comment, share and report controls for one feed item (an ICircle) and
 * turns taps on them into navigation and analytics events. onFinishInflate inflates the layout,
 * keeps references to the child views and registers this view as their click handler. bind or
 * refreshPart then stores the item and its page context, and the update methods write counts and
 * visibility into the views. onClick branches on the tapped view id, while like toggles go through
 * the static performLike, which debounces, notifies the interceptor, sends the like through
 * LikeManager and reports the event. circle, refer, channelId, activity, abTest and actionParam
 * are shared by every handler and are read at tap time, not at bind time.
 */
package com.fentedex.news.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.App;
import com.fentedex.news.activity.ArticleBinder;
import com.fentedex.news.circle.ICircle;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.data.VoteData;
import com.fentedex.news.detailmore.ReportActivity;
import com.fentedex.news.fragment.DeleteUserPostFragment;
import com.fentedex.news.tribe.data.TribeInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.like.CircleView;
import com.like.LikeButton;
import com.netease.tech.uibus.UIBusService;
import com.opensource.svgaplayer.SVGAImageView;
import com.galviza.britenex.R;

import compat.drawable.ResourceUtils;
import app.util4.DrawableUtils;
import app.util4.FormatUtils;
import app.util4.ShareUtils;
import gf.AnimationEndListener;
import gf.LikeListener;
import api.LikeManager;
import app.skin.SkinAware;
import account.PageTracker;
import app.util9.ServiceLocator;
import vg.PlaybackProgress;
import vg.SvgaDynamicEntity;
import vg.SvgaLikeDrawable;
import vg.SvgaLoader;
import app.country.EventReporter;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * Bottom action bar of a feed item: like, comment, repost, share and report.
 * When an interceptor is set, it can block the comment action
 * and is notified before a like is sent.
 */
public class BottomActionView extends LinearLayout implements View.OnClickListener, SkinAware {

    /**
     * Host used to open the report, delete and share dialogs; when null, the repost tap does
     * nothing and the share and listed-type report dialogs are skipped, though analytics are still
     * sent.
     */
    public FragmentActivity activity;
    /**
     * Optional hook: shouldIntercept is consulted only for the comment tap, and onLikeStart runs
     * on every like toggle that passes the debounce, even when no item is bound.
     */
    public ActionInterceptor interceptor;

    /**
     * Page identifier attached to every report; the values "tribe_page_hot" and
     * "tribe_page_latest" also switch on tribe like icons in bind and the tribe report path in
     * onClick.
     */
    public String refer;

    public interface ActionInterceptor {
        boolean shouldIntercept();

        void onLikeStart();
    }

    public LikeButton likeButton;
    public TextView likeCountView;
    public LinearLayout repostContainer;
    public TextView repostCountView;
    public TextView commentCountView;
    public LinearLayout shareContainer;
    public TextView shareCountView;
    /**
     * Forwarded unchanged to ReportActivity and to every analytics event.
     */
    public String channelId;

    /**
     * Item currently shown; when it is null, every update method and onClick return without
     * touching the views.
     */
    public ICircle circle;

    /**
     * Time in epoch milliseconds of the last like toggle that passed the debounce; starting at 0
     * makes the first toggle always pass, since the difference from the current time is far above
     * 500.
     */
    public long lastClickTime = 0;

    // svga like
    public SVGAImageView likeSvgaView;
    /**
     * Filled asynchronously by setLikeSvgaUrl once decoding completes; while it is null, liking
     * plays only the LikeButton animation and no SVGA view is shown.
     */
    public SvgaLikeDrawable likeSvgaDrawable = null;

    // URL most recently passed to setLikeSvgaUrl; only its decode result is applied.
    private String likeSvgaUrl = null;

    /**
     * All child views are resolved later in onFinishInflate, so until then every view field is
     * null.
     */
    public BottomActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //for report
    public long abTest = 0;

    // media types that support repost
    public static boolean isSupportedMediaType(ICircle circle) {
        // True only for the fixed set of media-type codes below; updateRepostCount hides the
        // repost control for any other code.
        final int mediaType = circle.getMediaType();
        return (mediaType == 7002 || mediaType == 7000
                || mediaType == 6000
                || mediaType == 10
                || mediaType == 7
                || mediaType == 0
                || mediaType == 1 || mediaType == 2 || mediaType == 3
                || mediaType == 16
                || mediaType == 15
                || mediaType == 150
                || mediaType == 2000
                || mediaType == 6);
    }

    /**
     * Stores the item and its context even before inflation, so a later refreshPart can render
     * them; a null item clears circle but leaves the views showing the previous counts.
     */
    public void bind(ICircle item, String refer, FragmentActivity activity, String channelId) {
        if (item == null) {
            this.circle = null;
            return;
        }
        this.refer = refer;
        this.circle = item;
        this.activity = activity;
        this.channelId = channelId;

        // No children exist before onFinishInflate, and the update methods would dereference null
        // view fields.
        if (getChildCount() == 0) {
            return;
        }

        // Restore the default like icons and drop any SVGA animation before applying this item.
        setLikeSvgaUrl(null);
        applySkin();
        likeButton.setUnlikeDrawable(DrawableUtils.tintDrawable(getContext(), R.drawable.icon_blog_video_unlike,
                ResourceUtils.getColor(getContext(), R.color.feed_action)));
        // Custom like icons and the SVGA animation are loaded only on the two tribe pages, and
        // only when the item carries a likeStyle.
        if ("tribe_page_hot".equals(refer) || "tribe_page_latest".equals(refer)) {
            if (circle.getTribeInfo() != null && circle.getTribeInfo().likeStyle != null) {
                setUnLikeDrawable(circle.getTribeInfo().likeStyle.likeBeforeIcon);
                setLikeDrawable(circle.getTribeInfo().likeStyle.likeAfterIcon);
                setLikeSvgaUrl(circle.getTribeInfo().likeStyle.likeMoveIcon);
            }
        }
        updateCommentCount();
        updateShareCount();
        updateRepostCount();
        updateLikeCount();
    }

    /**
     * Decoding is asynchronous, so a like made before onComplete plays no SVGA; onError and a
     * malformed URL both leave the previous drawable in place, while an empty URL clears it.
     */
    private void setLikeSvgaUrl(final String url) {
        likeSvgaUrl = url;
        if (TextUtils.isEmpty(url)) {
            likeSvgaDrawable = null;
        } else {
            try {
                SvgaLoader svgaLoader = new SvgaLoader(getContext());
                svgaLoader.decodeFromUrl(new URL(url), new SvgaLoader.ParseCompletion() {
                    @Override
                    public void onComplete(@NonNull PlaybackProgress videoItem) {
                        if (!url.equals(likeSvgaUrl)) {
                            return;
                        }
                        SvgaDynamicEntity dynamicEntity = new SvgaDynamicEntity();
                        likeSvgaDrawable = new SvgaLikeDrawable(videoItem, dynamicEntity);
                    }

                    @Override
                    public void onError() {
                    }
                }, null);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Restores the bundled liked icon, which also replaces any tribe icon set earlier by
     * setLikeDrawable.
     */
    @Override
    public void applySkin() {
        if (likeButton != null) {
            int defaultFlag = App.defaultFlag;

            Drawable likeDrawable = AppCompatResources.getDrawable(BaseApp.getAppContext2(), R.drawable.icon_blog_video_like);
            likeButton.setLikeDrawable(likeDrawable);
        }
    }

    /**
     * Zero or negative counts clear the text rather than showing 0; positive counts go through
     * FormatUtils.formatIntK.
     */
    public final void updateCommentCount() {
        if (this.circle == null) {
            return;
        }
        if (this.circle.getCommentNum() <= 0) {
            commentCountView.setText(null);
        } else {
            commentCountView.setText(FormatUtils.formatIntK(this.circle.getCommentNum()));
        }
    }

    public final void updateRepostCount() {
        if (this.circle == null) {
            return;
        }
        final int mediaType = this.circle.getMediaType();
        // The repost control is shown only for supported media types on items whose visible flag
        // is exactly 1; any other value hides it.
        if (!isSupportedMediaType(this.circle) || this.circle.getVisible() != 1) {
            repostContainer.setVisibility(GONE);
            return;
        }

        repostContainer.setVisibility(VISIBLE);
        repostContainer.setAlpha(1f);
        // Dims the control for a 7002 ListArticle with no originContent; onClick ignores repost
        // taps on exactly these items, so the dimming marks a tap that does nothing.
        if (circle.getMediaType() == 7002 && circle instanceof ListArticle && ((ListArticle) circle).originContent == null) {
            repostContainer.setAlpha(0.6f);
        }
        if (this.circle.getRepostNum() <= 0) {
            repostCountView.setText(null);
        } else {
            repostCountView.setText(FormatUtils.formatIntK(this.circle.getRepostNum()));
        }
    }

    /* 分享*/

    public final void updateShareCount() {
        if (this.circle == null) {
            return;
        }
        // Sharing follows the same visible == 1 rule as reposting but without the media-type
        // check; an empty string and null both leave the count blank.
        if (this.circle.getVisible() == 1) {
            shareContainer.setVisibility(VISIBLE);
            if (this.circle.getShareNum() <= 0) {
                shareCountView.setText("");
            } else {
                shareCountView.setText(FormatUtils.formatIntK(this.circle.getShareNum()));
            }
        } else {
            shareContainer.setVisibility(GONE);
        }
    }

    public final void updateLikeCount() {
        if (this.circle == null) {
            return;
        }
        // The tag lets code holding only the LikeButton reach the bound item; liked state is true
        // only for the exact string "1".
        likeButton.setTag(this.circle);
        likeButton.setLiked("1".equals(this.circle.getLike()));
        if (this.circle.getLikeNum() <= 0) {
            likeCountView.setText(null);
        } else {
            likeCountView.setText(FormatUtils.formatIntK(this.circle.getLikeNum()));
        }
    }

    /**
     * Updates a single part after a change: which must be "like", "repost", "share" or "comment",
     * and any other key does nothing; a null item keeps the current circle.
     */
    public void refreshPart(String which, ICircle item) {
        // Needed because a switch on a null String throws NullPointerException.
        if (which == null) {
            return;
        }
        if (item != null) {
            this.circle = item;
        }
        if (getChildCount() == 0) {
            return;
        }
        switch (which) {
            case "like":
                updateLikeCount();
                break;
            case "repost":
                updateRepostCount();
                break;
            case "share":
                updateShareCount();
                break;
            case "comment":
                updateCommentCount();
        }
    }

    @Override
    public void onClick(View v) {

        // A null item makes every tap a no-op, including the report tap.
        if (circle == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.not_interest:
                // show report dialog
                final int mediaType = this.circle.getMediaType();
                // For these media types the report flow needs an activity and a ListArticle; for
                // any other media type the item goes to startReportIfVisible.
                if (mediaType == 7002 || mediaType == 7000 || mediaType == 16 || mediaType == 150 || mediaType == 15) {
                    if (this.activity != null && this.circle instanceof ListArticle) {

                        // On tribe pages the article id and top flag are copied into the item's
                        // TribeInfo before the report screen opens; elsewhere the owner of the
                        // post gets the delete dialog from showIfOwner instead of the report
                        // screen.
                        if ("tribe_page_hot".equals(refer) || "tribe_page_latest".equals(refer)) {
                            TribeInfo tribeInfo = ((ListArticle) this.circle).tribeInfo;
                            if (tribeInfo != null) {
                                tribeInfo.relatedArticleId = ((ListArticle) this.circle).id;
                                tribeInfo.isRelatedArticleIsTop = ((ListArticle) this.circle).isTop;
                            }
                            ReportActivity.startReport(this.activity, this.circle, channelId, tribeInfo, false);
                        } else if (!DeleteUserPostFragment.showIfOwner((ListArticle) this.circle, this.activity.getSupportFragmentManager())) {
                            ReportActivity.startReport(this.activity, this.circle, channelId, null, false);
                        }
                    }
                } else {
                    ReportActivity.startReportIfVisible(this.activity, this.circle, channelId, false);
                }

                // The "02" event is sent whether or not a dialog opened; media type 7 adds the
                // "abstract" action parameter, as in the other click handlers.
                String sourceType0 = this.circle.getSourceType();
                Report.Builder builder0 = new Report.Builder().itemId(this.circle.getId()).channelId(channelId).setAbTest(abTest)
                        .sourceType(sourceType0).action("02");
                if (this.circle.getMediaType() == 7) {
                    builder0.actionParam("abstract");
                }
                EventReporter.report(builder0.refer(refer), actionParam);
                break;
            case R.id.repost_container:
                // jump to moreBuzz
                if (circle == null || activity == null) {
                    break;
                }
                // Same condition that dims the control in updateRepostCount, so these taps send no
                // event and open nothing.
                if (this.circle.getMediaType() == 7002 && this.circle instanceof ListArticle && ((ListArticle) circle).originContent == null) {
                    break;
                }
                String sourceType = this.circle.getSourceType();
                AnalyticsReporter.report(
                        new Report.Builder().itemId(circle.getId()).channelId(channelId).sourceType(sourceType).sid(circle.getSid()).setAbTest(abTest).action("repost")
                                .progress(circle.isOffline() ? "Offline" : "Online")
                                .followTopics(PageTracker.getInstance().isPush() ? "push" : null)
                                .actionParam(actionParam)
                                .refer(refer)
                                .build()
                );

                // Every repostable item is wrapped as a ListArticle, because the repost screen
                // receives one serialized ListArticle.
                ListArticle listArticle = new ListArticle();

                if (circle instanceof ListVideo) {
                    ListVideo listVideo = (ListVideo) circle;
                    listArticle.videos = new ArrayList<>();
                    listArticle.videos.add(listVideo);
                    if (listVideo.showStyle != null) {
                        // showStyle is stored as a string on ListVideo and parsed here; a null
                        // value falls back to 201.
                        listArticle.showStyle = Integer.parseInt(listVideo.showStyle);
                    } else {
                        listArticle.showStyle = 201;
                    }
                    ArticleBinder.bindArticle(listArticle);
                } else if (circle instanceof VoteData) {
                    listArticle.voteVO = (VoteData) circle;
                    listArticle.showStyle = 600;
                    ArticleBinder.bindArticle(listArticle);
                } else if (circle instanceof AudioVO) {
                    listArticle.audioVO = (AudioVO) circle;
                    listArticle.showStyle = 401;
                    ArticleBinder.bindArticle(listArticle);
                } else {
                    // Items that are not video, vote or audio are passed as they are, so they must
                    // already be ListArticle instances.
                    listArticle = (ListArticle) circle;
                }
                UIBusService uiBusService = ServiceLocator.getService(UIBusService.class);
                if (uiBusService != null) {
                    Intent intent = new Intent();
                    intent.putExtra("source", new Gson().toJson(listArticle));
                    uiBusService.openUri(Uri.parse("morebuzz://post_repost"), intent.getExtras());
                }
                break;
            case R.id.comment_container:
                if (this.circle == null) {
                    break;
                }
                // A blocking interceptor suppresses the whole handler, including the analytics
                // event.
                if (interceptor != null && interceptor.shouldIntercept()) {
                    break;
                }
                String sourceType1 = this.circle.getSourceType();
                Report.Builder builder = new Report.Builder().itemId(this.circle.getId()).channelId(channelId).sourceType(sourceType1).sid(this.circle.getSid()).setAbTest(abTest)
                        .followTopics(PageTracker.getInstance().isPush() ? "push" : null)
                        .action("action_comment")
                        .progress(this.circle.isOffline() ? "Offline" : "Online");
                if (this.circle.getMediaType() == 7) {
                    builder.actionParam("abstract");
                }
                EventReporter.report(builder.refer(refer), actionParam);
                break;
            case R.id.share_container:
                if (circle == null) {
                    break;
                }
                String sourceType2 = this.circle.getSourceType();
                // A missing activity skips only the dialog, and the "22" share event is still
                // reported.
                if (activity != null) {
                    ShareUtils.showShareDialog(activity.getSupportFragmentManager(), circle);
                }

                Report.Builder builder1 = new Report.Builder().itemId(this.circle.getId()).channelId(channelId).sourceType(sourceType2).sid(this.circle.getSid()).setAbTest(abTest)
                        .followTopics(PageTracker.getInstance().isPush() ? "push" : null)
                        .progress(circle.isOffline() ? "Offline" : "Online")
                        .action("22");
                if (this.circle.getMediaType() == 7) {
                    builder1.actionParam("abstract");
                }
                EventReporter.report(builder1.refer(refer), actionParam);
                break;
            default:
                break;
        }
    }

    /**
     * Every container is wired to this view's onClick, which tells the actions apart by view id;
     * the like button instead uses its own listeners set below.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // bind view
        inflate(getContext(), R.layout.more_layout_common_action_buttons, this);
        final ConstraintLayout bottomLayout = findViewById(R.id.like_container);
        likeSvgaView = findViewById(R.id.like_svga);
        likeCountView = findViewById(R.id.tv_like);
        likeButton = findViewById(R.id.btn_like);

        repostContainer = findViewById(R.id.repost_container);
        repostContainer.setOnClickListener(this);
        findViewById(R.id.iv_repost);
        repostCountView = findViewById(R.id.tv_repost);

        LinearLayout commentContainer = findViewById(R.id.comment_container);
        commentContainer.setOnClickListener(this);
        findViewById(R.id.iv_comment);
        commentCountView = findViewById(R.id.tv_comment);

        shareContainer = findViewById(R.id.share_container);
        shareContainer.setOnClickListener(this);
        findViewById(R.id.iv_share);
        shareCountView = findViewById(R.id.tv_share);

        AppCompatImageView notInterestView = findViewById(R.id.not_interest);
        notInterestView.setOnClickListener(this);

        // tint the icon with the feed action color
        Drawable unlikeDrawable = DrawableUtils.tintDrawable(getContext(), R.drawable.icon_blog_video_unlike,
                ResourceUtils.getColor(getContext(), R.color.feed_action));

        if (likeButton != null) {
            // Liked and unliked icons set here are the defaults that bind may later replace with
            // tribe icons.
            likeButton.setUnlikeDrawable(unlikeDrawable);
        }

        if (likeButton != null) {
            int defaultFlag = App.defaultFlag;

            Drawable likeDrawable = AppCompatResources.getDrawable(BaseApp.getAppContext2(), R.drawable.icon_blog_video_like);
            likeButton.setLikeDrawable(likeDrawable);
        }
        // After each LikeButton animation the inner circle progress is set to the outer progress
        // plus one; any exception, such as no R.id.circle child, is ignored.
        likeButton.setOnAnimationEndListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton likeButton) {
                try {
                    CircleView circleView = likeButton.findViewById(R.id.circle);
                    circleView.setInnerCircleRadiusProgress(circleView.getOuterCircleRadiusProgress() + 1);
                } catch (Exception e) {

                }
            }
        });

        likeButton.setOnLikeListener(new LikeListener() {
            @Override
            public void onLiked(LikeButton button) {
                // The like request is sent before the animation switch, and performLike may still
                // drop it through its debounce.
                performLike(BottomActionView.this, true);
                //控制svga动画播放
                if (likeSvgaDrawable != null) {
                    // When an SVGA drawable is ready, the LikeButton is hidden and the SVGA view
                    // plays a single loop in its place, with BottomActionListener receiving the
                    // playback callbacks.
                    likeSvgaView.setImageDrawable(likeSvgaDrawable);
                    likeButton.setVisibility(View.INVISIBLE);
                    likeSvgaView.setLoops(1);
                    likeSvgaView.setVisibility(View.VISIBLE);
                    likeSvgaView.setCallback(new BottomActionListener(BottomActionView.this));
                    likeSvgaView.e();
                }
            }

            @Override
            public void onUnliked(LikeButton button) {
                // Unliking always sends the request but never plays the SVGA animation.
                performLike(BottomActionView.this, false);
            }
        });

        // just for hit animation
        likeCountView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the tap so the count toggles the like with the same animation and the
                // same listener as the button.
                likeButton.onClick(likeButton);
            }
        });
    }

    /**
     * Stored value is added to every event this view reports, read at the time of the tap.
     */
    public void setActionParam(String actionParam) {
        this.actionParam = actionParam;
    }

    public String actionParam;

    public void setAbTest(long abTest) {
        this.abTest = abTest;
    }

    /**
     * placeholder and error both use ic_like_star; the listener applies the result straight to the
     * LikeButton and returns true so Glide skips the empty CustomTarget, which exists only to
     * start the request.
     */
    @SuppressLint("CheckResult")
    public void setLikeDrawable(String url) {
        int defaultFlag = App.defaultFlag;
        Drawable likeDrawable = AppCompatResources.getDrawable(BaseApp.getAppContext2(), R.drawable.ic_like_star);

        Glide.with(getContext())
                .asDrawable()
                .load(url)
                .placeholder(likeDrawable)
                .error(likeDrawable)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the bundled star is set on the button directly, because the
                        // empty target would not apply the error drawable.
                        if (likeButton != null) {
                            likeButton.setLikeDrawable(likeDrawable);
                            likeButton.invalidate();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (likeButton != null && resource != null) {
                            likeButton.setLikeDrawable(resource);
                            likeButton.invalidate();
                        }
                        return true;
                    }
                })
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * Mirrors setLikeDrawable for the unliked state, falling back to ic_unlike_star tinted with
     * the feed action colour.
     */
    @SuppressLint("CheckResult")
    public void setUnLikeDrawable(String url) {
        // tint the icon with the feed action color
        final Drawable unlikeDrawable = DrawableUtils.tintDrawable(getContext(), R.drawable.ic_unlike_star,
                ResourceUtils.getColor(getContext(), R.color.feed_action));
        Glide.with(getContext())
                .asDrawable()
                .load(url)
                .error(unlikeDrawable)
                .placeholder(unlikeDrawable)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (likeButton != null && unlikeDrawable != null) {
                            likeButton.setUnlikeDrawable(unlikeDrawable);
                            likeButton.invalidate();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (likeButton != null && resource != null) {
                            likeButton.setUnlikeDrawable(resource);
                            likeButton.invalidate();
                        }
                        return true;
                    }
                })
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * Static and given the view explicitly, so both listener callbacks share one path; a toggle
     * within 500 ms of the last accepted one is dropped, for example toggles at t=1000 and t=1300
     * differ by 300, so the second sends nothing.
     */
    public static void performLike(BottomActionView self, boolean isLike) {
        // Math.abs makes a clock that moved back by less than 500 ms also count as too soon.
        if (Math.abs(System.currentTimeMillis() - self.lastClickTime) < 500) {
            return;
        }
        if (self.interceptor != null) {
            // The interceptor is notified before the timestamp update and before the null-item
            // check.
            self.interceptor.onLikeStart();
        }

        // Only accepted toggles move the timestamp, so taps that are dropped do not extend the 500
        // ms window.
        self.lastClickTime = System.currentTimeMillis();
        ICircle circle = self.circle;
        String refer = self.refer;
        String channelId = self.channelId;
        if (circle == null) {
            return;
        }

        {
            // The like is keyed by the item's topic id, and the result goes to a
            // BottomActionLikeListener holding this view.
            LikeManager.getInstance().sendCircleLike(self.circle.getTopicId(), isLike, new BottomActionLikeListener(self));
        }

        String sourceType = self.circle.getSourceType();
        // Event action is "action_like" or "action_unlike" according to isLike, with the same
        // online or offline progress and push marker as the other handlers.
        Report.Builder builder = new Report.Builder().itemId(circle.getId()).channelId(channelId).sourceType(sourceType).sid(circle.getSid()).setAbTest(self.abTest)
                .progress(circle.isOffline() ? "Offline" : "Online")
                .followTopics(PageTracker.getInstance().isPush() ? "push" : null)
                .action(isLike ? "action_like" : "action_unlike");
        if (self.circle.getMediaType() == 7) {
            builder.actionParam("abstract");
        }
        EventReporter.report(builder.refer(refer), self.actionParam);
    }
}
