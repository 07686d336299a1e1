/*
 * Builds the video detail page from a flat list of CodeDataHolder entries. Each entry's code picks
 * the row layout, and its data field holds the model that row expects. onCreateViewHolder maps the
 * code to one inner holder class, and onBindViewHolder hands each position to that holder's bind,
 * which reads items directly. The rows cover the video header with its follow button, the
 * share/like region, related videos, comments, a paging footer and a placeholder row. The footer
 * row changes the shared items list itself, inserting fetched comments just before the last entry,
 * so the footer is expected to stay last.
 */
package com.fentedex.news.videodetail;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.CommentInputDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.common.widget.LoadingImage;
import com.fentedex.news.comment.CommentView;
import com.fentedex.news.data.Comment;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.data.MatchPostInfoResponse;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.follow.homepage.VideoAuthorActivity;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.newsdetail.ReplyPanel;
import com.fentedex.news.video.ui.VideoDetailActivity;
import com.fentedex.news.widget.CircleImageView;
import com.fentedex.news.widget.FollowButton;
import com.fentedex.news.widget.HeaderImageView;
import com.fentedex.news.widget.LoadingView;
import com.fentedex.news.widget.base.VideoDetailShareLikeRegionView;
import com.fentedex.news.widget.base.exposure.view.ExRelativeLayout;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;
import app.event.FollowLabelEvent;
import app.imageload.ImageLoader;
import app.model.ArticleSummary;
import app.model.CodeDataHolder;
import app.model.CommentItem;
import app.model.IndexHolder;
import app.model.MatchPostState;
import app.model.ShareInfo;
import app.model.VideoHolder;
import app.util4.TimeUtils2;
import app.util9.EventBus;
import app.util9.IoSchedulerTransformer;
import app.util9.ServiceLocator;
import app.util9.ThreadPools;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The inner holders are non-static, so they read the adapter's items, activity, video and postId
 * directly. Any row added to items must pair a code handled in onCreateViewHolder with the data
 * type that holder casts to, or the cast in its bind fails.
 */
public class VideoDetailAdapter extends RecyclerView.Adapter {
    /**
     * A shared, mutable list: the load-more row inserts pages of comments into it and sends the
     * matching insert notifications.
     */
    public List<CodeDataHolder> items;
    public FragmentActivity activity;
    /**
     * The video being shown; its id goes into author-click analytics, and it is passed to the
     * comment input dialog.
     */
    public ListVideo video;
    /**
     * Post id sent with every paged comment request. The constructor does not set it, so it needs
     * assigning before the load-more row first binds.
     */
    public String postId;

    /**
     * Looked up from the service locator; the related-video row checks it for null before loading
     * covers.
     */
    public ImageLoader imageLoader = ServiceLocator.getService(ImageLoader.class);
    public ApiService apiService = ApiFactory.getService(ApiService.class);
    /**
     * Collects the follow-event subscriptions made by the header row; each bind of that row adds
     * one more.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Stores references only: the list is not copied, so insertions made by the adapter are seen
     * by whoever holds the same list.
     */
    public VideoDetailAdapter(FragmentActivity activity, List<CodeDataHolder> items, ListVideo video) {
        this.activity = activity;
        this.items = items;
        this.video = video;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The row's code doubles as the view type, so the same values drive the switch in
        // onCreateViewHolder.
        return items.get(position).code;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Every code stored in items must be one of the cases below; any other value leaves
        // viewHolder null. Codes 4 and 5 share the comment layout and holder, and
        // CommentViewHolder tells them apart again by the item's code when it picks the section
        // title.
        switch (viewType) {
            case VideoNameViewHolder.NAME_VIEW_TYPE:
                View nameView = LayoutInflater.from(activity).inflate(R.layout.more_item_video_detail_name, parent, false);
                viewHolder = new VideoNameViewHolder(nameView);
                break;
            case 1:
                View shareView = LayoutInflater.from(activity).inflate(R.layout.more_item_video_detail_share, parent, false);
                viewHolder = new ShareViewHolder(shareView);
                break;
            case 2:
                View relateView = LayoutInflater.from(activity).inflate(R.layout.more_item_video_detail_relate, parent, false);
                viewHolder = new RelateViewHolder(relateView);
                break;
            case 3:
                View npView = LayoutInflater.from(activity).inflate(R.layout.more_item_video_list_nopicture, parent, false);
                viewHolder = new VideoNoPictureViewHolder(npView);
                break;
            case 4:
            case 5:
                View commentView = LayoutInflater.from(activity).inflate(R.layout.more_layout_comment_item, parent, false);
                viewHolder = new CommentViewHolder(commentView);
                break;
            case 6:
                View loadMoreView = LayoutInflater.from(activity).inflate(R.layout.more_layout_loading_more_item, parent, false);
                viewHolder = new LoadMoreViewHolder(loadMoreView);
                break;
            case 7:
                View otherView = LayoutInflater.from(activity).inflate(R.layout.more_item_video_detail_other, parent, false);
                viewHolder = new OtherViewHolder(otherView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder built above extends BaseViewHolder, so binding is delegated to that
        // holder's own bind with the adapter position.
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        baseViewHolder.bind(position);
    }

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Each subclass reads items.get(position) itself and casts the data field to the type it
         * expects.
         */
        abstract void bind(int position);
    }

    /**
     * Header row with title, author, avatar, relative time and follow button, fed by an
     * ArticleSummary.
     */
    public class VideoNameViewHolder extends BaseViewHolder {
        public static final int NAME_VIEW_TYPE = 0;

        public TextView titleText;
        public TextView authorText;
        public HeaderImageView authorHeader;
        public TextView videoTime;
        public FollowButton followButton;

        public VideoNameViewHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.video_title);
            authorText = itemView.findViewById(R.id.video_author);
            authorHeader = itemView.findViewById(R.id.video_author_header);
            videoTime = itemView.findViewById(R.id.video_time);
            followButton = itemView.findViewById(R.id.follow_button);
        }

        @Override
        public void bind(int position) {
            CodeDataHolder codeDataHolder = items.get(position);
            // The ArticleSummary fields are used as they stand. articleId is shown as the title
            // text, title as the author name, summary as the avatar image, coverUrl as the author
            // and follow id, source as the publisher, and isTop as the initial followed state.
            ArticleSummary summary = (ArticleSummary) codeDataHolder.data;
            if (TextUtils.isEmpty(summary.articleId)) {
                titleText.setVisibility(View.GONE);
            }
            final String coverUrl = summary.coverUrl;
            // Follow wiring is set up only when coverUrl is present, because that value is the id
            // sent to FollowHelper and matched against FollowLabelEvent ids.
            if (!TextUtils.isEmpty(coverUrl)) {
                followButton.setFollowed(summary.isTop);
                followButton.setFollowListener(new FollowButton.FollowListener() {
                    @Override
                    public void onFollow(FollowButton followButton) {
                        // data captures the followed state as it was at click time. FollowHelper
                        // receives it, and the failure branch restores the button from it.
                        final FollowLabelData data = new FollowLabelData();
                        data.setFollowed(VideoNameViewHolder.this.followButton.isFollowed);
                        data.setId(coverUrl);
                        data.setName(summary.title);
                        data.setLogo(summary.summary);
                        data.setFollowType("Video");
                        FollowHelper.getInstance().followWithLogin(data, new FollowHelper.FollowCallback() {
                            @Override
                            public void onFollowChanged(boolean followed) {
                                VideoNameViewHolder.this.followButton.setFollowed(followed);
                            }

                            @Override
                            public void onFailure(@Nullable Throwable error) {
                                // On failure the button returns to the pre-click state stored in
                                // data, so a failed request leaves the button as it was before the
                                // tap.
                                VideoNameViewHolder.this.followButton.setFollowed(data.isFollowed());
                            }
                        });
                    }
                });
                ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
                // Follow changes made elsewhere arrive as FollowLabelEvent, and only events whose
                // id equals this summary's coverUrl update the button. The subscription goes into
                // the shared disposables, and a new one is added every time this row binds.
                disposables.add(EventBus.Holder.INSTANCE.observe(FollowLabelEvent.class)
                        .compose(IoSchedulerTransformer.INSTANCE)
                        .subscribe(event -> {
                            FollowLabelEvent followLabelEvent = (FollowLabelEvent) event;
                            if (followLabelEvent.followLabelData != null
                                    && TextUtils.equals(followLabelEvent.followLabelData.getId(), summary.coverUrl)) {
                                followButton.setFollowed(followLabelEvent.followed);
                            }
                        }));
            }
            titleText.setText(summary.articleId);
            authorText.setText(summary.title);
            // Tapping the author name sends an open_author report for the current video and opens
            // the author page for coverUrl.
            authorText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 上报
                    AnalyticsReporter.reportExposure(video.id, "1", "open_author", "video_detail");

                    VideoAuthorActivity.start(activity, summary.coverUrl);
                }
            });
            // 设置头部图标
            if (!TextUtils.isEmpty(summary.summary)) {
                // The avatar gets the same click behaviour as the author name, but only when an
                // avatar image is present.
                authorHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 上报
                        AnalyticsReporter.reportExposure(video.id, "1", "open_author", "video_detail");

                        VideoAuthorActivity.start(activity, summary.coverUrl);
                    }
                });
                authorHeader.setPublisher(summary.source);
                app.util9.ImageLoader.loadImageWithThumbnail(authorHeader.getContext(), summary.summary, null, authorHeader);
            } else {
                // With no avatar image, the avatar view is hidden instead of showing an empty
                // image.
                authorHeader.setVisibility(View.GONE);
            }
            // Without a timestamp the time text is left untouched.
            if (summary.timestamp != null) {
                videoTime.setText(TimeUtils2.formatRelativeTime(summary.timestamp));
            }
        }
    }

    /**
     * Share and like row. The inflated root view itself is the VideoDetailShareLikeRegionView, so
     * the layout's root must be that type for the cast to hold.
     */
    public class ShareViewHolder extends BaseViewHolder {
        public VideoDetailShareLikeRegionView shareRegion;

        public ShareViewHolder(@NonNull View itemView) {
            super(itemView);
            this.shareRegion = (VideoDetailShareLikeRegionView) itemView;
            // The activity is handed over once, when the holder is created, not on every bind.
            this.shareRegion.setActivity(activity);
        }

        @Override
        public void bind(int position) {
            CodeDataHolder codeDataHolder = items.get(position);
            // Data for this row is a VideoHolder wrapping the video model that is passed on to the
            // region view.
            VideoHolder videoHolder = (VideoHolder) codeDataHolder.data;
            shareRegion.setData(videoHolder.video);
        }
    }

    /**
     * Related-video row. The click listener is the holder itself, registered once in the
     * constructor.
     */
    public class RelateViewHolder extends BaseViewHolder implements View.OnClickListener {
        public AppCompatImageView coverImage;
        public TextView durationText;
        public TextView titleText;
        public TextView authorText;

        public RelateViewHolder(@NonNull View itemView) {
            super(itemView);

            coverImage = itemView.findViewById(R.id.relate_img);
            durationText = itemView.findViewById(R.id.relate_duration);
            titleText = itemView.findViewById(R.id.relate_title);
            authorText = itemView.findViewById(R.id.relate_author);

            itemView.setOnClickListener(this);
        }

        @Override
        public void bind(int position) {
            CodeDataHolder codeDataHolder = items.get(position);
            ShareInfo shareInfo = (ShareInfo) codeDataHolder.data;
            // The bound ShareInfo is stored as the view tag, so onClick reads the item currently
            // shown, not the one present when the listener was registered.
            itemView.setTag(shareInfo);
            // Exposure reporting is attached only when the root is an ExRelativeLayout. It uses
            // shareDate as the item id and refer list_related; the click report below uses the
            // same id and refer with a different action code.
            if (itemView instanceof ExRelativeLayout) {
                Report.Builder pageReport = new Report.Builder()
                        .itemId(shareInfo.shareDate)
                        .action("01")
                        .refer("list_related")
                        .sourceType("1");
                ((ExRelativeLayout) itemView).setViewReportBuilder(pageReport);
            }

            // ShareInfo fields are used as they stand: shareUrl fills the duration text,
            // shareSummary the author and shareTitle the title.
            durationText.setText(shareInfo.shareUrl);
            authorText.setText(shareInfo.shareSummary);
            titleText.setText(shareInfo.shareTitle);
            // The cover loads only when there is an address and a loader. The same default
            // drawable is passed for both drawable arguments.
            if (!TextUtils.isEmpty(shareInfo.shareCover) && imageLoader != null) {
                imageLoader.load(activity, shareInfo.shareCover, coverImage,
                        com.tencent.qcloud.tuicore.R.drawable.ic_default,
                        com.tencent.qcloud.tuicore.R.drawable.ic_default);
            }
        }

        @Override
        public void onClick(View v) {
            // Sends the click report first, then opens the detail screen for the related video,
            // keyed by shareDate.
            ShareInfo shareInfo = (ShareInfo) itemView.getTag();
            AnalyticsReporter.report(new Report.Builder()
                    .itemId(shareInfo.shareDate)
                    .action("10")
                    .refer("list_related")
                    .sourceType("1")
                    .build());
            VideoDetailActivity.launch(activity, shareInfo.shareDate);
        }
    }

    /**
     * Related item without a cover image, built from a ShareInfo like RelateViewHolder but without
     * analytics.
     */
    public class VideoNoPictureViewHolder extends BaseViewHolder implements View.OnClickListener {
        public TextView titleText;
        public TextView authorText;
        public TextView durationText;
        public TextView favorCountText;
        public TextView commentText;
        public TextView shareText;

        public VideoNoPictureViewHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.video_title);
            durationText = itemView.findViewById(R.id.preview_duration);
            authorText = itemView.findViewById(R.id.video_author);
            favorCountText = itemView.findViewById(R.id.video_favor_cnt);
            commentText = itemView.findViewById(R.id.video_comment);
            shareText = itemView.findViewById(R.id.video_share);

            itemView.setOnClickListener(this);
        }

        @Override
        public void bind(int position) {
            CodeDataHolder codeDataHolder = items.get(position);
            ShareInfo shareInfo = (ShareInfo) codeDataHolder.data;
            itemView.setTag(shareInfo);

            // Icons are fetched and set on every bind. The duration icon sits above its text,
            // while the share, comment and favor icons sit at the start of theirs.
            Drawable durationDrawable = AppCompatResources.getDrawable(activity, R.drawable.ic_no_picture_video);
            durationText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, durationDrawable, null, null);
            Drawable shareDrawable = AppCompatResources.getDrawable(activity, R.drawable.ic_share_list);
            shareText.setCompoundDrawablesRelativeWithIntrinsicBounds(shareDrawable, null, null, null);
            Drawable commentDrawable = AppCompatResources.getDrawable(activity, R.drawable.ic_comment_list);
            commentText.setCompoundDrawablesRelativeWithIntrinsicBounds(commentDrawable, null, null, null);
            Drawable favorDrawable = AppCompatResources.getDrawable(activity, R.drawable.ic_favor_list);
            favorCountText.setCompoundDrawablesRelativeWithIntrinsicBounds(favorDrawable, null, null, null);

            titleText.setText(shareInfo.shareTitle);
            durationText.setText(shareInfo.shareUrl);
            authorText.setText(shareInfo.shareSummary);
            // The count texts are cleared on each bind, so a recycled view never keeps another
            // item's values.
            favorCountText.setText(null);
            commentText.setText(null);
            shareText.setText(null);
        }

        @Override
        public void onClick(View v) {
            // Uses the tagged ShareInfo to open the detail screen for shareDate; unlike the
            // related row, no click report is sent.
            ShareInfo shareInfo = (ShareInfo) itemView.getTag();
            VideoDetailActivity.launch(activity, shareInfo.shareDate);
        }
    }

    /**
     * Comment row for codes 4 and 5, showing the comment, an optional section heading and its
     * replies.
     */
    public class CommentViewHolder extends BaseViewHolder {
        public ReplyPanel replyPanel;
        public View titleContainer;
        public TextView commentsTitle;
        public CommentView commentContainer;

        public CommentViewHolder(View itemView) {
            super(itemView);

            this.replyPanel = itemView.findViewById(R.id.reply_panel);
            titleContainer = itemView.findViewById(R.id.title_container);
            commentsTitle = itemView.findViewById(R.id.comments_title);
            commentContainer = itemView.findViewById(R.id.comment_container);
        }

        @Override
        public void bind(int position) {
            CodeDataHolder holder = items.get(position);
            CommentItem item = (CommentItem) holder.data;
            Comment comment = item.comment;

            // The heading shows only on items flagged selected. Code 4 picks the hot-comments
            // title and any other code the all-comments one. Example: a hot comment with code 4
            // and selected true shows the hot heading, while comments added by load-more are
            // created with code 5.
            int type = items.get(position).code;
            if (item.selected) {
                titleContainer.setVisibility(View.VISIBLE);
                commentsTitle.setText(4 == type ? R.string.hot_comments : R.string.all_comments);
            } else {
                titleContainer.setVisibility(View.GONE);
            }
            // The fragment manager is passed so the comment view can open dialogs from the
            // activity.
            commentContainer.bindComment(activity.getSupportFragmentManager(), comment, "video_details", true);
            List<Comment> replies = comment.replies;
            // The reply panel shows only when there is at least one reply. A null or empty list
            // hides it, so recycled rows do not keep old replies.
            if (replies != null && replies.size() > 0) {
                replyPanel.setVisibility(View.VISIBLE);
                replyPanel.show(activity.getSupportFragmentManager(), comment);
            } else {
                replyPanel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Footer row that pages comments in from the server and shows loading, failure or end text.
     */
    public class LoadMoreViewHolder extends BaseViewHolder {
        public LoadingImage loadingProgress;
        public TextView loadMoreText;

        /**
         * The state comes from the row's data, so the in-flight call, the next cursor and the
         * flags outlive this holder being recycled or rebound.
         */
        public MatchPostState loadMoreState;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);

            loadingProgress = itemView.findViewById(R.id.loading_progress);
            loadMoreText = itemView.findViewById(R.id.load_more);
            loadMoreText.setText(loadMoreText.getContext().getString(R.string.loading_more_comments));
            // A tap does anything only while loading is true. loadMoreComments then starts a
            // request if none is stored, or leaves the stored one running.
            loadMoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (loadMoreState != null && loadMoreState.loading) {
                        loadMoreComments();
                    }
                }
            });
        }

        @Override
        public void bind(int position) {
            CodeDataHolder codeDataHolder = items.get(position);
            // Binding both captures the state and runs a load. So every rebind of this row,
            // including the one notifyItemChanged triggers after a page arrives, asks for the next
            // page while loading is still true.
            loadMoreState = (MatchPostState) codeDataHolder.data;
            loadMoreComments();
        }

        /**
         * Sets the footer's look from the state and, when loading is true, starts the next page
         * request unless one is in flight.
         */
        public final void loadMoreComments() {
            loadingProgress.setVisibility(View.GONE);
            loadMoreText.setVisibility(View.VISIBLE);
            // When loading is false no request is made: hasMore true shows the
            // no_more_comments_line string, and false shows empty text.
            if (!loadMoreState.loading) {
                if (loadMoreState.hasMore) {
                    loadMoreText.setText(activity.getString(R.string.no_more_comments_line));
                } else {
                    loadMoreText.setText("");
                }
                return;
            }
            // The spinner replaces the text while a request is being made or cancelled.
            loadingProgress.setVisibility(View.VISIBLE);
            loadMoreText.setVisibility(View.GONE);
            // The call is stored on the shared state before enqueue, so a second bind during the
            // request finds it instead of firing a duplicate.
            if (loadMoreState.call == null) {
                if (loadMoreState.matchId != null) {
                    // matchId is the paging cursor: it holds the commentId of the last comment
                    // inserted, so each request continues after it.
                    loadMoreState.call = apiService.getAllComments(postId, null, loadMoreState.matchId, "3");
                    loadMoreState.call.enqueue(new Callback<MatchPostInfoResponse>() {
                        @Override
                        public void onResponse(Call<MatchPostInfoResponse> call, Response<MatchPostInfoResponse> response) {
                            // Cleared first in both callbacks so the next load can start, even
                            // when the guard below returns early.
                            loadMoreState.call = null;
                            // Skips all view and list work if the activity is finishing, the call
                            // was cancelled or the list has been emptied in the meantime.
                            if (outerAdapter().activity.isFinishing() || call.isCanceled() || items.size() == 0) return;
                            if (response.isSuccessful()) {
                                MatchPostInfoResponse result = response.body();
                                // Only a result code of 100 with a post and a comment list counts
                                // as a page. Every other response, including an HTTP error, falls
                                // through to onFailure.
                                if (result != null && result.result == 100 && result.post != null
                                        && result.post.comments != null) {
                                    List<CodeDataHolder> insertItems = new ArrayList<>();
                                    // Each returned comment becomes a code-5 row wrapping a fresh
                                    // CommentItem, so it binds through CommentViewHolder as an
                                    // all-comments entry.
                                    for (Comment comment : result.post.comments) {
                                        CodeDataHolder codeDataHolder = new CodeDataHolder();
                                        codeDataHolder.code = 5;
                                        CommentItem item = new CommentItem();
                                        codeDataHolder.data = item;
                                        item.comment = comment;
                                        String commentId = comment.commentId;
                                        insertItems.add(codeDataHolder);
                                    }
                                    // An empty page turns loading off and clears the cursor, which
                                    // ends paging on the next bind.
                                    loadMoreState.loading = insertItems.size() > 0;
                                    if (insertItems.size() > 0) {
                                        loadMoreState.matchId = ((CommentItem) insertItems.get(insertItems.size() - 1).data).comment.commentId;
                                        // New rows go just before the last entry, where the footer
                                        // sits. Example: with 12 items and the footer at 11, five
                                        // comments take 11 to 15, the footer moves to 16, and
                                        // notifyItemRangeInserted(11, 5) is sent.
                                        int targetIndex = items.size() - 1;
                                        items.addAll(targetIndex, insertItems);
                                        notifyItemRangeInserted(targetIndex, insertItems.size());
                                    } else {
                                        loadMoreState.matchId = null;
                                    }

                                    // hasMore depends only on the total row count: 22 or more rows
                                    // make it true, 21 or fewer make it false.
                                    loadMoreState.hasMore = outerAdapter().items.size() > 21;
                                    // Redrawing the footer at the new last index runs bind again,
                                    // which requests the next page while loading is still true.
                                    notifyItemChanged(items.size() - 1);
                                    return;
                                }
                            }
                            // A response that is not a usable page is handled exactly like a
                            // network failure.
                            onFailure(call, null);
                        }

                        @Override
                        public void onFailure(Call<MatchPostInfoResponse> call, Throwable t) {
                            loadMoreState.call = null;
                            // Same guard as onResponse. When it passes, the spinner is hidden and
                            // the load_failed text is shown. The loading flag is left as it was,
                            // so a tap on the text can retry.
                            if (outerAdapter().activity.isFinishing() || call.isCanceled() || items.size() == 0) return;
                            loadingProgress.setVisibility(View.GONE);
                            loadMoreText.setVisibility(View.VISIBLE);
                            loadMoreText.setText(outerAdapter().activity.getString(R.string.load_failed));
                        }
                    });
                    return;
                }
            }
            // A request already in flight is left to run, and its answer updates the footer.
        }

        /**
         * Gives the anonymous callbacks a name for the enclosing adapter, so they can reach its
         * activity and items.
         */
        final VideoDetailAdapter outerAdapter() {
            return VideoDetailAdapter.this;
        }
    }

    /**
     * Placeholder row driven by an IndexHolder, whose position value selects the loading, empty or
     * error display.
     */
    public class OtherViewHolder extends BaseViewHolder implements View.OnClickListener {
        public CircleImageView commentIcon;
        public LoadingView loadingView;
        public LinearLayout noCommentContainer;

        public OtherViewHolder(@NonNull View itemView) {
            super(itemView);
            loadingView = itemView.findViewById(R.id.other_loading);
            noCommentContainer = itemView.findViewById(R.id.no_comment_container);
            commentIcon = itemView.findViewById(R.id.comment_icon);

            loadingView.setOnClickListener(this);
            noCommentContainer.setOnClickListener(this);
        }

        @Override
        public void bind(int position) {
            IndexHolder holder = (IndexHolder) items.get(position).data;
            // The position value is stored as the tag for onClick to read.
            itemView.setTag(holder.position);
            // Three values are handled: -1 shows the loading hint, -3 shows the empty-comments
            // prompt with the user's avatar, and -7 shows the network-error view. Any other value
            // leaves the views as they were last bound.
            switch (holder.position) {
                case -1:
                    noCommentContainer.setVisibility(View.GONE);
                    loadingView.setVisibility(View.VISIBLE);
                    loadingView.showHint(0, null, true, null);
                    loadingView.setOnClickListener(this);
                    return;
                case -3:
                    noCommentContainer.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                    // Falls back to the default avatar resource when the account has no avatar
                    // URL; otherwise the same resource is passed for both drawable arguments of
                    // the load.
                    String avatar = AccountHelper.getInstance().getAvatarUrl();
                    if (!TextUtils.isEmpty(avatar)) {
                        app.util9.ImageLoader.loadImageWithPlaceholder(activity, avatar, commentIcon, R.drawable.ic_avatar_default, R.drawable.ic_avatar_default);
                    } else {
                        commentIcon.setImageResource(R.drawable.ic_avatar_default);
                    }
                    return;
                case -7:
                    noCommentContainer.setVisibility(View.GONE);
                    loadingView.setVisibility(View.VISIBLE);
                    loadingView.showNetworkError(0, null, null);
                    loadingView.setOnClickListener(this);
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // Only a tap on the empty-comments prompt acts, opening the comment input dialog for
            // the current video under the tag TAG_VIDEO.
            int position = (int) itemView.getTag();
            int id = v.getId();
            if (id == R.id.no_comment_container) {
                CommentInputDialogFragment.newInstance(video).show(activity.getSupportFragmentManager(), "TAG_VIDEO");
            }
        }
    }
}
