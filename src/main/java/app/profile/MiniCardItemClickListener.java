/*
 * Handles taps on the views of a mini user card, with `action` choosing one of eleven behaviours;
 * all of them act on the same `MiniUserCardDialogFragment`. Some act at once: opening the user
 * center, inserting an @-mention, opening a one-to-one chat, following, unmuting, or forwarding
 * the tap to other views. Others hand off to the fragment's own admin and invite dialogs. Branches
 * 7 and 8 build a `CommonDialog` whose positive button is a `MiniCardMicClickListener` (action 3
 * to remove from seat, action 2 to unban), so the real work happens only after confirmation. Most
 * branches also call `reportEvent` with an event name.
 */
package app.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.input.click.MentionInputDialog;
import app.user.NoOpAction;
import app.user.UserInfoService;
import app.util5.ToastUtils;
import app.lantaren.coroutine.RoomAnalytics;
import com.alibaba.android.arouter.facade.Postcard;
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom;
import com.galviza.audiolive.common.data.PkInfo;
import com.galviza.audiolive.common.dialog.CommonDialog;
import com.galviza.audiolive.common.service.ChatService;
import com.galviza.audiolive.common.service.EnterRoomService;
import com.galviza.audiolive.common.service.EquipmentPreviewService;
import com.galviza.audiolive.common.service.NewbieTaskService;
import com.galviza.audiolive.common.service.RoomPopService;
import com.galviza.audiolive.common.user.UserRouterService;
import com.galviza.audiolive.common.widget.ait.UserTag;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.data.MiniCardUserBean;
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment;
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel;
import com.galviza.britenex.R;
import kotlin.jvm.internal.Intrinsics;
import router.Router;

public final class MiniCardItemClickListener implements View.OnClickListener {
    /**
     * Values 0 to 10 have their own branches, and any other value shows the dismiss-admin dialog,
     * as 5 does.
     */
    public final int action;
    public final MiniUserCardDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        // Only the two confirmation dialogs use this orientation value, in branches 7 and 8.
        Integer orientation = 1;
        switch (this.action) {
            case 0: {
                MiniUserCardDialogFragment miniUserCardDialogFragment = this.fragment;
                int flag = MiniUserCardDialogFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(miniUserCardDialogFragment, "this$0");
                // Routes to the holder activity and tells it through "routerStr" which fragment to
                // host, here the user center with "statusBar" set to "false".
                Postcard postcard = Router.getInstance().build("/user/EmptyHolderActivity")
                        .withString("routerStr", "/user/UserCenterFragment").withString("statusBar", "false");
                MiniUserCardDialogFragment.ExtraInfo extraInfo = miniUserCardDialogFragment.getExtraInfo();
                // Without extra info, a null "userId" extra is passed. Navigation uses the card's
                // context, which may be null once the card is detached.
                postcard.withString("userId", extraInfo != null ? extraInfo.getUserId() : null)
                        .navigation(miniUserCardDialogFragment.getContext());
                miniUserCardDialogFragment.reportEvent("room_profile_avatar_click", "");
                return;
            }
            case 1: {
                MiniUserCardDialogFragment miniUserCardDialogFragment = this.fragment;
                int flag = MiniUserCardDialogFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(miniUserCardDialogFragment, "this$0");
                MiniCardUserBean miniCardUser = miniUserCardDialogFragment.miniCardUser;
                if (miniCardUser != null) {
                    miniCardUser.getNickName();
                }
                // The display width read here becomes the mention dialog's width below.
                Display defaultDisplay = miniUserCardDialogFragment.requireActivity().getWindowManager().getDefaultDisplay();
                Window window = miniUserCardDialogFragment.getCommonHelper().getWindow();
                WindowManager.LayoutParams params;
                // If the mention dialog has no window yet, `params` stays null and no width is
                // set.
                if (window == null) {
                    params = null;
                } else {
                    params = window.getAttributes();
                }
                // Stretch the mention input to the full display width
                if (params != null) {
                    // This only changes the attributes object; the new width takes effect when
                    // `setAttributes` runs after the mention is inserted.
                    params.width = defaultDisplay.getWidth();
                }
                MentionInputDialog mentionInputDialog = miniUserCardDialogFragment.getCommonHelper();
                UserTag userTag = new UserTag();
                MiniUserCardDialogFragment.ExtraInfo extraInfo = miniUserCardDialogFragment.getExtraInfo();
                // Both the id and the nickname of the tag come from extra info and are null when
                // it is absent.
                userTag.setId(extraInfo == null ? null : extraInfo.getUserId());
                MiniUserCardDialogFragment.ExtraInfo extraInfo2 = miniUserCardDialogFragment.getExtraInfo();
                userTag.setNickname(extraInfo2 != null ? extraInfo2.getUserName() : null);
                mentionInputDialog.insertMention(userTag);
                Window window2 = miniUserCardDialogFragment.getCommonHelper().getWindow();
                if (window2 != null) {
                    window2.setAttributes(params);
                }
                miniUserCardDialogFragment.getCommonHelper().setCancelable(true);
                Window window3 = miniUserCardDialogFragment.getCommonHelper().getWindow();
                if (window3 != null) {
                    // The value 4 is WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE, which
                    // asks for the keyboard to show when the input gains focus.
                    window3.setSoftInputMode(4);
                }
                // Set before `show`, so the text the user sends is delivered to the card.
                miniUserCardDialogFragment.getCommonHelper().sendListener = miniUserCardDialogFragment;
                miniUserCardDialogFragment.getCommonHelper().show();
                miniUserCardDialogFragment.reportEvent("room_profile_remind_click", "");
                return;
            }
            case 2: {
                MiniUserCardDialogFragment miniUserCardDialogFragment = this.fragment;
                int flag = MiniUserCardDialogFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(miniUserCardDialogFragment, "this$0");
                // Router path of the requested service type
                String path = Intrinsics.areEqual(ChatService.class, UserRouterService.class) ? "/user/UserRouterService"
                        : Intrinsics.areEqual(ChatService.class, EnterRoomService.class) ? "/LantaRen/EnterRoomService"
                        : Intrinsics.areEqual(ChatService.class, ChatService.class) ? "/tuichat/ChatService"
                        : Intrinsics.areEqual(ChatService.class, RoomPopService.class) ? "/LantaRen/RoomPopService"
                        : Intrinsics.areEqual(ChatService.class, EquipmentPreviewService.class)
                        ? "/mall_func/EquipmentPreviewService"
                        : Intrinsics.areEqual(ChatService.class, NewbieTaskService.class) ? "/LantaRen/NewbieTaskServiceImpl"
                        : "";
                // The router returns the service instance or null. If it is null, no chat opens,
                // but the chat event is still reported below.
                ChatService chatService = (ChatService) Router.getInstance().build(path).navigation();
                if (chatService != null) {
                    Context context = miniUserCardDialogFragment.requireContext();
                    MiniCardUserBean miniCardUser = miniUserCardDialogFragment.miniCardUser;
                    // The id and nickname come from `miniCardUser` rather than extra info, and
                    // each is null if the card has no user bean.
                    String userId = miniCardUser == null ? null : miniCardUser.getUserId();
                    MiniCardUserBean miniCardUser2 = miniUserCardDialogFragment.miniCardUser;
                    chatService.enterC2CChat(context, userId, miniCardUser2 != null ? miniCardUser2.getNickName() : null);
                }
                miniUserCardDialogFragment.reportEvent("room_profile_chat_click", "");
                return;
            }
            case 3: {
                MiniUserCardDialogFragment miniUserCardDialogFragment = this.fragment;
                int flag = MiniUserCardDialogFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(miniUserCardDialogFragment, "this$0");
                // Replays the tap on another view of the card, so that view's own listener decides
                // what happens.
                miniUserCardDialogFragment.getBinding().firstClickTarget.performClick();
                return;
            }
            case 4: {
                MiniUserCardDialogFragment miniUserCardDialogFragment = this.fragment;
                int flag = MiniUserCardDialogFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(miniUserCardDialogFragment, "this$0");
                miniUserCardDialogFragment.getBinding().secondClickTarget.performClick();
                return;
            }
            case 5: {
                MiniUserCardDialogFragment miniUserCardDialogFragment = this.fragment;
                int flag = MiniUserCardDialogFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(miniUserCardDialogFragment, "this$0");
                // Branch 5 and the default branch both open the fragment's dismiss-admin dialog.
                miniUserCardDialogFragment.showDismissAdminDialog();
                return;
            }
            case 6: {
                MiniUserCardDialogFragment miniUserCardDialogFragment = this.fragment;
                int flag = MiniUserCardDialogFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(miniUserCardDialogFragment, "this$0");
                miniUserCardDialogFragment.showInviteDialog();
                return;
            }
            case 7: {
                MiniUserCardDialogFragment miniUserCardDialogFragment = this.fragment;
                int flag = MiniUserCardDialogFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(miniUserCardDialogFragment, "this$0");
                PkInfo pkInfo = miniUserCardDialogFragment.getLantaRenViewModel().pkInfo.getValue();
                // In a PK room, the user only sees a toast and no removal dialog is built.
                if (pkInfo != null && pkInfo.isPkRoom()) {
                    ToastUtils.showToastRes(R.string.user_is_pk_cannot_kick);
                } else {
                    // Reported when the dialog opens, so it counts requests, not confirmed
                    // removals.
                    miniUserCardDialogFragment.reportEvent("room_profile_mic_invite", "off mic");
                    Context context = miniUserCardDialogFragment.getContext();
                    CommonDialog.DialogParams dialogParams = new CommonDialog.DialogParams();
                    dialogParams.context = context;
                    String title = FwApp.appContext.getResources().getString(R.string.pop_off_mic);
                    dialogParams.title = title == null ? "" : title;
                    dialogParams.cancelable = true;
                    MiniUserCardDialogFragment.ExtraInfo extraInfo = miniUserCardDialogFragment.getExtraInfo();
                    String userName;
                    // A missing extra info or name is formatted as the empty string in the
                    // message.
                    if (extraInfo == null || (userName = extraInfo.getUserName()) == null) {
                        userName = "";
                    }
                    String message = FwApp.appContext.getResources().getString(R.string.pop_offmic_tips, userName);
                    Intrinsics.checkNotNullExpressionValue(message, "getContext().resources.getString(resId, string)");
                    dialogParams.message = message;
                    dialogParams.orientation = orientation;
                    Context negativeContext = dialogParams.context;
                    // Throws if the card was detached and `getContext` returned null, before any
                    // dialog is built.
                    Intrinsics.checkNotNull(negativeContext);
                    dialogParams.negativeText = negativeContext.getText(R.string.cancel);
                    // With no negative listener, what Cancel does is left to `CommonDialog`.
                    dialogParams.negativeListener = null;
                    String positive = FwApp.appContext.getResources().getString(R.string.pop_remove);
                    String positiveText = positive != null ? positive : "";
                    // Action 3 has no case of its own in `MiniCardMicClickListener`, so confirming
                    // reaches its remove-from-seat branch.
                    MiniCardMicClickListener positiveListener = new MiniCardMicClickListener(miniUserCardDialogFragment, 3);
                    dialogParams.positiveText = positiveText;
                    dialogParams.positiveListener = positiveListener;
                    dialogParams.onDismissListener = NoOpDismissListener.zeroInstance;
                    dialogParams.onShowListener = NoOpShowListener.zeroInstance;
                    Context dialogContext = dialogParams.context;
                    Intrinsics.checkNotNull(dialogContext);
                    CommonDialog commonDialog = new CommonDialog(dialogContext, null);
                    // `params` is set before `show` so the dialog has its texts and buttons when
                    // it draws.
                    commonDialog.params = dialogParams;
                    commonDialog.setCancelable(dialogParams.cancelable);
                    // The true value makes the dialog cancel both on back press and on a touch
                    // outside it.
                    commonDialog.setCanceledOnTouchOutside(dialogParams.cancelable);
                    commonDialog.setOnCancelListener(null);
                    commonDialog.setOnDismissListener(dialogParams.onDismissListener);
                    DialogInterface.OnShowListener onShowListener = dialogParams.onShowListener;
                    // Both listeners chosen here are non-null, so the check always passes in this
                    // branch.
                    if (onShowListener != null) {
                        commonDialog.setOnShowListener(onShowListener);
                    }
                    commonDialog.show();
                }
                return;
            }
            case 8: {
                MiniUserCardDialogFragment miniUserCardDialogFragment = this.fragment;
                int flag = MiniUserCardDialogFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(miniUserCardDialogFragment, "this$0");
                // Reported as soon as the unban dialog opens, before the user confirms.
                miniUserCardDialogFragment.reportEvent("room_profile_mic_ban", "cancel");
                Context context = miniUserCardDialogFragment.getContext();
                CommonDialog.DialogParams dialogParams = new CommonDialog.DialogParams();
                dialogParams.context = context;
                String title = FwApp.appContext.getResources().getString(R.string.pop_ban);
                dialogParams.title = title == null ? "" : title;
                dialogParams.cancelable = true;
                MiniUserCardDialogFragment.ExtraInfo extraInfo = miniUserCardDialogFragment.getExtraInfo();
                String userName;
                if (extraInfo == null || (userName = extraInfo.getUserName()) == null) {
                    userName = "";
                }
                // Same empty-name fallback as the removal dialog. This message uses
                // `pop_unban_tips`.
                String message = FwApp.appContext.getResources().getString(R.string.pop_unban_tips, userName);
                Intrinsics.checkNotNullExpressionValue(message, "getContext().resources.getString(resId, string)");
                dialogParams.message = message;
                dialogParams.orientation = orientation;
                Context negativeContext = dialogParams.context;
                Intrinsics.checkNotNull(negativeContext);
                dialogParams.negativeText = negativeContext.getText(R.string.cancel);
                dialogParams.negativeListener = null;
                String positive = FwApp.appContext.getResources().getString(R.string.confirm);
                String positiveText = positive != null ? positive : "";
                // Confirming runs branch 2 of `MiniCardMicClickListener`, which launches
                // `UnbanMicContinuation` or reports FALSE if there is no user id.
                MiniCardMicClickListener positiveListener = new MiniCardMicClickListener(miniUserCardDialogFragment, 2);
                dialogParams.positiveText = positiveText;
                dialogParams.positiveListener = positiveListener;
                dialogParams.onDismissListener = EmptyDismissListener.INSTANCE;
                dialogParams.onShowListener = EmptyShowListener.INSTANCE;
                Context dialogContext = dialogParams.context;
                Intrinsics.checkNotNull(dialogContext);
                // Built the same way as the removal dialog; only the texts, the positive action
                // and the shared empty listeners differ.
                CommonDialog commonDialog = new CommonDialog(dialogContext, null);
                commonDialog.params = dialogParams;
                commonDialog.setCancelable(dialogParams.cancelable);
                commonDialog.setCanceledOnTouchOutside(dialogParams.cancelable);
                commonDialog.setOnCancelListener(null);
                commonDialog.setOnDismissListener(dialogParams.onDismissListener);
                DialogInterface.OnShowListener onShowListener = dialogParams.onShowListener;
                if (onShowListener != null) {
                    commonDialog.setOnShowListener(onShowListener);
                }
                commonDialog.show();
                return;
            }
            case 9: {
                MiniUserCardDialogFragment miniUserCardDialogFragment = this.fragment;
                int flag = MiniUserCardDialogFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(miniUserCardDialogFragment, "this$0");
                UserInfoService userInfoService = UserInfoService.INSTANCE;
                // A missing extra info or user id leaves the empty string, so `followUser` never
                // receives null.
                String targetUserId = "";
                MiniUserCardDialogFragment.ExtraInfo extraInfo = miniUserCardDialogFragment.getExtraInfo();
                if (extraInfo != null) {
                    String userId = extraInfo.getUserId();
                    if (userId != null) {
                        targetUserId = userId;
                    }
                }
                userInfoService.followUser(targetUserId, "room_profile_folow_click",
                        new ShowProgressAction(miniUserCardDialogFragment), NoOpAction.INSTANCE);
                // Reported right after the follow call, not when its result arrives.
                miniUserCardDialogFragment.reportEvent("room_profile_folow_click", "follow");
                return;
            }
            case 10: {
                MiniUserCardDialogFragment miniUserCardDialogFragment = this.fragment;
                int flag = MiniUserCardDialogFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(miniUserCardDialogFragment, "this$0");
                RoomAnalytics roomAnalytics = RoomAnalytics.INSTANCE;
                MiniUserCardDialogFragment.ExtraInfo extraInfo = miniUserCardDialogFragment.getExtraInfo();
                String userId = extraInfo == null ? null : extraInfo.getUserId();
                // Unmutes the user's audio on the shared voice room instance, with a null id if
                // extra info is missing.
                TRTCVoiceRoom.sharedInstance(FwApp.appContext).muteRemoteAudio(userId, false);
                LantaRenViewModel lantaRenViewModel = miniUserCardDialogFragment.getLantaRenViewModel();
                MiniUserCardDialogFragment.ExtraInfo extraInfo2 = miniUserCardDialogFragment.getExtraInfo();
                // Updates the seat's mute state in the room view model and then the card's sound
                // indicator, so both match the SDK state.
                lantaRenViewModel.updateSeatMute(extraInfo2 != null ? extraInfo2.getUserId() : null, false, true);
                miniUserCardDialogFragment.updateSoundState(Boolean.FALSE);
                miniUserCardDialogFragment.reportEvent("room_profile_mute_click", "");
                return;
            }
            default: {
                MiniUserCardDialogFragment miniUserCardDialogFragment = this.fragment;
                Intrinsics.checkNotNullParameter(miniUserCardDialogFragment, "this$0");
                int flag = MiniUserCardDialogFragment.NO_FLAG;
                miniUserCardDialogFragment.showDismissAdminDialog();
                return;
            }
        }
    }

    /**
     * Every branch stores the same fragment. The switch on `action` only decides the return path,
     * so the final field is assigned exactly once on every path.
     */
    public MiniCardItemClickListener(MiniUserCardDialogFragment fragment, int action) {
        this.action = action;
        switch (action) {
            case 1:
                this.fragment = fragment;
                return;
            case 2:
                this.fragment = fragment;
                return;
            case 3:
                this.fragment = fragment;
                return;
            case 4:
                this.fragment = fragment;
                return;
            case 5:
                this.fragment = fragment;
                return;
            case 6:
                this.fragment = fragment;
                return;
            case 7:
                this.fragment = fragment;
                return;
            case 8:
                this.fragment = fragment;
                return;
            case 9:
                this.fragment = fragment;
                return;
            case 10:
                this.fragment = fragment;
                return;
            case 11:
                this.fragment = fragment;
                return;
            default:
                this.fragment = fragment;
                return;
        }
    }
}
