/*
 * Renders one vote taken from its key_data argument: a title with a status suffix, an optional
 * description and picture, a share/like region, an option list with per-option percentages, and at
 * most one topic tag. Option flags and percentages are written onto the OptionsBean objects before
 * they reach VoteOptionAdapter, which calls back onOptionSelected. A VotePayload subscription made
 * in onCreate lives in disposables until onDestroy.
 */
package com.fentedex.news.vote.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.search.click.DispatchingClickListener;
import com.fentedex.news.activity.ArticleBinder;
import com.fentedex.news.activity.ActionClickListener2;
import com.fentedex.news.adapter.VoteOptionAdapter;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.RelatedTopicsBean;
import com.fentedex.news.data.TopicVOBean;
import com.fentedex.news.data.VoteData;
import com.fentedex.news.widget.base.NewsDetailShareLikeRegionView;
import com.galviza.britenex.R;
import app.dispatch6.ConsumerDispatcher;
import app.util4.HashtagViews;
import app.vote.listener.VoteLikeReporter;
import app.payload.VotePayload;
import app.util9.EventBus;
import app.util9.ImageLoader;
import app.util9.IoSchedulerTransformer;
import app.util9.ThreadPools;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import app.vote.VoteManager;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public class VoteDetailFragment extends Fragment implements VoteOptionAdapter.OnOptionClickListener {

    public TextView titleText;
    public TextView descText;
    public CardView cardView;
    public ImageView picImage;
    /**
     * Read from the arguments in onCreate, before any view is created.
     */
    public VoteData vote;

    public ViewGroup topicLayout;
    public static final int DEFAULT_VALUE = 0;
    public RecyclerView optionList;
    public NewsDetailShareLikeRegionView shareLikeRegion;

    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            vote = getArguments().getParcelable("key_data");
        }

        ThreadPoolExecutor executor = ThreadPools.EXECUTOR;
        // VotePayload events go to the dispatcher bound to this fragment; the subscription is
        // released in onDestroy.
        disposables.add(EventBus.Holder.INSTANCE.observe(VotePayload.class)
                .a(IoSchedulerTransformer.INSTANCE)
                .f(new ConsumerDispatcher(this), sr.a_2.e, sr.a_2.c, RequestMax.INSTANCE));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_fragment_vote_detail, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.disposeDisposable(disposables);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleText = view.findViewById(R.id.tv_title);
        descText = view.findViewById(R.id.tv_desc);
        cardView = view.findViewById(R.id.card_view);
        this.topicLayout = view.findViewById(R.id.layout_topic);
        picImage = view.findViewById(R.id.pic);
        optionList = view.findViewById(R.id.ry_vote_option);
        shareLikeRegion = view.findViewById(R.id.like_share);

        VoteData voteData = vote;
        // Status 1 with no vote yet adds the tap_vote suffix and status 2 adds the vote_end
        // suffix; for example, title Best with status 2 becomes Best followed by the vote_end
        // string in brackets.
        if (1 == voteData.getStatus() && !voteData.isIsVoted()) {
            titleText.setText(String.format("%s(%s)", voteData.getTitle(), titleText.getResources().getString(R.string.tap_vote)));
        } else if (2 == voteData.getStatus()) {
            titleText.setText(String.format("%s(%s)", voteData.getTitle(), titleText.getResources().getString(R.string.vote_end)));
        } else {
            titleText.setText(voteData.getTitle());
        }
        // The description and the picture card are only made visible here, and empty values leave
        // their visibility untouched.
        if (!TextUtils.isEmpty(voteData.getDesc())) {
            descText.setText(voteData.getDesc());
            descText.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(voteData.getBackgroundPic())) {
            cardView.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWithPlaceholders(picImage, voteData.getBackgroundPic(), null, com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);
        }

        shareLikeRegion.setActivity(getActivity());
        shareLikeRegion.setData(voteData);
        shareLikeRegion.setActionListener(new VoteLikeReporter(this, vote));

        List<VoteData.OptionsBean> optionsBeans = voteData.getOptions();
        if (optionsBeans != null) {
            // Percentages are fractions of the total count, rounded to two places with HALF_UP.
            // For example, counts 1, 1, 1 give a sum of 3, so the first two options get 0.33 each
            // and the last gets about 1 - 0.66 = 0.34.
            final int sum = sumOptionCounts(optionsBeans);
            float restPercent = 1.0f;
            for (int i = 0; i < optionsBeans.size(); i++) {
                VoteData.OptionsBean optionsBean = optionsBeans.get(i);
                // Selection matches option ids against the vote's selected id. Voting stays open
                // only while the user has not voted and the status is not 2.
                optionsBean.isSelected = TextUtils.equals(optionsBean.getOptionId(), voteData.getSelectId());
                optionsBean.isVoted = voteData.isIsVoted();
                optionsBean.canVoted = !voteData.isIsVoted() && 2 != voteData.getStatus();
                // the last option takes the remainder so the percentages add up to 1, unless
                // there are no votes at all
                if (i == optionsBeans.size() - 1) {
                    optionsBean.percent = (sum == 0) ? 0 : restPercent;
                } else {
                    // A zero total avoids a division by zero and gives every option a value
                    // of 0.
                    float percent = (sum == 0) ? 0 : optionsBean.getCount() * 1.0f / sum;
                    optionsBean.percent = new BigDecimal(percent).setScale(2, RoundingMode.HALF_UP).floatValue();
                    restPercent -= optionsBean.percent;
                }
            }
        }

        // Built after the loop so that the adapter sees the flags and percentages just set.
        VoteOptionAdapter optionAdapter = new VoteOptionAdapter(voteData.isIsVoted(), getActivity(), this, voteData.getOptions());
        // Nested scrolling is turned off so the list does not scroll on its own inside its parent.
        optionList.setFocusable(false);
        optionList.setNestedScrollingEnabled(false);
        optionList.setAdapter(optionAdapter);
        optionAdapter.listener = this;

        // Wraps the vote in a ListArticle so that ArticleBinder and the special-coverage click
        // listener can handle it like a list item.
        ListArticle listArticle = new ListArticle();
        listArticle.showStyle = 600;
        listArticle.voteVO = voteData;
        ArticleBinder.bindArticle(listArticle);

        // A special-coverage tag takes precedence. Otherwise only the first topic is shown because
        // of i < 1, and with neither one the layout stays hidden.
        if (topicLayout != null) {
            topicLayout.setVisibility(View.GONE);
            if (voteData.specialCoverageVO != null) {
                topicLayout.setVisibility(View.VISIBLE);
                String text = voteData.specialCoverageVO.getTips();
                topicLayout.addView(HashtagViews.createTopicTag(getContext(), true, text, new ActionClickListener2(this, voteData, listArticle)));
            } else {
                TopicVOBean TopicVOBean = voteData.topicVO;
                if (TopicVOBean != null && TopicVOBean.getTopicList() != null && !TopicVOBean.getTopicList().isEmpty()) {
                    topicLayout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < TopicVOBean.getTopicList().size() && i < 1; i++) {
                        RelatedTopicsBean topicBean = TopicVOBean.getTopicList().get(i);
                        topicLayout.addView(HashtagViews.createTopicTag(getContext(), false, topicBean.getTopicName(),
                                new DispatchingClickListener(this, topicBean)));
                    }
                } else {
                    topicLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sums the raw counts in an int; an empty list gives 0, which the caller treats as no votes.
     */
    public final int sumOptionCounts(List<VoteData.OptionsBean> optionsBeans) {
        int sum = 0;
        for (VoteData.OptionsBean bean : optionsBeans) {
            sum += bean.getCount();
        }
        return sum;
    }

    @Override
    public void onOptionSelected(VoteData.OptionsBean optionsBean) {
        VoteData voteData = vote;
        if (voteData == null) {
            return;
        }
        // Options that cannot be voted on, because a vote already exists or the status is 2, are
        // ignored; otherwise VoteManager sends this vote's id and the chosen option id.
        if (optionsBean.canVoted) {
            VoteManager.getInstance().vote(voteData.getId(), optionsBean.getOptionId());
        }
    }
}
