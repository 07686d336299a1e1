/*
 * Binds one ListArticle into a list row that shows the publisher avatar, name, relative post time,
 * an optional role badge, a follow button and a hashtag-styled title. Behaviour depends on the
 * hosting fragment: inside SavedFragment or HistoryFragment the divider is shown, the follow
 * button is hidden, and exposure and click report builders are created with a refer source. Clicks
 * all go to one onClick. In select mode any click toggles the checkbox and notifies the history
 * screen. Otherwise the avatar or author group opens the follow label page, and any other click
 * opens the detail activity. bindData must run before clicks can act on an article.
 */
package com.fentedex.news.microblog.adpter.holder;

import app.callbacks.HashTagSpanHelper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.ReportHelper;
import com.fentedex.news.adapter.holder.SaveOrHistoryViewHolder;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListHistory;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.history.HistoryAdapter;
import com.fentedex.news.history.HistoryFragment;
import com.fentedex.news.microblog.ui.MicroBlogDetailActivity;
import com.fentedex.news.saved.SavedFragment;
import com.fentedex.news.widget.FollowButton;
import com.fentedex.news.widget.HeaderImageView;
import com.fentedex.news.widget.base.exposure.view.ExConstraintLayout;
import com.tencent.qcloud.tuicore.R;

import app.util4.TimeUtils2;

import app.follow.ui.FollowLabelRouter;

import app.config3.FeedManager;

import app.util9.ImageLoader;

public abstract class MicroBlogViewHolder extends SaveOrHistoryViewHolder implements View.OnClickListener, FollowButton.FollowListener {
    /**
     * Host fragment, checked by type to decide divider, follow button and report behaviour; it is
     * set before initViews runs.
     */
    public Fragment fragment;

    public CheckBox checkBox;
    public HeaderImageView logoView;
    public TextView titleView;
    public TextView nameView;
    public TextView timeView;
    public TextView roleView;
    public FollowButton followButton;
    public View labelLayout;
    public View rightGap;
    public FragmentActivity activity;

    public ViewGroup authorGroup;

    /**
     * Article from the latest bindData call; null until then, which makes onClick and onFollow
     * return early.
     */
    public ListArticle article;

    /**
     * Last checked state passed to bindData; toggleSelection reads the checkbox itself, not this
     * field.
     */
    public boolean isChecked = false;
    public interface CheckListener {
        void onChecked(Object microBlogVO);
    }

    /**
     * Only consulted by toggleSelection; while null, toggling changes the checkbox without
     * notifying anyone.
     */
    public CheckListener checkListener;

    public View divider;
    /**
     * When true, onClick toggles selection before any other handling, including clicks on the
     * avatar.
     */
    public boolean isSelectMode = false;

    /**
     * The fragment and activity are assigned before initViews, because initViews checks the
     * fragment type to show the divider.
     */
    public MicroBlogViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(itemView);
        this.fragment = fragment;
        this.activity = activity;
        initViews(itemView);
    }

    /**
     * Returns null outside the saved and history screens, and both report builders are skipped
     * when it is null.
     */
    public final String getReferSource() {
        String source = null;
        if (fragment instanceof SavedFragment) {
            source = "refer_saved";
        }

        if (fragment instanceof HistoryFragment) {
            source = "refer_history";
        }
        return source;
    }

    @Override
    public void bindPosition(int position) {
    }

    /**
     * Used both as the report actionParam and as the source tag passed into the hashtag title
     * builder.
     */
    public String getSourceTag() {
        return "micro_blog_image";
    }

    /**
     * Each view is set on both branches so a recycled row never keeps the previous item's state.
     * The exception is a null article, where the publisher, follow and title blocks are skipped
     * and those views keep whatever the previous binding set.
     */
    public void bindData(ListArticle article, boolean isSelectMode, boolean isChecked) {
        this.isSelectMode = isSelectMode;
        this.isChecked = isChecked;
        this.article = article;
        int offlineAdSlot = FeedManager.offlineAdSlot;
        // In select mode the checkbox takes the place of the right gap, so the two visibilities
        // are always opposite.
        if (isSelectMode) {
            checkBox.setChecked(isChecked);
            checkBox.setVisibility(View.VISIBLE);
            rightGap.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.GONE);
            rightGap.setVisibility(View.VISIBLE);
        }


        if (this.article != null) {
            if (this.article.publisher != null) {
                labelLayout.setVisibility(View.VISIBLE);
                nameView.setText(this.article.publisher.name);
                if (!TextUtils.isEmpty(this.article.publisher.authorLogo)) {
                    ImageLoader.loadImageWithPlaceholder(logoView.getContext(), this.article.publisher.authorLogo, logoView, R.drawable.ic_default, R.drawable.ic_default);
                } else {
                    logoView.setImageResource(R.drawable.ic_default);
                }

                timeView.setText(TimeUtils2.formatRelativeTime(this.article.postTime));
                // The badge needs all three: a non-empty display name, isVip, and role equal to 2.
                // Otherwise it is hidden.
                if (!TextUtils.isEmpty(this.article.publisher.identityDisplayName) && this.article.publisher.isVip && this.article.publisher.role == 2) {
                    roleView.setText(this.article.publisher.identityDisplayName);
                    roleView.setVisibility(View.VISIBLE);
                } else {
                    roleView.setVisibility(View.GONE);
                }

            } else {
                labelLayout.setVisibility(View.GONE);
            }


        }

        if (this.article != null) {
            if (this.article.publisher != null
                    && this.article.publisher.canFollow && !TextUtils.isEmpty(this.article.publisher.authorId)) {
                if (this.fragment instanceof SavedFragment || this.fragment instanceof HistoryFragment) {
                    followButton.setVisibility(View.GONE);
                } else {
                    String authorId = this.article.publisher.authorId;
                    // isNotMe is true when no account or no user info is loaded, so a logged-out
                    // viewer sees the button for every followable author. It is false only when
                    // the logged-in user's id equals the author id.
                    boolean isNotMe = AccountHelper.getInstance().getAccount() == null || AccountHelper.getInstance().accountInfo == null || !TextUtils.equals(authorId, AccountHelper.getInstance().accountInfo.id);
                    if (!isNotMe) {
                        followButton.setVisibility(View.GONE);
                    } else {
                        followButton.setVisibility(View.VISIBLE);
                        followButton.setFollowed(this.article.publisher.isFollow);
                    }
                }

            } else {
                followButton.setVisibility(View.GONE);
            }
        }

        if (this.article != null) {
            String title = this.article.title == null ? "" : this.article.title;
            // appendSubTitle can add text after the built title, so visibility is decided from the
            // text actually set rather than from the raw title.
            titleView.setText(HashTagSpanHelper.appendSubTitle(this.article, HashTagSpanHelper.buildHashTagText(activity, titleView, title, this.article.hashTag, getReferSource(), getSourceTag(), this.article.id, this.article.sid)));
            if (TextUtils.isEmpty(titleView.getText())) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
            }

            // Uses the same 0.8 alpha that onClick applies, so a rebound row matches the immediate
            // feedback given on click.
            if (this.article.isClicked) {
                titleView.setAlpha(0.8f);
            } else {
                titleView.setAlpha(1f);
            }
        }

        if (itemView instanceof ExConstraintLayout) {
            ExConstraintLayout exConstraintLayout = (ExConstraintLayout) itemView;
            // A builder exists only on the saved and history screens, where getReferSource is
            // non-empty. Elsewhere no exposure report builder is attached.
            Report.Builder builder = article == null || TextUtils.isEmpty(getReferSource()) ? null :
                    new Report.Builder().itemId(article.id)
                            .title(article.title)
                            .action("01")
                            .refer(getReferSource())
                            .actionParam(getSourceTag())
                            .sourceType("4");
            if (builder != null) {
                exConstraintLayout.setViewReportBuilder(builder);
            }
        }
    }

    /**
     * The checkbox is flipped first, and the new state is read back afterwards, so the history
     * screen receives the value now displayed.
     */
    public void toggleSelection() {
        checkBox.setChecked(!checkBox.isChecked());
        CheckListener childViewHolder = checkListener;
        if (childViewHolder != null) {
            boolean isChecked = checkBox.isChecked();
            Object tag = itemView.getTag();
            // the history adapter that bound this row (and set the listener) owns the selection
            // state
            HistoryAdapter historyAdapter = (HistoryAdapter) getBindingAdapter();
            HistoryAdapter.SelectionCallback selectionCallback = historyAdapter.selectionCallback;
            if (selectionCallback != null) {
                // Only rows tagged with a ListHistory are forwarded. Clearing allSelected first
                // ensures a single manual toggle ends any "select all" state.
                if (tag instanceof ListHistory) {
                    historyAdapter.allSelected = false;
                    HistoryFragment historyFragment = (HistoryFragment) selectionCallback;
                    historyFragment.updateSelection(isChecked, (ListHistory) tag);
                }
            }
        }
    }

    public void initViews(@NonNull View itemView) {
        checkBox = itemView.findViewById(com.galviza.britenex.R.id.saved_check);
        rightGap = itemView.findViewById(com.galviza.britenex.R.id.right_gap);
        logoView = itemView.findViewById(com.galviza.britenex.R.id.iv_logo);
        titleView = itemView.findViewById(com.galviza.britenex.R.id.tv_title);
        nameView = itemView.findViewById(com.galviza.britenex.R.id.tv_name);
        timeView = itemView.findViewById(com.galviza.britenex.R.id.tv_time);
        roleView = itemView.findViewById(com.galviza.britenex.R.id.tv_role);
        followButton = itemView.findViewById(com.galviza.britenex.R.id.fb_follow);
        labelLayout = itemView.findViewById(com.galviza.britenex.R.id.ll_label);
        authorGroup = itemView.findViewById(com.galviza.britenex.R.id.view_group_author);
        divider = itemView.findViewById(com.galviza.britenex.R.id.view_divider);
        // Outside the saved and history screens the divider keeps its layout-defined visibility.
        if (fragment instanceof SavedFragment || fragment instanceof HistoryFragment) {
            divider.setVisibility(View.VISIBLE);
        }

        // The logo, author group and whole row share this listener, and onClick tells them apart
        // by view id.
        logoView.setOnClickListener(this);
        authorGroup.setOnClickListener(this);
        itemView.setOnClickListener(this);
        followButton.setFollowListener(this);
    }

    @Override
    public void onFollow(FollowButton followButton) {
        if (article == null || article.publisher == null || TextUtils.isEmpty(article.publisher.authorId)) {
            return;
        }
        if (article.publisher.isFollow) {
            this.followButton.setFollowed(true);
            if (article.publisher != null) {
                FollowLabelData followLabelData = new FollowLabelData();
                followLabelData.id = article.publisher.authorId;
                followLabelData.followType = article.publisher.type;
                followLabelData.isFollowed = article.publisher.isFollow;
                FollowLabelRouter.open(activity, followLabelData, new String[]{null});
            }
        } else {
            FollowLabelData followLabelData = new FollowLabelData();
            followLabelData.id = this.article.publisher.authorId;
            followLabelData.isFollowed = this.article.publisher.isFollow;
            followLabelData.displayName = followLabelData.name = this.article.publisher.name;
            followLabelData.logo = this.article.publisher.authorLogo;
            followLabelData.followType = this.article.publisher.type;
            // The button is updated only when the callback fires. A failure restores the stored
            // isFollow, and a change is written into the publisher so later binds show it.
            FollowHelper.getInstance().followWithLogin(followLabelData, new FollowHelper.FollowCallback() {
                @Override
                public void onFailure(@Nullable Throwable e) {
                    MicroBlogViewHolder.this.followButton.setFollowed(MicroBlogViewHolder.this.article.publisher.isFollow);
                }

                @Override
                public void onFollowChanged(boolean isFollow) {
                    MicroBlogViewHolder.this.article.publisher.isFollow = isFollow;
                    MicroBlogViewHolder.this.followButton.setFollowed(isFollow);
                }
            });

            // The follow report is sent only when the row is hosted in MicroBlogDetailActivity.
            if (activity instanceof MicroBlogDetailActivity) {
                ReportHelper.sendReport(new Report.Builder(), this.article.id, "4", "follow", "recommend_list");
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Select mode takes precedence, so even avatar clicks only toggle selection.
        if (isSelectMode) {
            toggleSelection();
            return;
        }

        if (article == null) {
            return;
        }
        int vId = v.getId();
        // The avatar and author group lead to the label page and return early, so they neither
        // mark the article clicked nor send a click report.
        if (vId == com.galviza.britenex.R.id.iv_logo || vId == com.galviza.britenex.R.id.view_group_author) {
            if (article.publisher != null) {
                FollowLabelData followLabelData = new FollowLabelData();
                followLabelData.id = article.publisher.authorId;
                followLabelData.followType = article.publisher.type;
                followLabelData.isFollowed = article.publisher.isFollow;
                FollowLabelRouter.open(activity, followLabelData, new String[]{null});
            }
            return;
        }
        // Saved and history rows are never marked clicked, so their titles stay at full alpha.
        if (!(fragment instanceof SavedFragment || fragment instanceof HistoryFragment)) {
            article.isClicked = true;
            titleView.setAlpha(0.8f);
        }

        MicroBlogDetailActivity.startFromId(
                activity,
                null,
                article.getId(),
                false,
                false,
                null);

        ListArticle listArticle = article;
        // Like the exposure report, the click report is built only on the saved and history
        // screens. The progress field becomes "Offline" or "Online" from article.isOffline.
        Report.Builder builder = TextUtils.isEmpty(getReferSource()) ? null :
                new Report.Builder().itemId(listArticle.id)
                        .sourceType("4")
                        .refer(getReferSource())
                        .action("10")
                        .sid(listArticle.sid)
                        .progress(listArticle.isOffline ? "Offline" : "Online")
                        .intervalTime(0L)
                        .actionParam(getSourceTag());
        if (builder != null) {
            AnalyticsReporter.report(builder.build());
        }
    }

}
