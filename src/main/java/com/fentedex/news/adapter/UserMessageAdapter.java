/*
 * Shows the user's inbox as a RecyclerView list in which each Message carries its own viewType: 1
 * gives a login prompt, 2 a recommendation header, 3 a follow recommendation row, and any other
 * value a user message row. ListAdapter diffs each submitted list using messageId plus viewType
 * for identity and Message.equals for contents, so only changed rows are rebound.
 * onCreateViewHolder inflates the layout for the type, and onBindViewHolder hands the Message at
 * that position to the holder's bind. The Activity kept in activity inflates user message rows and
 * is the context for avatar loading.
 */
package com.fentedex.news.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.bundle.BundleFactory;
import app.callback3.FollowClickListener;
import callbacks.HolderClickListener;
import app.callback3.InflateUtils;
import app.click3.RoutingClickListener;
import app.services.LayoutUtils;
import app.util4.FormatUtils;
import app.util4.TimeUtils2;
import app.util9.ImageLoader;
import label.LabelNameUtils;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.ActionClickListener;
import com.fentedex.news.activity.ReportHelper;
import com.fentedex.news.data.Message;
import com.fentedex.news.data.MessageDetail;
import com.fentedex.news.data.MessageInfo;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.widget.CircleImageView;
import com.fentedex.news.widget.FollowButton;
import com.fentedex.news.widget.HeaderImageView;
import com.galviza.britenex.R;

/**
 * 我的消息列表
 */
public final class UserMessageAdapter extends ListAdapter<Message, UserMessageAdapter.ViewHolder> {
    /**
     * Set once by the constructor and read by the default case of onCreateViewHolder and by
     * UserMessageViewHolder.bind for avatar loading.
     */
    public Activity activity;

    public UserMessageAdapter(Activity context) {
        super(new DiffUtil.ItemCallback<Message>() {
            @Override
            public boolean areItemsTheSame(@NonNull Message oldItem, @NonNull Message newItem) {
                // Identity needs both the id and the view type to match, so one messageId shown as
                // two kinds of row counts as two items. TextUtils.equals treats two null ids as
                // equal.
                return TextUtils.equals(oldItem.messageId, newItem.messageId) &&
                        oldItem.viewType == newItem.viewType;
            }

            @Override
            public boolean areContentsTheSame(@NonNull Message oldItem, @NonNull Message newItem) {
                // Whether a row is rebound depends on how Message defines equals. Without an
                // override this is reference equality, and every new Message instance would
                // rebind.
                return oldItem.equals(newItem);
            }
        });
        this.activity = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the Message, so whoever builds the list decides which
        // holder each entry gets.
        return getItem(position).viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.bind(position, getItem(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ViewHolder holder;
        // Types outside 1 to 3, including 0, fall to the default user message row.
        switch (viewType) {
            case 3:
                holder = new FollowRecommendViewHolder(InflateUtils.inflate(parent, R.layout.more_item_follow_recommend, parent, false,
                        "from(parent.context).inf\u2026recommend, parent, false)"));
                break;
            case 2:
                holder = new RecommendHeaderViewHolder(InflateUtils.inflate(parent, R.layout.more_item_message_recommend_header, parent, false,
                        "from(parent.context).inf\u2026nd_header, parent, false)"));
                break;
            case 1:
                holder = new LogInViewHolder(InflateUtils.inflate(parent, R.layout.more_item_message_log_in, parent, false,
                        "from(parent.context).inf\u2026ge_log_in, parent, false)"));
                break;
            default:
                // Unlike the other cases, this row is inflated through the adapter's Activity
                // rather than through the parent's context.
                View userMessageItemView = LayoutInflater.from(activity).inflate(R.layout.more_item_user_message, parent, false);
                holder = new UserMessageViewHolder(userMessageItemView);
        }

        return holder;
    }

    /**
     * Common base so onBindViewHolder can call bind on any of the four row kinds without knowing
     * which one it has.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(int position, Message message);
    }

    /**
     * Row for one inbox message. It has a name, a relative time, an optional interaction line with
     * an icon, an optional reply line and an optional quoted content block with a thumbnail. The
     * row click listener is created once per holder, while bind keeps the current Message in the
     * item view tag.
     */
    public final class UserMessageViewHolder extends ViewHolder {

        public static final int USER_VIEW_TYPE = 0;
        public final HeaderImageView avatarView;
        public final FrameLayout avatarContainer;
        public final TextView nameView;
        public final TextView updateTimeView;
        public final TextView secondLineView;
        public final ImageView secondLineAvatar;
        public final TextView thirdLineView;
        public final TextView fourthLineView;
        public final View fourthLineContainer;
        public final CircleImageView fourthLineImage;
        public final ImageView arrowView;

        public UserMessageViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.user_avatar);
            avatarContainer = itemView.findViewById(R.id.user_avatar_container);
            nameView = itemView.findViewById(R.id.user_name);
            updateTimeView = itemView.findViewById(R.id.user_update_time);
            secondLineView = itemView.findViewById(R.id.user_second_line);
            secondLineAvatar = itemView.findViewById(R.id.user_second_line_avatar);
            arrowView = itemView.findViewById(R.id.right_arrow);
            thirdLineView = itemView.findViewById(R.id.user_third_line);
            fourthLineView = itemView.findViewById(R.id.user_fourth_line);
            fourthLineContainer = itemView.findViewById(R.id.user_fourth_line_container);
            fourthLineImage = itemView.findViewById(R.id.user_fourth_line_img);
            itemView.setOnClickListener(new ActionClickListener(UserMessageAdapter.this, this));
        }

        @Override
        public void bind(int position, Message bean) {
            // bind requires bean.detail and its info to be non-null, because info is dereferenced
            // before any check.
            final MessageInfo info = bean.detail.info;
            // Direction is set in both branches, so a recycled view never keeps a setting left
            // from an earlier bind.
            if (LayoutUtils.isRtl()) {
                nameView.setTextDirection(View.TEXT_DIRECTION_RTL);
                secondLineView.setTextDirection(View.TEXT_DIRECTION_RTL);
                thirdLineView.setTextDirection(View.TEXT_DIRECTION_RTL);
                fourthLineView.setTextDirection(View.TEXT_DIRECTION_RTL);
                updateTimeView.setTextDirection(View.TEXT_DIRECTION_RTL);
            } else {
                nameView.setTextDirection(View.TEXT_DIRECTION_INHERIT);
                secondLineView.setTextDirection(View.TEXT_DIRECTION_INHERIT);
                thirdLineView.setTextDirection(View.TEXT_DIRECTION_INHERIT);
                fourthLineView.setTextDirection(View.TEXT_DIRECTION_INHERIT);
                updateTimeView.setTextDirection(View.TEXT_DIRECTION_INHERIT);
            }
            // Every optional view is hidden and emptied first because a recycled holder may still
            // show another message's lines, icon or arrow. The steps below only ever switch views
            // on.
            arrowView.setVisibility(View.GONE);
            nameView.setText(null);
            secondLineView.setVisibility(View.GONE);
            secondLineView.setText(null);
            secondLineAvatar.setImageResource(0);
            secondLineAvatar.setVisibility(View.GONE);
            thirdLineView.setVisibility(View.GONE);
            thirdLineView.setText(null);
            fourthLineView.setText(null);
            fourthLineImage.setVisibility(View.GONE);
            fourthLineContainer.setVisibility(View.GONE);
            itemView.setTag(bean);
            nameView.setText(info.name);

            // With no avatar URL the default drawable is shown directly and the decoration is
            // cleared. The decoration is applied only when an avatar is loaded.
            if (!TextUtils.isEmpty(info.avatar)) {
                avatarView.setDecoration(info.decoration);
                ImageLoader.loadImageWithPlaceholder(activity, info.avatar, avatarView, R.drawable.avatar, R.drawable.avatar);
            } else {
                avatarView.setDecoration(null);
                avatarView.setImageResource(R.drawable.avatar);
            }

            // The avatar is clickable only when a redirect URL exists, and the click carries a
            // bundle with refer "messages_page". Clearing the listener otherwise stops a recycled
            // row from keeping the previous message's avatar click.
            if (!TextUtils.isEmpty(info.avatarRedirectUrl)) {
                Bundle bundle = BundleFactory.create("refer", "messages_page");
                avatarContainer.setOnClickListener(new ActionClickListener(info, bundle));
            } else {
                avatarContainer.setOnClickListener(null);
            }

            if (!TextUtils.isEmpty(info.directUrl)) {
                arrowView.setVisibility(View.VISIBLE);
            }

            // displayTime is shown as time elapsed since that moment, not as a calendar time.
            updateTimeView.setText(TimeUtils2.formatTimeSince(info.displayTime));

            // The interaction line appears only when inter text exists. Its icon is chosen by
            // bean.type: 4 like, 1 reply, 9 repost, 10 mention, 8 listening, 7 follow. Any other
            // type shows the text with the icon still hidden from the reset.
            if (!TextUtils.isEmpty(bean.detail.info.inter)) {
                switch (bean.type) {
                    case 4:
                        secondLineAvatar.setVisibility(View.VISIBLE);
                        secondLineAvatar.setImageResource(R.drawable.icon_like);
                        break;
                    case 1:
                        secondLineAvatar.setVisibility(View.VISIBLE);
                        secondLineAvatar.setImageResource(R.drawable.icon_reply);
                        break;
                    case 9:
                        secondLineAvatar.setVisibility(View.VISIBLE);
                        secondLineAvatar.setImageResource(R.drawable.icon_repost);
                        break;
                    case 10:
                        secondLineAvatar.setVisibility(View.VISIBLE);
                        secondLineAvatar.setImageResource(R.drawable.icon_mention);
                        break;
                    case 8:
                        secondLineAvatar.setVisibility(View.VISIBLE);
                        secondLineAvatar.setImageResource(R.drawable.icon_listening);
                        break;
                    case 7:
                        secondLineAvatar.setVisibility(View.VISIBLE);
                        secondLineAvatar.setImageResource(R.drawable.icon_follow);
                        break;
                }

                secondLineView.setVisibility(View.VISIBLE);
                secondLineView.setText(bean.detail.info.inter);
            }

            // This listener is replaced on every bind with the current rePostUrl, or null when it
            // is absent. It only takes effect once the container is made visible below.
            fourthLineContainer.setOnClickListener(new HolderClickListener(bean.detail != null && bean.detail.info != null ? bean.detail.info.rePostUrl : null, this));
            // A type 5 message that has content shows that content as the third line, and the
            // fourth-line block stays hidden. In every other case the reply goes to the third line
            // and the content, trimmed, to the fourth. For example, type 1 with reply "Thanks" and
            // content " Post " shows "Thanks" over "Post".
            if (bean.type != 5 || TextUtils.isEmpty(bean.detail.info.ctt)) {
                if (!TextUtils.isEmpty(bean.detail.info.reply)) {
                    thirdLineView.setVisibility(View.VISIBLE);
                    thirdLineView.setText(bean.detail.info.reply);
                }
                if (!TextUtils.isEmpty(bean.detail.info.ctt)) {
                    fourthLineContainer.setVisibility(View.VISIBLE);
                    fourthLineView.setText(bean.detail.info.ctt.trim());
                    String url = null;
                    // Only the first URL is used as the thumbnail. A null or empty list leaves the
                    // image hidden, and the link drawable is shown while loading and on failure.
                    if (bean.detail.info.url != null && bean.detail.info.url.size() > 0) {
                        url = bean.detail.info.url.get(0);
                    }
                    if (!TextUtils.isEmpty(url)) {
                        fourthLineImage.setVisibility(View.VISIBLE);
                        ImageLoader.loadImageWithPlaceholders(fourthLineImage, url, null, R.drawable.ic_post_link, R.drawable.ic_post_link);
                    }
                }
            } else {
                thirdLineView.setVisibility(View.VISIBLE);
                thirdLineView.setText(bean.detail.info.ctt);
            }
        }

        /**
         * Sends a click analytics event with action "10" and refer "messages_page". The channel id
         * is the message type as a string, so type 4 becomes "4". It requires detail and info to
         * be non-null.
         */
        public final void reportClick(Message bean) {
            AnalyticsReporter.report(new Report.Builder()
                    .channelId(String.valueOf(bean.type))
                    .itemId(bean.detail.contentId)
                    .actionParam(bean.detail.info.directUrl)
                    .action("10")
                    .refer("messages_page")
                    .build()
            );
        }
    }

    /**
     * Row for a recommended label to follow, built entirely from message.followLabelData, which
     * bind requires to be non-null.
     */
    public final class FollowRecommendViewHolder extends ViewHolder {
        public static final int FOLLOW_VIEW_TYPE = 0;
        public final HeaderImageView logoView;
        public final TextView nameView;
        public final TextView recommendReasonView;
        public final FollowButton followButton;
        public final ViewGroup followNumContainer;
        public final TextView followNumView;

        public FollowRecommendViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.my_following_logo);
            nameView = itemView.findViewById(R.id.my_following_name);
            recommendReasonView = itemView.findViewById(R.id.tv_recommend_reason);
            followButton = itemView.findViewById(R.id.my_following_btn);
            followNumContainer = itemView.findViewById(R.id.container_follow_num);
            followNumView = itemView.findViewById(R.id.tv_follow_num);
        }

        @Override
        public void bind(int position, Message message) {
            // The default logo is set first, so a recycled row never shows the previous label's
            // image before FollowHelper binds this one.
            logoView.setImageResource(R.drawable.ic_follow_default);
            final FollowLabelData data = message.followLabelData;
            FollowHelper.getInstance().bindHeaderImage(logoView, data);
            // An empty name falls back to a name that LabelNameUtils derives from the label id.
            nameView.setText(TextUtils.isEmpty(data.getName()) ? LabelNameUtils.defaultName(data.id) : data.getName());

            if (TextUtils.isEmpty(data.recommendReason)) {
                recommendReasonView.setVisibility(View.GONE);
            } else {
                recommendReasonView.setText(data.recommendReason);
                recommendReasonView.setVisibility(View.VISIBLE);
            }

            // A negative follower count hides the count. Zero is still shown, formatted through
            // formatIntK into the followers string.
            if (data.followerCount >= 0) {
                followNumContainer.setVisibility(View.VISIBLE);
                followNumView.setText(BaseApp.getAppContext2().getString(R.string.xx_followers, FormatUtils.formatIntK(data.followerCount)));
            } else {
                followNumContainer.setVisibility(View.GONE);
            }

            // The follow state and both listeners are rebuilt on each bind so they always act on
            // this row's data rather than on a recycled row's data.
            followButton.setFollowed(data.isFollowed());
            followButton.setFollowListener(new FollowClickListener(data));
            itemView.setOnClickListener(new HolderClickListener(this, data));
            // An exposure report is sent on every bind, so a row scrolled back into view is
            // reported again.
            ReportHelper.sendReport(new Report.Builder()
                            .title(data.name),
                    data.id, "2", "01", "inbox_recommend");
        }
    }

    /**
     * Static header row. Its layout needs no data, so bind does nothing.
     */
    public final class RecommendHeaderViewHolder extends ViewHolder {

        public RecommendHeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position, Message message) {
        }
    }

    /**
     * Login prompt row. The join button is looked up on each bind, and the null check covers a
     * layout without that id. The click goes to a RoutingClickListener built from the adapter.
     */
    public final class LogInViewHolder extends ViewHolder {

        public static final int LOG_IN_VIEW_TYPE = 0;

        public LogInViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position, Message message) {
            View button = itemView.findViewById(R.id.join_in_btn);
            if (button != null) {
                button.setOnClickListener(new RoutingClickListener(UserMessageAdapter.this));
            }
        }
    }
}
