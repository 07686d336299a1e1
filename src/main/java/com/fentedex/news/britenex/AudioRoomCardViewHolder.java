/*
 * Binds one ListArticle that holds an audio room into a feed card. The card shows the host's name
 * and avatar, a follow button, the room name, the announcement, the online count, a blurred copy
 * of the room cover and an animated badge. initViews runs first, building the two view bindings
 * and attaching the click listeners. bindData then fills the views from the article's roomInfo and
 * caches that roomInfo together with talkHost and isOwnRoom, which the static helpers and the
 * follow logic read later. The static helpers take the holder as an argument and open the room or
 * the host's profile, label report positions and throttle clicks.
 */
package com.fentedex.news.britenex;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.adapter.holder.BaseViewHolder;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.databinding.MoreLayoutFollowInfoSmallBinding;
import com.fentedex.news.databinding.BritenexItemAudioRoomBinding;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.widget.FollowButton;
import com.fentedex.news.widget.base.exposure.view.ExConstraintLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.common.util.CollectionUtils;
import com.galviza.britenex.R;
import com.galviza.ui_component.widget.RadiusImageView;

import java.util.List;

import app.audioroom.AuthorClickListener;
import app.audioroom.AvatarClickListener;
import app.audioroom.RoomClickListener;
import app.audioroom.RoomFollowClickListener;
import app.callback3.ArticleListView;
import app.follow.ui.FollowLabelRouter;
import app.util9.BlurUtils;
import app.util9.ImageLoader;

import unnamed.StringBuilders;

public class AudioRoomCardViewHolder extends BaseViewHolder<ListArticle> {
    public static final int defaultType = 0;
    /**
     * The nested binding for the host info row. It is also passed into liveBinding, so both refer
     * to the same views.
     */
    public MoreLayoutFollowInfoSmallBinding followBinding;
    public boolean isOwnRoom;
    /**
     * Starts at 0, so the first checkClickInterval call always passes.
     */
    public long lastClickTime = 0;
    public BritenexItemAudioRoomBinding liveBinding;
    /**
     * Cached by bindData. It is null before the first bind and when the article has no room.
     */
    public RoomInfo roomInfo;
    /**
     * Decides whether opening the host uses the melnorix user-centre route or the label page, and
     * which follow type is sent.
     */
    public boolean talkHost;

    public AudioRoomCardViewHolder(@NonNull FragmentActivity fragmentActivity, @NonNull Fragment fragment, @NonNull View view) {
        super(fragmentActivity, fragment, view);
    }

    public static void openHomeowner(AudioRoomCardViewHolder audioRoomCardViewHolder) {
        // Needs bindData to have stored a non-null roomInfo.
        if (audioRoomCardViewHolder.talkHost) {
            // A talk host opens a deep link that ends in their homeownerId.
            audioRoomCardViewHolder.getUiBusService().openUri(StringBuilders.of("melnorix://user/user/EmptyHolderActivity?routerStr=/user/UserCenterFragment&statusBar=false&userId=").append(audioRoomCardViewHolder.roomInfo.homeownerId).toString(), null);
            return;
        }
        FollowLabelData followLabelData = new FollowLabelData();
        RoomInfo roomInfo = audioRoomCardViewHolder.roomInfo;
        followLabelData.id = roomInfo.homeownerId;
        // Other hosts open the label page with type "User" and the current follow state.
        followLabelData.followType = "User";
        followLabelData.isFollowed = roomInfo.isFollow;
        FollowLabelRouter.open(audioRoomCardViewHolder.activity, followLabelData, audioRoomCardViewHolder.getRefer());
    }

    public static void openRoom(AudioRoomCardViewHolder audioRoomCardViewHolder) {
        // TextUtils.isEmpty also treats a null link as empty, and then nothing is opened.
        if (!TextUtils.isEmpty(((ListArticle) audioRoomCardViewHolder.item).shortLink)) {
            StringBuilder builder;
            String suffix;
            // The marker is joined with & when the link already has a query string and starts one
            // with ? otherwise. For example, "abc" becomes "abc?from=foryou" and "abc?id=5"
            // becomes "abc?id=5&from=foryou".
            if (((ListArticle) audioRoomCardViewHolder.item).shortLink.contains("?")) {
                builder = new StringBuilder();
                builder.append(((ListArticle) audioRoomCardViewHolder.item).shortLink);
                suffix = "&from=foryou";
            } else {
                builder = new StringBuilder();
                builder.append(((ListArticle) audioRoomCardViewHolder.item).shortLink);
                suffix = "?from=foryou";
            }
            String str = builder.append(suffix).toString();
            audioRoomCardViewHolder.getUiBusService().openUri(str, null);
        }
    }

    public static String getPositionText(AudioRoomCardViewHolder audioRoomCardViewHolder) {
        // Returns the layout position as text; it is used as the followTopics report value.
        return "" + audioRoomCardViewHolder.getLayoutPosition();
    }

    /** Returns whether at least two seconds passed since the previous call; the call time is always recorded. */
    public static boolean checkClickInterval(AudioRoomCardViewHolder audioRoomCardViewHolder) {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: clicks at 1000 ms and 2500 ms are 1500 ms apart, so the second fails. The stamp
        // still moves to 2500, so a third click at 4000 also fails, and rapid tapping keeps being
        // refused.
        boolean passed = currentTimeMillis - audioRoomCardViewHolder.lastClickTime >= 2000;
        audioRoomCardViewHolder.lastClickTime = currentTimeMillis;
        return passed;
    }

    public final void bindFollow(final RoomInfo roomInfo) {
        // On the viewer's own room the follow button is hidden.
        if (this.isOwnRoom) {
            this.followBinding.followButton.setVisibility(8);
            return;
        }
        this.followBinding.followButton.setVisibility(View.VISIBLE);
        this.followBinding.followButton.setFollowed(roomInfo.isFollow);
        // When the host is already followed, the button opens the host's profile instead of
        // following.
        if (roomInfo.isFollow) {
            this.followBinding.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AudioRoomCardViewHolder.openHomeowner(AudioRoomCardViewHolder.this);
                }
            });
        } else {
            this.followBinding.followButton.setFollowListener(new FollowButton.FollowListener() {
                @Override
                public void onFollow(FollowButton followButton) {
                    // Reports the follow, with the room id and this card's position, before the
                    // request is sent.
                    AnalyticsReporter.report(new Report.Builder().channelId("chatrooms").itemId(((ListArticle) AudioRoomCardViewHolder.this.item).id).action("follow").actionParam(((ListArticle) AudioRoomCardViewHolder.this.item).roomInfo.roomId).followTopics(AudioRoomCardViewHolder.getPositionText(AudioRoomCardViewHolder.this)).build());
                    FollowLabelData followLabelData = new FollowLabelData();
                    RoomInfo info = roomInfo;
                    followLabelData.id = info.homeownerId;
                    // Sets talkUser on the label data and keeps the same value to choose the
                    // follow type below.
                    boolean talkUser = followLabelData.talkUser = AudioRoomCardViewHolder.this.talkHost;
                    followLabelData.isFollowed = false;
                    followLabelData.name = info.homeownerName;
                    followLabelData.logo = info.homeownerAvatar;
                    if (talkUser) {
                        followLabelData.followType = "TTUser";
                    } else {
                        followLabelData.followType = "User";
                    }
                    // Both callbacks are empty, so this holder never changes roomInfo.isFollow or
                    // the button after the request.
                    FollowHelper.getInstance().followWithLogin(followLabelData, new FollowHelper.FollowCallback() {
                        @Override
                        public void onFailure(@Nullable Throwable throwable) {
                        }

                        @Override
                        public void onFollowChanged(boolean followed) {
                        }
                    });
                }
            });
        }
    }

    @Override
    public Report.Builder buildReport(ListArticle listArticle) {
        Report.Builder builder = new Report.Builder();
        // Builds the report from the article id, the room id, the channel and the layout position
        // as followTopics, with a fixed action code and source code.
        return builder.itemId(listArticle.id).action("01").channelId(this.channelId).actionParam(listArticle.roomInfo.roomId).followTopics(getLayoutPosition() + "").sourceType("13");
    }

    @Override
    public void bindData() {
        RoomInfo roomInfo2 = ((ListArticle) this.item).roomInfo;
        this.roomInfo = roomInfo2;
        // Without roomInfo nothing is bound, and the card keeps whatever it showed before.
        if (roomInfo2 != null) {
            this.talkHost = roomInfo2.homeownerIsTalk();
            // TextUtils.equals is null-safe, so a missing user id only matches a missing
            // homeownerId.
            this.isOwnRoom = TextUtils.equals(AccountHelper.getInstance().userId, this.roomInfo.homeownerId);
            this.followBinding.nameText.setText(this.roomInfo.homeownerName);
            this.followBinding.timeText.setText(R.string.feed_audio_card_living);
            this.followBinding.roleText.setVisibility(8);
            bindFollow(this.roomInfo);
            // The binding field names differ from their content: timeText gets the room name and
            // titleText gets the formatted online count.
            this.liveBinding.timeText.setText(this.roomInfo.roomName);
            this.liveBinding.subtitleText.setText(this.roomInfo.announcement);
            this.liveBinding.titleText.setText(this.roomInfo.formatOnlineNum());
            // The image loads are skipped when the context is no longer valid.
            if (ImageLoader.isContextValid(this.itemView.getContext())) {
                ImageLoader.loadImageWithPlaceholders(this.followBinding.logoImage, this.roomInfo.homeownerAvatar, null, com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);
                ImageLoader.loadImageWithPlaceholders(this.liveBinding.roomAvatar, this.roomInfo.roomCover, null, com.tencent.qcloud.tuicore.R.drawable.ic_default, com.tencent.qcloud.tuicore.R.drawable.ic_default);
                // Loads the room cover a second time to make a blurred image for avatarView.
                Glide.with(this.itemView.getContext()).load(this.roomInfo.roomCover).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // A result for a room this holder no longer shows is dropped.
                        if (AudioRoomCardViewHolder.this.roomInfo != roomInfo2) {
                            return true;
                        }
                        try {
                            // An ArrayIndexOutOfBoundsException from the blur is caught, so a
                            // failed blur leaves avatarView as it was.
                            AudioRoomCardViewHolder.this.liveBinding.avatarView.setImageBitmap(BlurUtils.blur(ImageLoader.drawableToBitmap(drawable), 1, false));
                        } catch (ArrayIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                        // Returning true tells Glide that the listener consumed the resource;
                        // submit has no view target in any case.
                        return true;
                    }
                }).submit();
                // The badge GIF is cached on disk in every form.
                Glide.with(this.itemView.getContext()).load(Integer.valueOf(R.drawable.gif_feed_audio_room_card)).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.liveBinding.badgeView);
            }
        }
    }

    @Override
    public void bindPayloads(int itemPosition, ArticleListView articleListView, List<Object> payloads) {
        super.bindPayloads(itemPosition, articleListView, payloads);
        // No payloads means a full bind.
        if (CollectionUtils.isEmpty(payloads)) {
            bindData();
        } else if ("follow".equals((String) payloads.get(0))) {
            bindFollow(this.roomInfo);
        }
    }

    @Override
    public void initViews(@NonNull View view) {
        int missingId;
        // Each required child is looked up in order, and the first missing one decides which id
        // the exception at the end names.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.audio_card);
        if (constraintLayout != null) {
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.bt_join);
            if (appCompatButton != null) {
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.card_back);
                if (appCompatImageView != null) {
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_gif_play);
                    if (appCompatImageView2 != null) {
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.live_members);
                        if (appCompatTextView != null) {
                            View findViewById = ViewBindings.findChildViewById(view, R.id.ll_name_label);
                            if (findViewById != null) {
                                MoreLayoutFollowInfoSmallBinding bind = MoreLayoutFollowInfoSmallBinding.bind(findViewById);
                                View findViewById2 = ViewBindings.findChildViewById(view, R.id.right_gap);
                                if (findViewById2 != null) {
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.room_desc);
                                    if (appCompatTextView2 != null) {
                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.room_name);
                                        if (appCompatTextView3 != null) {
                                            RadiusImageView radiusImageView = (RadiusImageView) ViewBindings.findChildViewById(view, R.id.room_pic);
                                            if (radiusImageView != null) {
                                                // The bindings are built only when every child was
                                                // found.
                                                this.liveBinding = new BritenexItemAudioRoomBinding((ExConstraintLayout) view, constraintLayout, appCompatButton, appCompatImageView, appCompatImageView2, appCompatTextView, bind, findViewById2, appCompatTextView2, appCompatTextView3, radiusImageView);
                                                this.followBinding = bind;
                                                // The listeners are attached once here rather than
                                                // on each bind, and each one is given this holder.
                                                bind.rootLayout.setOnClickListener(new AuthorClickListener(this));
                                                this.liveBinding.constraintLayout.setOnClickListener(new RoomClickListener(this));
                                                this.liveBinding.followButton.setOnClickListener(new RoomFollowClickListener(this));
                                                this.followBinding.logoImage.setOnClickListener(new AvatarClickListener(this));
                                                return;
                                            }
                                            missingId = R.id.room_pic;
                                        } else {
                                            missingId = R.id.room_name;
                                        }
                                    } else {
                                        missingId = R.id.room_desc;
                                    }
                                } else {
                                    missingId = R.id.right_gap;
                                }
                            } else {
                                missingId = R.id.ll_name_label;
                            }
                        } else {
                            missingId = R.id.live_members;
                        }
                    } else {
                        missingId = R.id.iv_gif_play;
                    }
                } else {
                    missingId = R.id.card_back;
                }
            } else {
                missingId = R.id.bt_join;
            }
        } else {
            missingId = R.id.audio_card;
        }
        // getResourceName turns the missing id into its resource name for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
