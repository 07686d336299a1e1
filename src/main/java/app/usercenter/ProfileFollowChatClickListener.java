/*
 * Drives the follow, unfriend and chat buttons on a user profile, chosen by `action`. Follow and
 * unfriend first make their button unclickable, then call `UserInfoService`. They pass two
 * callbacks, and in both pairs each callback makes the button clickable again, so the lock lasts
 * only while the request is pending. Chat resolves the chat service by router path and opens a
 * one-to-one chat with this user.
 */
package app.usercenter;

import android.content.Context;
import android.view.View;

import app.user.UserInfoService;
import com.melnorix.user.ui.UserCenterFragment;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.service.ChatService;
import com.galviza.audiolive.common.service.EnterRoomService;
import com.galviza.audiolive.common.service.EquipmentPreviewService;
import com.galviza.audiolive.common.service.NewbieTaskService;
import com.galviza.audiolive.common.service.RoomPopService;
import com.galviza.audiolive.common.user.UserRouterService;
import router.Router;

public final class ProfileFollowChatClickListener
implements View.OnClickListener {
    public final int action;
    public final UserCenterFragment fragment;
    public final UserInfo data;

    public ProfileFollowChatClickListener(UserCenterFragment userCenterFragment, UserInfo userInfo, int action) {
        this.action = action;
        this.fragment = userCenterFragment;
        this.data = userInfo;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                UserCenterFragment userCenterFragment = this.fragment;
                UserInfo userInfo = this.data;
                int flags = UserCenterFragment.defaultFlags;
                userCenterFragment.getBottomBarBinding().followButton.setClickable(false);
                UserInfoService.INSTANCE.followUser(userInfo.getUserId(), "profile_folow", new EnableFollowCallback(userCenterFragment), new FollowErrorCallback(userCenterFragment));
                // The report is sent right after the request is issued, not once it succeeds.
                new ReportBuilder().eventName("profile_folow").itemId("").refer("").actionParam("follow").label("").extra("").extra1("").extra2("").extra3("").send();
                return;
            }
            case 1: {
                UserCenterFragment userCenterFragment = this.fragment;
                UserInfo userInfo = this.data;
                int flags = UserCenterFragment.defaultFlags;
                userCenterFragment.getBottomBarBinding().friendButton.setClickable(false);
                // The success callback also shows an "unfriended" toast. The failure callback only
                // re-enables the button.
                UserInfoService.INSTANCE.unFriend(userInfo.getUserId(), new UnfriendedCallback(userCenterFragment), new EnableButtonCallback(userCenterFragment));
                return;
            }
        }
        // Every action other than 0 or 1 is treated as chat.
        UserCenterFragment userCenterFragment = this.fragment;
        UserInfo userInfo = this.data;
        int flags = UserCenterFragment.defaultFlags;
        // Router path of the requested service type
        String path = ChatService.class.equals(UserRouterService.class) ? "/user/UserRouterService" : ChatService.class.equals(EnterRoomService.class) ? "/LantaRen/EnterRoomService" : (ChatService.class.equals(ChatService.class) ? "/tuichat/ChatService" : (ChatService.class.equals(RoomPopService.class) ? "/LantaRen/RoomPopService" : (ChatService.class.equals(EquipmentPreviewService.class) ? "/mall_func/EquipmentPreviewService" : (ChatService.class.equals(NewbieTaskService.class) ? "/LantaRen/NewbieTaskServiceImpl" : ""))));
        // The chain above compares `ChatService` with itself at the third test, so `path` is
        // always "/tuichat/ChatService". `navigation()` returns the service instance, or null when
        // it is not available.
        ChatService chatService = (ChatService) Router.getInstance().build(path).navigation();
        if (chatService != null) {
            Context context = userCenterFragment.requireContext();
            // The peer id comes from the fragment, while the display name comes from the passed
            // user info.
            chatService.enterC2CChat(context, userCenterFragment.getUserId(), userInfo.getNickName());
        }
        // Sent whether or not the chat service was found.
        new ReportBuilder().eventName("profile_chat").itemId("").refer("").actionParam("").label("").extra("").extra1("").extra2("").extra3("").send();
    }

}
