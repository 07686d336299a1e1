/*
 * Compound view with share buttons and a like control for a news detail page. setData copies a
 * circle's like state into updateLike, which repaints the icon, the text color and the count.
 * Clicks do nothing until setActivity supplies an activity. That call also hooks the activity
 * lifecycle to subscribe to TextFlagPayload events on create and dispose them on destroy. Clicks
 * go to the ActionListener first and then to LikeManager or ShareUtils.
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
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.payload.TextFlagPayload;

import com.fentedex.news.circle.ICircle;
import com.galviza.britenex.R;

import app.util4.DrawableUtils;
import app.util4.NumberFormatter;
import app.util4.ShareUtils;

import api.LikeManager;

import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;

import io.reactivex.disposables.CompositeDisposable;

public class NewsDetailShareLikeRegionView extends RelativeLayout implements View.OnClickListener {
    public ImageView facebookView, whatsappView, likeView;
    public FragmentActivity activity;
    public ActionListener actionListener;
    public String shareUrl;
    public TextView likeCountView;
    public boolean liked;
    public int likeCount;
    public LinearLayout likeContainer;
    public ICircle circle;
    /**
     * Holds the event subscription added in onCreate; it is disposed through EventBus when the
     * lifecycle reaches onDestroy.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public NewsDetailShareLikeRegionView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        RelativeLayout.inflate(getContext(), R.layout.more_layout_share_news_detail, this);
        facebookView = (ImageView) findViewById(R.id.img_share_facebook);
        whatsappView = (ImageView) findViewById(R.id.img_share_whatsapp);
        facebookView.setOnClickListener(this);
        whatsappView.setOnClickListener(this);
        findViewById(R.id.img_share_more).setOnClickListener(this);
        likeView = (ImageView) findViewById(R.id.img_like);
        likeView.setOnClickListener(this);
        likeCountView = findViewById(R.id.tv_like_count);
        likeContainer = findViewById(R.id.like_container);
        likeContainer.setOnClickListener(this);
        findViewById(R.id.img_like).setOnClickListener(this);
    }

    private void setLifecycle(Lifecycle lifecycle) {
        // An observer added after the lifecycle has passed CREATED still receives onCreate as it
        // catches up, so the subscription is made even when setActivity is called late. Each call
        // adds one more observer and subscription.
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                disposables.add(EventBus.Holder.INSTANCE.observe(TextFlagPayload.class)
                        .compose(IoSchedulerTransformer.INSTANCE)
                        .subscribe(new NewsLikeEventConsumer(NewsDetailShareLikeRegionView.this)));
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                EventBus.disposeQuietly(disposables);
            }
        });
    }

    private void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
        // Zero or a negative count shows the plain like label instead of a number.
        if(likeCount > 0) {
            likeCountView.setText(NumberFormatter.formatCount(likeCount));
            return;
        }
        likeCountView.setText(getContext().getString(R.string.like));
    }

    public final void updateLike(String shareUrl, boolean liked, int likeCount) {
        int color;
        this.shareUrl = shareUrl;
        this.liked = liked;
        this.likeCount = likeCount;
        // A liked item draws its text and icon in white, otherwise in the other color; the same
        // color tints both.
        color = Color.parseColor(this.liked ? "#ffffff" : "#ff3a4f");
        likeCountView.setTextColor(color);
        Drawable drawable = DrawableUtils.tintDrawable(getContext(), R.drawable.ic_news_like_full, color);
        likeView.setImageDrawable(drawable);
        likeContainer.setSelected(this.liked);
        setLikeCount(this.likeCount);
    }

    public void onClick(View v) {
        if(activity == null) {
            return;
        }
        int id = v.getId();
        // This method leaves liked, likeCount and the icon unchanged; the new state shows only
        // when updateLike runs again. isLike is the opposite of the current state, e.g. false
        // after an already liked item is tapped.
        if(id == R.id.img_like || id == R.id.like_container) {
            boolean isLike = !liked;
            if(actionListener != null) {
                actionListener.onLikeChanged(isLike);
            }
            LikeManager.getInstance().sendCircleLike(shareUrl, isLike, null);

        } else {
            // Each share button tells the listener first. It then shares the circle to the app
            // with the given package name, or opens the share dialog for the more button.
            switch (id) {
                case R.id.img_share_facebook:
                    if(actionListener != null) {
                        actionListener.onShareClicked();
                    }
                    ShareUtils.shareCircle(activity, circle, "com.facebook.katana");
                    break;
                case R.id.img_share_more:
                    if(actionListener != null) {
                        actionListener.onShareClicked();
                    }
                    ShareUtils.showShareDialog(activity.getSupportFragmentManager(), circle);
                    break;
                case R.id.img_share_twitter:
                    if(actionListener != null) {
                        actionListener.onShareClicked();
                    }
                    ShareUtils.shareCircle(activity, circle, "com.twitter.android");
                    break;
                case R.id.img_share_whatsapp:
                    if(actionListener != null) {
                        actionListener.onShareClicked();
                    }
                    ShareUtils.shareCircle(activity, circle, "com.whatsapp");
                    break;
            }
        }
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setActivity(@Nullable FragmentActivity activity) {
        // A null activity is ignored and leaves any earlier activity and lifecycle hook in place.
        if(activity == null) {
            return;
        }
        setLifecycle(activity.getLifecycle());
        this.activity = activity;
    }

    public void setData(ICircle circle) {
        if(circle != null) {
            this.circle = circle;
            // The topic id is stored as shareUrl and sent with like requests, and only a like
            // value of exactly "1" counts as liked. A null circle keeps the previous data.
            updateLike(circle.getTopicId(), "1".equals(circle.getLike()), circle.getLikeNum());
            circle.getShareImg();
            circle.getId();
        }
    }

    /**
     * Callbacks run before the like request or share action they announce.
     */
    public interface ActionListener {
        void onLikeChanged(boolean isLike);

        void onShareClicked();
    }
}
