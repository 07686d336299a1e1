/*
 * Renders a vote card in an article list: a publisher header with a follow button, a title whose
 * suffix reflects the vote state, a nested list of options with their vote shares, and the shared
 * bottom action and comment rows. bindData fills everything from item.voteVO and creates a fresh
 * VoteOptionAdapter over the options list, which it keeps in the options field. bindPayloads later
 * changes those same OptionsBean objects in place and notifies the adapter, so it relies on
 * bindData having run for the current item. Option taps come back through onOptionSelected, which
 * either casts a vote through VoteManager or opens the detail screen.
 */
package com.fentedex.news.adapter.holder;

import app.callbacks.VoteClickListener;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.adapter.VoteOptionAdapter;
import com.fentedex.news.circle.ICircle;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.VoteData;
import com.fentedex.news.data.VoteData.OptionsBean;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.vote.activity.VoteDetailActivity;
import com.fentedex.news.lannetro.fragment.CommnetListDialogFragment;
import com.fentedex.news.widget.BottomActionUtils;
import com.fentedex.news.widget.BottomActionView;
import com.fentedex.news.widget.CommentInfoView;
import com.fentedex.news.widget.FollowButton;
import com.fentedex.news.widget.HeaderImageView;
import com.galviza.britenex.R;

import app.util4.TimeUtils2;

import java.math.BigDecimal;
import java.util.List;

import app.util9.ImageLoader;

import app.click3.SwitchClickListener;

import app.callback3.ArticleListView;

import app.vote.VoteManager;

/**
 * The holder acts as the option-click listener for the nested adapter, wired in bindData, and as
 * the interceptor for the bottom action view, wired once in initViews.
 */
public class VoteViewHolder extends BaseViewHolder<ListArticle> implements VoteOptionAdapter.OnOptionClickListener, View.OnClickListener, BottomActionView.ActionInterceptor {
    public static final int DEFAULT_VOTE_INDEX = 0;
    public HeaderImageView logoView;
    public FollowButton followButton;
    public TextView nameView;
    public TextView timeView;
    public TextView roleView;
    public TextView titleView;
    public RecyclerView optionList;
    /**
     * After bindData this is the same list object as voteVO.getOptions() and is shared with the
     * current VoteOptionAdapter, so changes to its beans show up when the adapter rebinds.
     */
    public List<OptionsBean> options;
    public BottomActionView bottomActionView;
    public CommentInfoView commentInfoView;

    public VoteViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }


    /**
     * canVoted was set during binding and is true only while the user has not voted and the status
     * is not 2. A tappable option casts the vote; any other tap opens the detail screen without
     * the comment dialog. Returns quietly when the item has no vote payload.
     */
    @Override
    public void onOptionSelected(OptionsBean bean) {
        VoteData voteVO = item.voteVO;
        if (voteVO == null) return;
        if (bean.canVoted) {
            VoteManager.getInstance().vote(voteVO.getId(), bean.getOptionId());
        } else {
            reportAndOpenDetail(voteVO, false);
        }
    }

    /**
     * Returns the builder without calling build(). reportAndOpenDetail, by contrast, builds and
     * sends its own report.
     */
    @Override
    public Report.Builder buildReport(ListArticle listArticle) {
        return new Report.Builder()
                .title(listArticle.title)
                .sid(listArticle.sid)
                .progress(listArticle.isOffline ? "offline" : null)
                .channelId(channelId)
                .itemId(item.id)
                .followTopics(getTopicId(listArticle))
                .sourceType("10")
                .action("01")
                .refer(getRefer());
    }

    @Override
    public void bindData() {
        VoteData voteVO = item.voteVO;
        // With no vote payload nothing is bound, so the views keep whatever the previous item left
        // in them.
        if (voteVO == null) return;
        bottomActionView.bind(voteVO, getRefer(), activity, channelId);
        commentInfoView.bindArticle(activity, channelId, getRefer(), item);
        // Clicks on the comment row and on the whole card go through wrapper listeners that
        // receive this holder.
        commentInfoView.setOnCommentClickListener(new SwitchClickListener(this));
        itemView.setOnClickListener(new VoteClickListener(this));
        final ListArticle mArticle = item;
        // publisher 信息
        {
            // The button is shown first, and updateFollow below may hide it again when the
            // publisher cannot be followed.
            followButton.setVisibility(View.VISIBLE);
            // The default icon is set before the loader call so the view starts from it rather
            // than from the previous item's logo.
            logoView.setImageResource(R.drawable.ic_follow_default);
            logoView.setPublisher(mArticle.publisher);
            ImageLoader.loadImageWithPlaceholders(logoView, mArticle.publisher.logo, null, R.drawable.ic_follow_default, R.drawable.ic_follow_default);
            nameView.setText(mArticle.publisher.name);
            timeView.setText(TimeUtils2.formatConditionalTime(item.postTime, false, true));
            // The role label appears only for a VIP publisher with role 2 and a non-empty display
            // name; every other case hides it.
            if (roleView != null && !TextUtils.isEmpty(mArticle.publisher.identityDisplayName) && mArticle.publisher.isVip && mArticle.publisher.role == 2) {
                roleView.setText(mArticle.publisher.identityDisplayName);
                //role控制显隐
                roleView.setVisibility(View.VISIBLE);
            } else if (roleView != null) {
                roleView.setVisibility(View.GONE);
            }
            updateFollow(voteVO.getPublisher());
        }
        // Status 1 with no vote yet appends the tap_vote string, status 2 appends vote_end, and
        // anything else shows the bare title. bindPayloads repeats this rule using the new status.
        if (1 == voteVO.getStatus() && !voteVO.isIsVoted()) {
            titleView.setText(String.format("%s(%s)", voteVO.getTitle(), titleView.getResources().getString(R.string.tap_vote)));
        } else if (2 == voteVO.getStatus()) {
            titleView.setText(String.format("%s(%s)", voteVO.getTitle(), titleView.getResources().getString(R.string.vote_end)));
        } else {
            titleView.setText(voteVO.getTitle());
        }
        {
            // Each option gets its selected, voted and tappable flags from the vote, then its
            // share of the total.
            options = voteVO.getOptions();
            int sum = totalCount(options);
            // Every option except the last gets its count divided by the sum, rounded half-up to
            // two decimals, and the last gets what is left of 1.0, so the shown shares add to 1.
            // For example, counts 1, 1, 1 give 0.33, 0.33 and 1 - 0.66 = 0.34. With a zero sum,
            // every option gets 0. Unlike bindPayloads, the remainder is not clamped here.
            float deductPercent = 1.0F;
            for (int i = 0; i < options.size(); i++) {
                final OptionsBean bean = options.get(i);
                bean.isSelected = TextUtils.equals(bean.getOptionId(), voteVO.getSelectId());
                bean.isVoted = voteVO.isIsVoted();
                bean.canVoted = !voteVO.isIsVoted() && 2 != voteVO.getStatus();
                if (i == options.size() - 1) {
                    bean.percent = sum == 0 ? 0 : deductPercent;
                } else {
                    float percent = 0;
                    if (sum != 0) {
                        percent = (bean.getCount() * 1.0f) / sum;
                    }
                    BigDecimal bgTemp = new BigDecimal(percent);
                    float percentDecimal = bgTemp.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    deductPercent -= percentDecimal;
                    bean.percent = percentDecimal;
                }
            }
            // A new adapter is built on every bind, so the click listener has to be attached again
            // each time. Focus and nested scrolling are turned off on the inner list so the outer
            // feed keeps them.
            VoteOptionAdapter voteOptionAdapter = new VoteOptionAdapter(voteVO.isIsVoted(), activity, fragment, options);
            optionList.setFocusable(false);
            optionList.setNestedScrollingEnabled(false);
            optionList.setAdapter(voteOptionAdapter);
            voteOptionAdapter.listener = this;
        }

    }

    /**
     * Opens the comment list dialog for the current item instead of handling the action here, and
     * always returns false. The cast requires the bound ListArticle to also be an ICircle;
     * otherwise it throws ClassCastException.
     */
    @Override
    public boolean shouldIntercept() {
        if (item != null) {
            ICircle iIFeedsWrapper = (ICircle) item;
            String id = item.id;
            CommnetListDialogFragment dialog = CommnetListDialogFragment.newInstance(iIFeedsWrapper, true, "");
            dialog.show(activity.getSupportFragmentManager(), "");
        }
        return false;
    }

    /**
     * Only the first payload is read. A VoteData payload carries fresh vote state: its voted flag,
     * status and selection are copied onto the bound vote, option counts are merged into the
     * existing beans, and the shares and title are recomputed. This requires bindData to have set
     * options and item.voteVO.
     */
    @Override
    public void bindPayloads(int position, ArticleListView view, List<Object> payloads) {
        super.bindPayloads(position, view, payloads);
        if (!payloads.isEmpty()) {
            Object obj = payloads.get(0);
            if (obj instanceof VoteData) {
                VoteData newData = (VoteData) obj;
                VoteData voteVO = item.voteVO;
                voteVO.setIsVoted(newData.isIsVoted());
                voteVO.setStatus(newData.getStatus());
                voteVO.setSelectId(newData.getSelectId());

                // Matching is by optionId, so the order of the new list does not matter. An old
                // option with no match keeps its previous count, and new ids that are not already
                // in the list are ignored.
                for (int i = 0; i < options.size(); i++) {
                    OptionsBean oldBean = options.get(i);
                    List<OptionsBean> newOptionList = newData.getOptions();
                    if (newOptionList == null) continue;
                    for (OptionsBean newBean : newOptionList) {
                        if (TextUtils.equals(oldBean.getOptionId(), newBean.getOptionId())) {
                            oldBean.setCount(newBean.getCount());
                        }
                    }
                }
                // Uses the same remainder scheme as bindData, except the last share is clamped at
                // 0 when the rounded earlier shares already exceed 1.0.
                float deductPercent = 1.0F;
                int sum = totalCount(options);
                for (int i = 0; i < options.size(); i++) {
                    OptionsBean bean = options.get(i);
                    bean.isSelected = TextUtils.equals(bean.getOptionId(), newData.getSelectId());
                    bean.isVoted = newData.isIsVoted();
                    bean.canVoted = !newData.isIsVoted() && 2 != newData.getStatus();
                    if (i == options.size() - 1) {
                        if (deductPercent < 0) {
                            deductPercent = 0;
                        }
                        bean.percent = sum == 0 ? 0 : deductPercent;
                    } else {
                        float percent = 0;
                        if (sum != 0) {
                            percent = (bean.getCount() * 1.0f) / sum;
                        }
                        BigDecimal bgTemp = new BigDecimal(percent);
                        float percentDecimal = bgTemp.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        deductPercent -= percentDecimal;
                        bean.percent = percentDecimal;
                    }
                }
                if (1 == newData.getStatus() && !newData.isIsVoted()) {
                    titleView.setText(String.format("%s(%s)", voteVO.getTitle(), titleView.getResources().getString(R.string.tap_vote)));
                } else if (2 == newData.getStatus()) {
                    titleView.setText(String.format("%s(%s)", voteVO.getTitle(), titleView.getResources().getString(R.string.vote_end)));
                } else {
                    titleView.setText(voteVO.getTitle());
                }
                // Each row is notified with its own bean as the payload, so the existing adapter
                // rebinds its rows in place instead of being replaced.
                RecyclerView.Adapter adapter = optionList.getAdapter();
                if (adapter != null) {
                    for (int i = 0; i < options.size(); i++) {
                        adapter.notifyItemChanged(i, options.get(i));
                    }
                }
            } else if (obj instanceof String) {
                switch ((String) payloads.get(0)) {
                    case "follow":
                        updateFollow(item.voteVO.getPublisher());
                        break;
                    case "my_comment":
                        commentInfoView.updateMyComment(item != null ? item.myComment : null);
                        break;
                    case "comment_input":
                        commentInfoView.updateCommentInput(item != null && item.showCommentInput);
                        break;
                    default:
                        bottomActionView.refreshPart((String) obj, item);
                        break;
                }
            }
        }
    }

    @Override
    public void initViews(@NonNull View v) {
        logoView = v.findViewById(R.id.iv_logo);
        nameView = v.findViewById(R.id.tv_name);
        timeView = v.findViewById(R.id.tv_time);
        roleView = v.findViewById(R.id.tv_role);
        followButton = v.findViewById(R.id.fb_follow);
        titleView = v.findViewById(com.appsflyer.R.id.title);
        optionList = v.findViewById(R.id.ry_vote_option);
        bottomActionView = itemView.findViewById(R.id.action_buttons);
        commentInfoView = itemView.findViewById(R.id.comment_info);
        // The holder registers itself as the interceptor once here, not on every bind.
        bottomActionView.interceptor = this;
    }

    @Override
    public void onLikeStart() {
        BottomActionUtils.handleAction(this);
    }

    /**
     * 更新关注样式
     */
    public final void updateFollow(ArticleSource publisher) {
        // The button is shown only for a followable publisher that has an author id. An
        // already-followed publisher gets its click listener cleared instead of a follow listener.
        if (publisher == null) return;
        if (publisher.canFollow && !TextUtils.isEmpty(publisher.authorId)) {
            followButton.setVisibility(View.VISIBLE);
            if (publisher.isFollow) {
                followButton.setOnClickListener(null);
            } else {
                // The listener captures this publisher object, so a successful change is written
                // back onto the shared ArticleSource that later binds read. A failure resets the
                // button to the stored state.
                followButton.setFollowListener(new FollowButton.FollowListener() {
                    @Override
                    public void onFollow(FollowButton button) {
                        FollowLabelData followLabelData = new FollowLabelData();
                        followLabelData.id = publisher.authorId;
                        followLabelData.isFollowed = publisher.isFollow;
                        followLabelData.displayName = followLabelData.name = publisher.name;
                        followLabelData.logo = publisher.authorLogo;
                        followLabelData.followType = "Audio";

                        FollowHelper.getInstance().followWithLogin(followLabelData, new FollowHelper.FollowCallback() {
                            @Override
                            public void onFailure(@Nullable Throwable e) {
                                button.setFollowed(publisher.isFollow);
                            }

                            @Override
                            public void onFollowChanged(boolean isFollow) {
                                publisher.isFollow = isFollow;
                                button.setFollowed(isFollow);
                            }
                        });

                        // Tracking runs as soon as the request is issued, before either callback,
                        // and uses the button's state at that moment.
                        updateFollowState(!button.isFollowed);
                    }
                });
            }

            followButton.setFollowed(publisher.isFollow);

        } else {
            followButton.setVisibility(View.GONE);
        }
    }


    /**
     * Sums the vote counts and returns 0 for a null list. The callers use 0 as the signal to skip
     * division.
     */
    public final int totalCount(List<OptionsBean> optionsBeans) {
        if (optionsBeans == null) return 0;
        int mCount = 0;
        for (OptionsBean option : optionsBeans) {
            mCount = mCount + option.getCount();
        }
        return mCount;
    }

    /**
     * The click report is sent before the deep-link check, so it goes out even when
     * tryOpenDeepLink opens the link instead. showCommnetDialog is passed straight through to the detail activity.
     */
    public final void reportAndOpenDetail(VoteData voteVO, boolean showCommnetDialog) {
        AnalyticsReporter.report(new Report.Builder()
                .title(voteVO.getId())
                .channelId(channelId)
                .itemId(item.id)
                .sid(item.sid)
                .top(item.shortLink)
                .progress(item.isOffline ? "offline" : null)
                .sourceType("10")
                .action("10")
                .progress(item.isOffline ? "Offline" : "Online")
                .refer(getRefer())
                .build()
        );
        if (!tryOpenDeepLink(item)) {
            VoteDetailActivity.start(activity, voteVO.getId(), showCommnetDialog);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
