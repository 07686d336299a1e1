/*
 * Binds the "following users" row of the room list, which shows up to four followed users in fixed
 * slots, each with an avatar and a room tag. The constructor wires the four slots and the image
 * view to click listeners that carry this holder and an index. bind makes visible only as many
 * slots as the room's following list fills. onFollowClick throttles a click, reports it, and
 * either starts LantaRenActivity for the given room or first runs an automatic tourist login.
 */
package com.galviza.func.lantaren.ui.roomlist;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.roomlist.paging.FollowingActionClickListener;
import app.roomlist.paging.FollowingUserClickListener;
import app.storage.ImageLoader;
import app.support.AppInfo;
import app.callback3.ReportHelper;
import app.user.UserInfoService;

import com.galviza.func.lantaren.data.FollowingUsersInfo;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.databinding.ItemExploreFollowingUserBinding;
import com.galviza.func.lantaren.databinding.ItemExploreFollowingUsersBinding;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.ui_component.widget.CircleImageView;

import java.util.List;

import login3.TouristLogin;

import ps.q_2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FollowingUsersViewHolder extends RoomInfoListAdapter.BaseViewHolder {

    public final ItemExploreFollowingUsersBinding binding;

    /**
     * Label for the reports; when it is null or empty, both the show report and the click report
     * are skipped.
     */
    public final String source;

    public FollowingUsersViewHolder(ItemExploreFollowingUsersBinding binding, String source, LifecycleCoroutineScope lifecycleCoroutineScope) {
        super(binding.root);
        this.binding = binding;
        this.source = source;
        // Slots one and three and the image view get FollowingActionClickListener, slots two and
        // four get FollowingUserClickListener, with indexes 0, 0, 1, 1 and 2.
        this.binding.userOne.root.setOnClickListener(new FollowingActionClickListener(this, 0));
        this.binding.userTwo.root.setOnClickListener(new FollowingUserClickListener(this, 0));
        this.binding.userThree.root.setOnClickListener(new FollowingActionClickListener(this, 1));
        this.binding.userFour.root.setOnClickListener(new FollowingUserClickListener(this, 1));
        this.binding.imageView.setOnClickListener(new FollowingActionClickListener(this, 2));


    }

    @Override
    public void onViewAttachedToWindow() {
        // Reported on every attach, with the adapter position as extra, but only once a RoomInfo
        // is bound and a source is set.
        if (roomInfo != null && !TextUtils.isEmpty(this.source)) {
            ReportHelper.newReport("explore_follow_user_show").label(this.source).extra(String.valueOf(getBindingAdapterPosition())).send();
        }
    }

    @Override
    public void bind(RoomInfo roomInfo, List<Object> payloads) {
        // A non-empty payload list means a partial update, and this holder then changes nothing,
        // so the slots stay as they were.
        boolean isEmpty = payloads.isEmpty();
        payloads.isEmpty();

        if (isEmpty) {
            // Every slot's SVGA view starts its animation when it is attached.
            binding.userOne.svgaView.setAutoStartOnAttach(true);
            binding.userTwo.svgaView.setAutoStartOnAttach(true);
            binding.userThree.svgaView.setAutoStartOnAttach(true);
            binding.userFour.svgaView.setAutoStartOnAttach(true);
            View root1 = binding.userOne.root;
            // All four slots are hidden first with INVISIBLE, which keeps their space, so a
            // shorter list than last time leaves no old users showing.
            root1.setVisibility(View.INVISIBLE);
            View root2 = binding.userTwo.root;
            root2.setVisibility(View.INVISIBLE);
            View root3 = binding.userThree.root;
            root3.setVisibility(View.INVISIBLE);
            View root4 = binding.userFour.root;
            root4.setVisibility(View.INVISIBLE);
            if (roomInfo != null) {
                Iterable followingUserList = roomInfo.getFollowingUsersInfo();
                if (followingUserList != null) {
                    int index = 0;
                    // The list index picks the slot: 0 goes to userOne and 3 to userFour. Example:
                    // three users fill slots one to three and leave userFour invisible; a fifth
                    // user or beyond hits the default case and is not shown.
                    for (Object item : followingUserList) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            n0.a_2.A();
                            throw null;
                        }
                        // Each element is cast to FollowingUsersInfo, so an element of any other
                        // type throws a ClassCastException.
                        FollowingUsersInfo followUserInfo = (FollowingUsersInfo) item;
                        ItemExploreFollowingUserBinding itemBinding;
                        switch (index) {
                            case 0:
                                itemBinding = binding.userOne;
                                View root = itemBinding.root;
                                root.setVisibility(View.VISIBLE);
                                CircleImageView ivCover = itemBinding.coverImage;
                                ImageLoader.loadImage(ivCover, followUserInfo.getHeadAvatar(), 0, 0, 6);
                                itemBinding.tagView.setData(followUserInfo.getRoomTag());
                                break;
                            case 1:
                                itemBinding = binding.userTwo;
                                root = itemBinding.root;
                                root.setVisibility(View.VISIBLE);
                                ivCover = itemBinding.coverImage;
                                ImageLoader.loadImage(ivCover, followUserInfo.getHeadAvatar(), 0, 0, 6);
                                itemBinding.tagView.setData(followUserInfo.getRoomTag());
                                break;
                            case 2:
                                itemBinding = binding.userThree;
                                root = itemBinding.root;
                                root.setVisibility(View.VISIBLE);
                                ivCover = itemBinding.coverImage;
                                ImageLoader.loadImage(ivCover, followUserInfo.getHeadAvatar(), 0, 0, 6);
                                itemBinding.tagView.setData(followUserInfo.getRoomTag());
                                break;
                            case 3:
                                itemBinding = binding.userFour;
                                root = itemBinding.root;
                                root.setVisibility(View.VISIBLE);
                                ivCover = itemBinding.coverImage;
                                ImageLoader.loadImage(ivCover, followUserInfo.getHeadAvatar(), 0, 0, 6);
                                itemBinding.tagView.setData(followUserInfo.getRoomTag());
                                break;
                            default:
                                break;
                        }
                        index = nextIndex;
                    }
                }
            }
        }
    }

    public final void onFollowClick(View v, long roomId) {
        // When AppInfo.isUserAMonkey reports true, the click is ignored entirely.
        if (!AppInfo.isUserAMonkey()) {
            final class ClickAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    // The report carries the room id, the "follow_user" action, the source label
                    // and the current adapter position.
                    if (!TextUtils.isEmpty(source)) {
                        ReportHelper.newReport("room_click").itemId(String.valueOf(roomId)).actionParam("follow_user").label(source).extra(String.valueOf(getBindingAdapterPosition())).send();
                    }
                    // Inside isMoreApp, a null or empty token leads to automatic login first, with
                    // a FollowingUsersClickListener holding this holder and roomId. Otherwise, and
                    // outside isMoreApp, the room opens directly with entry "explore_follow".
                    if (TouristLogin.isMoreApp()) {
                        String token = UserInfoService.INSTANCE.getToken();
                        if (token == null || token.length() == 0) {
                            TouristLogin.automaticLogin(new FollowingUsersClickListener(FollowingUsersViewHolder.this, roomId));
                        } else {
                            LantaRenActivity.Companion.startByRoomId(itemView.getContext(), roomId, "explore_follow");
                        }
                    } else {
                        LantaRenActivity.Companion.startByRoomId(itemView.getContext(), roomId, "explore_follow");
                    }
                    return q_2.a;
                }

                ClickAction() {
                    super(0);
                }
            }

            // The action is passed to setThrottledClick with the clicked view rather than run at
            // once.
            ImageLoader.setThrottledClick(v, 0L, new ClickAction(), 1);
        }
    }
}
