/*
 * Shows one recommended topic, the first entry of the article's follows list, as a card. The card
 * has an optional rank badge, the topic name, exposure and follow counts, up to four hot-image
 * thumbnails or a "See All" hint, and a follow button. bindData clears the card first, then fills
 * it and reports an exposure. The follow button calls onFollow, which asks for confirmation before
 * unfollowing and then goes through followTopic. Its callback writes the new state into the
 * topic's isFollowed field, which onBindPayloads and later binds read. Tapping the card opens the
 * topic.
 */
package com.fentedex.news.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callback3.ArticleListView;
import app.follow.ui.FollowLabelRouter;
import app.storage.IdFormatter;
import app.util4.FormatUtils;
import app.util9.ImageLoader;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.data.HotImage;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.newsdetail.ReaderSwitchDialog;
import com.fentedex.news.widget.FollowButton;
import com.tencent.qcloud.tuicore.R;

import compat.drawable.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendTopicViewHolder extends BaseViewHolder<ListArticle> implements FollowButton.FollowListener, View.OnClickListener {

    public TextView orderView;
    public TextView nameView; // label name
    public TextView viewNumView; // view number
    public TextView followNumView; // follow number
    public TextView seeAllView; //"See All"
    public List<ImageView> hotImageViews; // hot image view list
    public ImageView hotImage1;
    public ImageView hotImage2;
    public ImageView hotImage3;
    public ImageView hotImage4;
    public FollowButton followButton;
    public static final int viewType;

    static {
        viewType = 0;
    }

    public RecommendTopicViewHolder(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @NonNull View itemView) {
        super(activity, fragment, itemView);
    }

    @Override
    public void bindData() {
        // clear, 避免显示错乱
        orderView.setVisibility(View.GONE);
        // Everything is reset before the data checks below, so a bind that returns early still
        // leaves an empty card. That means no rank, blank texts, ic_default in all four thumbnails
        // and the "See All" hint hidden.
        orderView.setText("");
        nameView.setText("");
        viewNumView.setText("");
        followNumView.setText("");
        hotImage1.setImageDrawable(ResourceUtils.getDrawable(itemView.getContext(), R.drawable.ic_default));
        hotImage2.setImageDrawable(ResourceUtils.getDrawable(itemView.getContext(), R.drawable.ic_default));
        hotImage3.setImageDrawable(ResourceUtils.getDrawable(itemView.getContext(), R.drawable.ic_default));
        hotImage4.setImageDrawable(ResourceUtils.getDrawable(itemView.getContext(), R.drawable.ic_default));
        for (ImageView image :
                hotImageViews) {
            image.setVisibility(View.VISIBLE);
        }
        seeAllView.setVisibility(View.GONE);
        // set data
        if (item == null || item.follows == null || item.follows.isEmpty()) {
            return;
        }
        // Only the first follow entry is shown. A null first entry stops binding after the reset,
        // without an exposure report.
        FollowLabelData topic = item.follows.get(0);
        if (topic == null) {
            return;
        }
        // report
        AnalyticsReporter.report(new Report.Builder()
                .channelId(channelId)
                .itemId(topic.id)
                .actionParam("rcd_topic")
                .action("01")
                .refer(getRefer())
                .build());
        // bind data
        // 排名
        if (topic.showOrder && topic.order > 0) {
            // The rank is shown only when showOrder is set and order is positive. Ranks 1 to 3 get
            // the red background and higher ranks the orange one; for example, order 2 is red and
            // order 4 orange.
            orderView.setText(String.valueOf(topic.order));
            orderView.setBackgroundResource(topic.order <= 3 ? com.galviza.britenex.R.drawable.shape_red_bg_6dp : com.galviza.britenex.R.drawable.shape_orange_bg_6dp);
            orderView.setVisibility(View.VISIBLE);
        } else {
            orderView.setVisibility(View.GONE);
        }
        // 话题名称
        nameView.setText(String.format("#%s", topic.getName()));
        // 热点数量
        long viewNum = topic.exposureNum;
        // A negative count leaves the text blank from the reset, while 0 and above go through
        // formatCountKM. The follow count below follows the same rule.
        if (viewNum >= 0) {
            viewNumView.setText(app.util4.FormatUtils.formatCountKM(viewNum));
        }
        // 关注数量
        int followNum = topic.count;
        if (followNum >= 0) {
            followNumView.setText(app.util4.FormatUtils.formatCountKM(followNum));
        }
        // 关注按钮
        followButton.setFollowed(topic.isFollowed);
        List<HotImage> hotImages = topic.hotImages;
        // 热点图片缩略图
        if (hotImages != null && !hotImages.isEmpty()) {
            // Thumbnails fill in list order, and surplus slots turn INVISIBLE so the row keeps its
            // width. With 2 hot images, slots 1 and 2 load their URLs with ic_follow_default as
            // placeholder and error, and slots 3 and 4 stay invisible.
            for (int i = 0; i < hotImageViews.size(); i++) {
                if (i < hotImages.size()) {
                    ImageLoader.loadImageWithPlaceholder(BaseApp.getAppContext2(), hotImages.get(i).imageUrl, hotImageViews.get(i), com.galviza.britenex.R.drawable.ic_follow_default, com.galviza.britenex.R.drawable.ic_follow_default);
                    hotImageViews.get(i).setVisibility(View.VISIBLE);
                } else {
                    hotImageViews.get(i).setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // 没有热点，显示see all 提示
            for (ImageView image :
                    hotImageViews) {
                image.setVisibility(View.INVISIBLE);
            }
            // With no hot images, all four slots are hidden but keep their space, and the "See
            // All" hint is shown instead.
            seeAllView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindPayloads(int position, ArticleListView listView, List<Object> payloads) {
        super.bindPayloads(position, listView, payloads);
        // Only the first payload is read. A "follow" payload refreshes the button from the topic's
        // current isFollowed without rebinding the rest of the card.
        String payload = (String) payloads.get(0);
        if ("follow".equals(payload)) {
            FollowLabelData topic = item.follows.get(0);
            if (topic != null) {
                followButton.setFollowed(topic.isFollowed);
            }
        }
    }

    @Override
    public void initViews(@NonNull View itemView) {
        orderView = itemView.findViewById(com.galviza.britenex.R.id.tv_order);
        nameView = itemView.findViewById(com.galviza.britenex.R.id.tv_name);
        viewNumView = itemView.findViewById(com.galviza.britenex.R.id.tv_view_num);
        followNumView = itemView.findViewById(com.galviza.britenex.R.id.tv_follow_num);
        seeAllView = itemView.findViewById(com.galviza.britenex.R.id.tv_see_all);
        hotImage1 = itemView.findViewById(com.galviza.britenex.R.id.iv_hot1);
        hotImage2 = itemView.findViewById(com.galviza.britenex.R.id.iv_hot2);
        hotImage3 = itemView.findViewById(com.galviza.britenex.R.id.iv_hot3);
        hotImage4 = itemView.findViewById(com.galviza.britenex.R.id.iv_hot4);
        followButton = itemView.findViewById(com.galviza.britenex.R.id.follow_button);
        // The follow button reports taps to onFollow, and a tap anywhere else on the card goes to
        // onClick.
        followButton.setFollowListener(this);
        itemView.setOnClickListener(this);
        // 加入图片缩略图列表
        hotImageViews = new ArrayList<>();
        // The list order matches the hot image indexes, so hotImages.get(i) is drawn into
        // hotImageViews.get(i).
        hotImageViews.add(hotImage1);
        hotImageViews.add(hotImage2);
        hotImageViews.add(hotImage3);
        hotImageViews.add(hotImage4);
    }

    /**
     * For a followed topic, asks for confirmation in a ReaderSwitchDialog titled with the topic
     * name, or with IdFormatter.format of its id when the name is empty. Only confirming shows the
     * loading state and calls followTopic; cancelling just dismisses. An unfollowed topic is
     * followed at once, without a dialog.
     */
    @Override
    public void onFollow(final FollowButton view) {
        if (item == null || item.follows == null || item.follows.isEmpty()) {
            return;
        }
        final FollowLabelData topic = item.follows.get(0);
        if (topic == null) {
            return;
        }
        if (topic.isFollowed()) {
            final ReaderSwitchDialog dialog = new ReaderSwitchDialog(activity);
            String topicName = TextUtils.isEmpty(topic.name) ? IdFormatter.format(topic.id) : topic.name;
            dialog.setTitleText(activity.getString(com.galviza.britenex.R.string.you_sure_to_unfollow, topicName));
            dialog.setConfirmText(activity.getString(com.galviza.britenex.R.string.ok));
            // Sets the button to the topic's current, still followed, state while the dialog is
            // open.
            view.setFollowed(topic.isFollowed());
            dialog.listener = new ReaderSwitchDialog.ReaderSwitchListener() {
                @Override
                public void onConfirm() {
                    view.showLoading();
                    followTopic(topic);
                    dialog.dismiss();
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            };
            dialog.show();
        } else {
            // 关注
            followTopic(topic);
        }
    }

    /**
     * Reports the intended action first, derived from the state before the request: an unfollowed
     * topic reports "follow" and a followed one "unfollow". FollowHelper.followWithLogin then
     * performs the change.
     */
    public final void followTopic(final FollowLabelData topic) {
        if (topic == null) {
            return;
        }
        // 分析
        AnalyticsReporter.report(new Report.Builder()
                .title(topic.name)
                .channelId(channelId)
                .itemId(topic.id)
                .sourceType("2")
                .action(!topic.isFollowed ? "follow" : "unfollow")
                .actionParam("rcd_topic")
                .refer(getRefer())
                .build());
        FollowHelper.getInstance().followWithLogin(topic, new FollowHelper.FollowCallback() {
            @Override
            public void onFollowChanged(boolean followed) {
                // The new state is stored on the topic, so onBindPayloads, later binds and the
                // next onFollow all see it.
                topic.isFollowed = followed;
                followButton.setFollowed(followed);
            }

            @Override
            public void onFailure(@Nullable Throwable throwable) {
                // On failure the topic is unchanged, so the button is set back to the state it had
                // before the request.
                followButton.setFollowed(topic.isFollowed);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // 话题
        if (item == null || item.follows == null || item.follows.isEmpty()) {
            return;
        }
        // Opens the first follow entry's topic and reports the click with action "10", the
        // article's sid, and "Offline" or "Online" from data.isOffline. Empty data or a null entry
        // does nothing.
        FollowLabelData topic = item.follows.get(0);
        if (topic == null) {
            return;
        }
        // 打开话题
        FollowLabelRouter.open(activity, topic, getRefer());
        // report
        AnalyticsReporter.report(new Report.Builder()
                .channelId(channelId)
                .itemId(topic.id)
                .actionParam("rcd_topic")
                .action("10")
                .sid(item.sid)
                .progress(item.isOffline ? "Offline" : "Online")
                .refer(getRefer())
                .build());
    }

    @Override
    public Report.Builder buildReport(ListArticle article) {
        // No report builder is supplied for articles of this card.
        return null;
    }
}
