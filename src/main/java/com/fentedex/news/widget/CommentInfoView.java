/*
 * Shows an article's hot comment, the current user's own comment and a comment input bar under a
 * feed item, and hides the whole view when none of the three applies. bindArticle stores the
 * activity, channel, source page and article, then drives renderComment, updateMyComment and
 * updateCommentInput, and each of these ends in updateVisibility. renderComment and
 * updateCommentInput read the stored article and channel again for exposure reports, so
 * bindArticle must run before either is called on its own.
 */
package com.fentedex.news.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.AccountInfo;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.FeedComment;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.util.ClickSpan;
import com.fentedex.news.util.ColoredTextBuilder;
import com.galviza.britenex.R;

import app.callback3.CallbackDispatcher2;
import app.callback3.ReferReporter;
import app.click.ClickHandler;
import app.util9.ImageLoader;

public class CommentInfoView extends LinearLayout {

    public static final int NO_VALUE = 0;

    public ReadMoreTextView hotCommentView;
    public ReadMoreTextView myCommentView;
    public ImageView avatarView;
    public View commentInputContainer;

    public OnClickListener commentClickListener;
    public String channelId;
    public String sourcePage;
    public FragmentActivity activity;
    public ListArticle article;

    public CommentInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.more_layout_comment_info_view, this);
        hotCommentView = findViewById(R.id.tv_hot_comment);
        myCommentView = findViewById(R.id.tv_my_comment);
        avatarView = findViewById(R.id.iv_comment_avatar);
        commentInputContainer = findViewById(R.id.container_comment_input);
        // The input bar and the own-comment line share one listener class, told apart by the
        // second argument, while the hot comment line gets its own handler.
        commentInputContainer.setOnClickListener(new CommentInfoClickListener(this, 0));
        hotCommentView.setOnClickListener(new ClickHandler(this));
        myCommentView.setOnClickListener(new CommentInfoClickListener(this, 1));
    }

    /**
     * Refresh my comment; a null comment hides it.
     */
    public void updateMyComment(FeedComment comment) {
        if (comment != null) {
            myCommentView.setVisibility(VISIBLE);
            renderComment(myCommentView, comment);
        } else {
            myCommentView.setVisibility(GONE);
        }
        // updateVisibility reads article.myComment rather than the argument, so the container's
        // visibility follows the bound article's fields and not the comment passed here.
        updateVisibility();
    }

    /**
     * Binds the article and shows its hot comment, my comment and the comment input.
     */
    public void bindArticle(FragmentActivity activity, String channelId, String sourcePage, ListArticle article) {
        this.activity = activity;
        this.channelId = channelId;
        this.sourcePage = sourcePage;
        this.article = article;
        // With a null article nothing is rendered, and the final updateVisibility hides the view.
        if (article != null) {
            FeedComment hotComment = article.hotComment;
            if (hotComment != null) {
                // 如果有热评，则该view一定可见
                setVisibility(VISIBLE);
                hotCommentView.setVisibility(VISIBLE);
                renderComment(hotCommentView, hotComment);
            } else {
                hotCommentView.setVisibility(GONE);
            }
            updateVisibility();

            FeedComment myComment = article.myComment;
            updateMyComment(myComment);
            updateCommentInput(article.showCommentInput);
        }
        updateVisibility();
    }

    /**
     * Builds a bold, clickable "nickname:" followed by two spaces and then the trimmed text, so
     * nickname "user1" with text " great read " gives "user1:  great read". An empty nickname
     * drops the prefix and the spacing, leaving only the text. The exposure report reads
     * article.id, so an article must already be bound.
     */
    public final void renderComment(@NonNull ReadMoreTextView view, @NonNull FeedComment comment) {
        ColoredTextBuilder builder = new ColoredTextBuilder();
        String nickName = comment.replyerNickName;
        if (!TextUtils.isEmpty(nickName)) {
            nickName += ":";
            CallbackDispatcher2 listener = new CallbackDispatcher2(this, comment);
            if (!TextUtils.isEmpty(nickName)) {
                final int start = builder.length();
                builder.appendText(nickName);
                builder.setSpan(new ClickSpan(builder, listener), start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            builder.appendText("  ");
        }
        String content = comment.hotCommentText;
        if (!TextUtils.isEmpty(content)) {
            builder.appendText(content.trim());
        }
        // LinkMovementMethod routes taps on the text to the nickname's ClickSpan; without it the
        // span receives no clicks.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(builder);

        // Every render sends one exposure report keyed by the comment id, with the article id as
        // its parameter.
        ReferReporter.report(new Report.Builder().channelId(channelId).itemId(comment.commentId).action("hot_cmt_expo").actionParam(article.id), sourcePage);
    }

    /**
     * show and hide comment input
     */
    public void updateCommentInput(boolean commentInput) {
        commentInputContainer.setVisibility(commentInput ? VISIBLE : GONE);
        // The avatar load and the input-bar exposure report happen only when the bar is shown.
        if(commentInput){
            // comment input avatar
            AccountInfo accountInfo = AccountHelper.getInstance().accountInfo;
            // With no account or an empty avatar URL the default avatar is set directly; when
            // loading a URL, the same drawable serves as placeholder and error image.
            if (accountInfo != null && !TextUtils.isEmpty(accountInfo.avatar)) {
                ImageLoader.loadImage(getContext(), accountInfo.avatar, avatarView, R.drawable.ic_default_avatar, R.drawable.ic_default_avatar);
            } else {
                avatarView.setImageResource(R.drawable.ic_default_avatar);
            }
            ReferReporter.report(new Report.Builder().channelId(channelId).itemId(article.id).action("cmt_bar_expo"), sourcePage);
        }

        updateVisibility();
    }

    /**
     * The view is shown when the bound article has a hot comment, an own comment or the input flag
     * set; with no article it is always hidden.
     */
    public final void updateVisibility() {
        if(article!=null) {
            setVisibility(article.hotComment != null || article.myComment != null || article.showCommentInput ? VISIBLE : GONE);
        }else{
            setVisibility(GONE);
        }
    }

    public void setOnCommentClickListener(OnClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }


}
