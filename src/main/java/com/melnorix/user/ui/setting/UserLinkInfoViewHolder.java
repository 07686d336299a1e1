/*
 * Binds one BlockedUserInfo row of the light list layout: avatar, level, title badge, gender icon
 * and name, then the right-hand tvBlock button, whose text, background and click listener depend
 * on the item's TYPE string. The adapter calls bind with the change payloads. A full bind runs
 * unless every payload is UserLinkListAdapter.PAYLOAD_TOKEN. The follow and unfollow listeners are
 * built per bind around two holders that point at each other. Own-user rows hide the button. An
 * unknown or null TYPE leaves tvBlock exactly as the previous bind of this recycled holder set it.
 */
package com.melnorix.user.ui.setting;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.group.ClickDispatcher;
import app.group.MeMenuClickListener;
import app.support.GlideImageLoader;
import app.user.UserInfoService;
import app.user2.ItemClickListener;
import app.userlink.UnfollowClickListener;
import app.userlink.UserLinkActionClickListener;
import app.userlink.UserLinkItemClickListener;

import com.melnorix.user.databinding.ItemBlockedUserInfoBinding;
import com.galviza.audiolive.common.data.BlockedUserInfo;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.framework.base.FwApp;
import com.galviza.britenex.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref;

public final class UserLinkInfoViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE = 0;
    public final ItemBlockedUserInfoBinding binding;

    public final Function1<BlockedUserInfo, Unit> onItemClick;
    /**
     * Reassigned on every bind, including with null.
     */
    public BlockedUserInfo blockedUser;
    /**
     * The context is resolved from the root view on first use and then cached.
     */
    public final Lazy context$delegate = LazyKt.lazy(new Function0<Context>() {
        public final Context invoke() {
            return binding.rootView.getContext();
        }
    });

    public UserLinkInfoViewHolder(
        ItemBlockedUserInfoBinding binding,
        Function1<? super BlockedUserInfo, Unit> onItemClick
    ) {
        super(binding.rootView);
        this.binding = binding;
        this.onItemClick = (Function1<BlockedUserInfo, Unit>)onItemClick;
    }

    /**
     * item is null for paging placeholders; then only blockedUser is cleared and the views keep
     * the previous row's content.
     */
    public final void bind(BlockedUserInfo item, List<Object> payloads) {
        this.blockedUser = item;
        if (item != null) {
            // No payloads means a plain bind, so everything is redrawn.
            boolean fullyBind = payloads.isEmpty();
            if (!fullyBind) {
                // 只有全部为局部刷新标记时才跳过完整绑定
                for (Object payload : payloads) {
                    UserLinkListAdapter adapter = UserLinkListAdapter.DEFAULT_INSTANCE;
                    if (!Intrinsics.areEqual(payload, UserLinkListAdapter.PAYLOAD_TOKEN)) {
                        fullyBind = true;
                        break;
                    }
                }
            }
            if (fullyBind) {
                final ItemBlockedUserInfoBinding binding = this.binding;

                // tvSub starts hidden on every full bind; only the visitors and search branches
                // show it again, so a recycled row never keeps an old subtitle.
                binding.tvSub.setVisibility(View.GONE);
                // 设置头像视图
                binding.ivHeader.setHeaderUrl(item.getHeadAvatar());
                binding.ivHeader.setEffectsUrl(item.getEffectsUrl());
                // 设置等级图标
                GlideImageLoader.loadImageIntoView(binding.ivLevel, item.getLevelUrl());

                /**
                 * 设置贵族图标
                 */
                String layerUrl = item.getAristocratLittleUrl();
                // A null or empty badge URL hides ivTitle instead of loading nothing into a
                // visible view.
                boolean isDefaultUrl = (layerUrl == null || layerUrl.length() == 0);

                if (isDefaultUrl) {
                    binding.ivTitle.setVisibility(View.GONE);
                } else {
                    binding.ivTitle.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadImageIntoView(binding.ivTitle, item.getAristocratLittleUrl());
                }

                // 设置性别图标
                binding.ivSex.setVisibility(View.VISIBLE);
                // Gender is a string code: "1" and "0" pick the two icons, and any other value,
                // including null, hides ivSex.
                String icon2Url = item.getGender();
                if (Intrinsics.areEqual(icon2Url, "1")) {
                    binding.ivSex.setImageResource(R.drawable.ic_boy);
                } else if (Intrinsics.areEqual(icon2Url, "0")) {
                    binding.ivSex.setImageResource(R.drawable.ic_girl);
                } else {
                    binding.ivSex.setVisibility(View.GONE);
                }

                // 设置昵称
                binding.tvName.setText(item.getNickName());

                // 设置follow功能
                Ref.ObjectRef<View.OnClickListener> notFollowClickListener = new Ref.ObjectRef<>();
                // Both holders exist before either listener is assigned, so each listener is
                // constructed with the other holder and can reach its listener later.
                Ref.ObjectRef<View.OnClickListener> followingClickListener = new Ref.ObjectRef<>();

                notFollowClickListener.element =
                    new UnfollowClickListener(item, this, binding, followingClickListener);
                followingClickListener.element =
                    new ItemClickListener(item, this, binding, notFollowClickListener);


                // 设置item的点击事件
                binding.rootView.setOnClickListener(
                    new UserLinkItemClickListener(this, item)
                );

                // A null TYPE skips the whole button setup.
                String adapter = item.TYPE;
                if (adapter != null) {
                    switch (adapter) {
                        case "typeFriends":
                            // Only a positive room id gets the gradient style and an action
                            // listener with code 0; zero or negative ids get the grey background
                            // and a shared listener.
                            if (item.getCurrentRoomId() > 0) {
                                binding.tvBlock.setTextEnable(R.drawable.gradient_border);
                                binding.tvBlock.setOnClickListener(
                                    new UserLinkActionClickListener(this, item, 0)
                                );
                            } else {
                                binding.tvBlock.applyBackground(R.drawable.bg_33_5_999, null);
                                binding.tvBlock.setOnClickListener(
                                    MeMenuClickListener.USER_LINK_CLICK
                                );
                            }
                            TextView blockText = binding.tvBlock;
                            String findMeText = FwApp.appContext.getResources().getString(R.string.user_find_me);
                            // If getString returns null, an empty string is used in its place.
                            if (findMeText == null) {
                                findMeText = "";
                            }
                            blockText.setText(findMeText);
                            break;
                        case "typeBlock":
                            // A blocked item offers the action with code 1 on a gradient button;
                            // an unblocked one gets the grey style and a ClickDispatcher for the
                            // item.
                            if (item.isBlock()) {
                                blockText = binding.tvBlock;
                                String unblockText = FwApp.appContext.getResources().getString(R.string.user_unblock);
                                if (unblockText == null) {
                                    unblockText = "";
                                }
                                blockText.setText(unblockText);
                                binding.tvBlock.setTextEnable(R.drawable.gradient_border);
                                binding.tvBlock.setOnClickListener(
                                    new UserLinkActionClickListener(this, item, 1)
                                );

                            } else {
                                String stringExtra = FwApp.appContext.getResources().getString(R.string.user_block);
                                binding.tvBlock.setText(stringExtra != null ? stringExtra : "");
                                binding.tvBlock.applyBackground(R.drawable.bg_33_5_999, null);
                                binding.tvBlock.setOnClickListener(
                                    new ClickDispatcher(item)
                                );
                            }
                            break;
                        case "typeVisitors":
                        case "typeSearch":
                        case "typeFollowers":
                        case "typeFollowing":
                            // The four cases share one body, and visitors and search each add
                            // their own subtitle first.
                            if (Intrinsics.areEqual(item.TYPE, "typeVisitors")) {
                                binding.tvSub.setVisibility(View.VISIBLE);
                                TextView textView = binding.tvSub;

                                String visitTime = item.getVisitTime();

                                // visitTime must hold a decimal millisecond count; a null or
                                // non-numeric value makes parseLong throw and aborts the bind.
                                long visitTimeStamp = Long.parseLong(visitTime);
                                Date visitDate = new Date(visitTimeStamp);
                                long visitDateTimestamp = visitDate.getTime();
                                Date currentDate = new Date();
                                long currentTimestamp = currentDate.getTime();

                                long diff = currentTimestamp - visitDateTimestamp;
                                // This counts whole elapsed 24-hour periods (86,400,000 ms), not
                                // calendar days. A visit 3 hours ago gives 10,800,000 / 86,400,000
                                // = 0 and shows "HH:mm", while one 30 hours ago gives 1 and shows
                                // "MM-dd". A future timestamp gives a negative value and also
                                // shows the time.
                                long diffDays = diff / (1000 * 60 * 60 * 24);

                                String varTime;
                                if (diffDays < 1) {
                                    varTime = new SimpleDateFormat("HH:mm",
                                        Locale.US).format(visitDate);
                                } else {
                                    varTime = new SimpleDateFormat("MM-dd",
                                        Locale.US).format(visitDate);
                                }

                                textView.setText(varTime);
                            }
                            if (Intrinsics.areEqual(item.TYPE, "typeSearch")) {
                                binding.tvSub.setVisibility(View.VISIBLE);
                                binding.tvSub.setText(Intrinsics.stringPlus("ID:", item.getUserViewId()));
                            }

                            // isFollow == 1 shows the grey "following" state wired to
                            // followingClickListener's listener; any other value shows the
                            // gradient "follow" state wired to notFollowClickListener's.
                            if (item.getIsFollow() == 1) {//已关注
                                blockText = binding.tvBlock;
                                String followingText = FwApp.appContext.getResources().getString(R.string.user_following);
                                if (followingText == null) {
                                    followingText = "";
                                }
                                blockText.setText(followingText);
                                binding.tvBlock.setOnClickListener(followingClickListener.element);
                                binding.tvBlock.applyBackground(R.drawable.bg_33_5_999, null);
                            } else {//未关注
                                blockText = binding.tvBlock;
                                String followText = FwApp.appContext.getResources().getString(R.string.user_follow);
                                if (followText == null) {
                                    followText = "";
                                }
                                blockText.setText(followText);
                                binding.tvBlock.setOnClickListener(notFollowClickListener.element);
                                binding.tvBlock.setTextEnable(R.drawable.gradient_border);

                            }
                            // 自己不显示关注按钮
                            UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
                            // With no logged-in user info, meId is null and is compared as such
                            // with the item's id.
                            String meId = userInfo != null ? userInfo.getUserId() : null;
                            // Visibility is set explicitly in both directions, because a recycled
                            // holder may have been hidden for the current user earlier.
                            if (Intrinsics.areEqual(meId, item.getUserId())) {
                                binding.tvBlock.setVisibility(View.GONE);
                            } else {
                                binding.tvBlock.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "TYPE_SEND_FRIEND":
                            binding.tvBlock.setTextEnable(R.drawable.gradient_border);
                            // The arguments are given in the order (item, this), unlike the root
                            // view's listener.
                            binding.tvBlock.setOnClickListener(
                                new UserLinkItemClickListener(item, this)
                            );

                            blockText = binding.tvBlock;
                            String sendText = FwApp.appContext.getResources().getString(R.string.send);
                            if (sendText == null) {
                                sendText = "";
                            }
                            blockText.setText(sendText);
                            break;
                        default:
                    }
                }
            }
        }
    }

    /**
     * Returns the lazily cached context of the row's root view.
     */
    public final Context getContext() {
        return (Context) this.context$delegate.getValue();
    }
}
