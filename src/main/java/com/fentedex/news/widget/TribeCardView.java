/*
 * Renders one tribe as a card with an icon, rank badge, name, member and post counts, description
 * and join button. initView builds the views and click handling, and bindTribe fills them from a
 * TribeInfo. Later calls such as addRandomMembers edit that same object and refresh one count. A
 * join click first needs an account, obtained by automatic login or the login screen; for an
 * already joined tribe the click opens its home page instead. Report events carry referSource and
 * channelId, which stay empty strings when the attribute constructor is used.
 */
package com.fentedex.news.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.account.AutoLoginHelper;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.tribe.TribeHomePageActivity;
import com.fentedex.news.tribe.TribeJoinManager;
import com.fentedex.news.tribe.data.TribeInfo;
import com.galviza.britenex.R;

import java.util.Random;

import app.callback3.ReportUtils;
import app.click3.ReportItemBuilder;
import app.task.ReportActions;
import app.util4.FormatUtils;
import app.util9.AccountManagerHolder;
import app.util9.DensityUtils;
import app.util9.ImageLoader;

public class TribeCardView extends ConstraintLayout {
    public static final int DEFAULT_VALUE = 0;
    public AppCompatImageView tribeIcon;
    public AppCompatTextView rankingView;
    public AppCompatTextView nameView;
    public AppCompatTextView membersView;
    public AppCompatTextView postsView;
    public AppCompatTextView descView;
    public AppCompatTextView joinButton;
    public TribeInfo tribeInfo;

    public String joinedText;
    public String joinText;
    private int rankingRightMargin;
    /**
     * Empty unless the three-argument constructor supplies values. Sent with every report event.
     */
    public String referSource = "";
    public String channelId = "";

    public TribeCardView(Context context, String referSource, String channelId) {
        super(context);
        this.referSource = referSource;
        this.channelId = channelId;
        initView(context);
    }

    public TribeCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Reads tribeInfo directly, so bindTribe must have run first. A joined tribe just opens its
     * page. Otherwise a "join" event is reported and TribeJoinManager toggles membership, with
     * TribeCardJoinListener receiving the result.
     */
    public static void handleJoinClick(TribeCardView tribeCardView) {
        if (tribeCardView.tribeInfo.isJoined) {
            tribeCardView.openTribePage();
        } else {
            AnalyticsReporter.report(ReportItemBuilder.buildItemReport(new Report.Builder(),
                    tribeCardView.tribeInfo.id, "11", "join")
                    .refer(tribeCardView.referSource).build());
            TribeJoinManager.getInstance().toggleJoin(tribeCardView.tribeInfo, new TribeCardJoinListener(tribeCardView));
        }
    }

    /**
     * Colors the formatted count string in two spans: the number from index 0 in black, then gray
     * from one character past the number up to, but not including, the last character. This
     * assumes the resource text starts with the number followed by one separator. Example: "1.2K"
     * is black over 0 to 4 and gray from 5.
     */
    private void setTribeMembersView(int memberCount) {
        String number = FormatUtils.formatIntK(memberCount);
        String totalText = getResources().getString(R.string.x_members, number);
        SpannableStringBuilder builder = new SpannableStringBuilder(totalText);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), DEFAULT_VALUE, number.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_717171)), number.length()+1, totalText.length() - 1 ,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        membersView.setText(builder);
    }

    /**
     * Same two-color layout as the member count, except the gray span runs to the very end of the
     * text.
     */
    private void setTribePostsView(int postCount) {
        String number = FormatUtils.formatIntK(postCount);
        String totalText = getResources().getString(R.string.n_posts, number);
        SpannableStringBuilder builder = new SpannableStringBuilder(totalText);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), DEFAULT_VALUE, number.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_717171)),number.length() + 1, totalText.length() ,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        postsView.setText(builder);
    }

    @Override
    public void dispatchVisibilityChanged(@NonNull View changedView, int visibility) {
        super.dispatchVisibilityChanged(changedView, visibility);
    }

    /**
     * Adds 0, 1 or 2 members, since nextInt(3) excludes 3. It writes into the bound TribeInfo
     * itself, so anything holding that object sees the change. Does nothing before bindTribe.
     */
    public void addRandomMembers() {
        if (tribeInfo == null) {
            return;
        }

        Random random = new Random();
        int newMember = random.nextInt(3);
        tribeInfo.members = tribeInfo.members + newMember;
        setTribeMembersView(tribeInfo.members);
    }

    /**
     * Same as addRandomMembers, but for the post count.
     */
    public void addRandomPosts() {
        if (tribeInfo == null) {
            return;
        }

        Random random = new Random();
        int newMember = random.nextInt(3);
        tribeInfo.posts = tribeInfo.posts + newMember;
        setTribePostsView(tribeInfo.posts);
    }

    /**
     * A null argument leaves the previous tribe and views unchanged. The same default drawable is
     * passed for both fallback images of the icon.
     */
    public void bindTribe(TribeInfo tribeInfo) {
        if (tribeInfo == null) {
            return;
        }
        this.tribeInfo = tribeInfo;

        ImageLoader.loadImageWithPlaceholder(getContext(), this.tribeInfo.logo, tribeIcon, R.drawable.ic_follow_default,R.drawable.ic_follow_default);
        nameView.setText(this.tribeInfo.name);
        descView.setText(this.tribeInfo.description);

        setTribePostsView(this.tribeInfo.posts);
        setTribeMembersView(this.tribeInfo.members);

        if (this.tribeInfo.isJoined) {
            joinButton.setText(joinedText);
        } else {
            joinButton.setText(joinText);
        }
    }

    /**
     * Runs from both constructors. A null context skips all setup and leaves every view field
     * null. The join and joined labels are read once here for later use by bindTribe.
     */
    public final void initView(Context context) {
        if (context == null) {
            return;
        }
        View rootView = inflate(getContext(), R.layout.more_layout_tribe_card_view, this);
        tribeIcon = rootView.findViewById(R.id.tribe_icon);
        rankingView = rootView.findViewById(R.id.tv_ranking);
        nameView = rootView.findViewById(R.id.tribe_name);
        membersView = rootView.findViewById(R.id.tribe_members);
        postsView = rootView.findViewById(R.id.tribe_posts);
        descView = rootView.findViewById(R.id.tribe_desc);
        joinButton = rootView.findViewById(R.id.join_tribe);
        rankingRightMargin = ((LayoutParams) rankingView.getLayoutParams()).rightMargin;

        joinedText = getResources().getString(R.string.joined);
        joinText = getResources().getString(R.string.join);

        joinButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an account, an automatic login is tried first. On success the click
                // proceeds; on failure the full login screen opens on the top activity with the
                // source "followbtn".
                if (AccountHelper.getInstance().getAccount() != null) {
                    handleJoinClick(TribeCardView.this);
                } else {
                    AutoLoginHelper.autoLogin(new AutoLoginHelper.LoginCallback() {

                        @Override
                        public void onSuccess() {
                            handleJoinClick(TribeCardView.this);
                        }

                        @Override
                        public void onFailed() {
                            AccountHelper.getInstance().startLogin(AccountManagerHolder.getInstance().getTopActivity(), null, "followbtn", true);
                        }
                    });
                }
            }
        });

        rootView.setOnClickListener(new ViewClickListener(this));
    }

    public final void openTribePage() {

        Report report = new Report.Builder()
                .itemId(this.tribeInfo.id)
                .action("tribe_click")
                .channelId(channelId)
                .refer(referSource)
                .build();
        AnalyticsReporter.report(report);
        TribeHomePageActivity.launchWithTribeId(getContext(), tribeInfo.id);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reports an exposure every time the card is attached, so a card that is re-added reports
        // again. Nothing is reported while no tribe is bound, since its id is read here.
        if (tribeInfo != null) {
            ReportUtils.reportChannel(ReportActions.newActionBuilder("tribe_exp").itemId(tribeInfo.id).refer(referSource),channelId);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void setRankingText(int rank){
        // Zero or a negative rank hides the badge. Ranks 1 to 3 get their own backgrounds. Any
        // higher rank shares one background and gets a 10 dp right margin.
        if (rank <= 0){
            rankingView.setVisibility(View.GONE);
            return;
        }
        rankingView.setText(String.valueOf(rank));
        ((LayoutParams) rankingView.getLayoutParams()).rightMargin = rankingRightMargin;
        switch (rank){
            case 1:
                rankingView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_tribe_ranking_1,null));
                break;
            case 2:
                rankingView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_tribe_ranking_2,null));
                break;
            case 3:
                rankingView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_tribe_ranking_3,null));
                break;
            default:
                rankingView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_tribe_ranking_other,null));
                ConstraintLayout.LayoutParams layoutParams = (LayoutParams) rankingView.getLayoutParams();
                layoutParams.setMargins(0,0, DensityUtils.dpToPx(rankingView.getContext(),10),0);
                break;

        }
        rankingView.setVisibility(View.VISIBLE);
    }
}
