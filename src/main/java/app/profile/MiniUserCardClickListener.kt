/*
 * Handles clicks on the mini user card dialog, with the action fixed by the actionType given at
 * construction. The actions are dismiss, a report/block dropdown, forwarding to the follow or
 * avatar views, the gift list, invite and admin dialogs, a mic invitation, ban and unfollow
 * confirmations, and a local mute. All state is read from the fragment passed in, so clicks must
 * arrive while that fragment is attached. The confirmation dialogs hand their positive button to
 * MiniCardActionClickListener with code 1 for ban and 2 for unfollow.
 */
package app.profile

import com.galviza.audiolive.common.viewmodel.UserListViewModel
import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardDialogFragment
import com.galviza.britenex.R
import app.widget.MeasuredPopupWindow
import app.search.click.DispatchingClickListener
import app.click2.ClickHandler
import app.util5.ToastUtils
import app.support.GsonUtils
import router.Router

/**
 * Each control gets its own instance. Codes 0 to 10 have branches, and any other code acts like 6
 * by opening the admin dialog.
 */
class MiniUserCardClickListener(private val f: MiniUserCardDialogFragment, private val actionType: Int) : View.OnClickListener {
    override fun onClick(target: View) {
        when (actionType) {
            0 -> {
                f.dismiss()
            }
            1 -> {
                // Report / block menu shown as a dropdown under the "more" button
                val view = f.layoutInflater.inflate(R.layout.layout_report_user_menu, null, false)
                // id always holds the view currently being looked up, so the exception below names
                // the first missing one. For example, if menu_block is absent, id is menu_block
                // when the throw runs.
                var id = R.id.ll_container
                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_container) != null) {
                    id = R.id.menu_block
                    val menuBlock = ViewBindings.findChildViewById<TextView>(view, R.id.menu_block)
                    if (menuBlock != null) {
                        id = R.id.menu_report
                        val menuReport = ViewBindings.findChildViewById<TextView>(view, R.id.menu_report)
                        if (menuReport != null) {
                            // The inflated root itself is the LinearLayout handed to the popup, so
                            // both menu items share one window that each listener can close.
                            val rootView = view as LinearLayout
                            val popupWindow = MeasuredPopupWindow(f.requireContext(), rootView)

                            menuBlock.setOnClickListener(DispatchingClickListener(f, popupWindow))
                            menuReport.setOnClickListener(ClickHandler(popupWindow, f))
                            popupWindow.showAsDropDown(f.binding.ivReport, 0, 0)
                            // Returning here is the only way to skip the throw, and it happens
                            // only when the container and both menu items exist.
                            return
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            2 -> {
                // Triggers the follow button's own handler instead of repeating its logic.
                f.binding.tvFollow.performClick()
            }
            3 -> {
                // Triggers the avatar's own click handling in the same way.
                f.binding.ivHeader.performClick()
            }
            4 -> {
                if (f.extraInfo?.isFromGiftPop == true) {
                    f.dismiss()
                } else {
                    // Stores the card's user on the shared user-list view model before the gift
                    // list opens, copying only name, id and avatar. Each field is null when
                    // miniCardUser is null.
                    (f.`userListViewModel$delegate`.value as UserListViewModel).selectedUser.value = UserInfo().apply {
                        nickName = f.miniCardUser?.nickName
                        userId = f.miniCardUser?.userId
                        headAvatar = f.miniCardUser?.headAvatar
                    }
                    // The cast requires the route to produce a BottomSheetDialogFragment. If
                    // roomInfo is null, roomId becomes the text "null", since Kotlin's toString on
                    // a null receiver returns that.
                    val gift = Router.getInstance()
                        .build("/gift_func/GiftListDialogFragment")
                        .withString("roomId", f.roomInfo?.roomSystemId.toString())
                        .withString("roomName", f.lantaRenViewModel.roomInfo.value?.roomName)
                        .withBoolean("showProfile", true)
                        .navigation() as BottomSheetDialogFragment
                    gift.show(f.parentFragmentManager, "gift")
                }
                // Sent on both branches, including when the card only dismisses.
                f.reportEvent("room_profile_gift_click", "")
            }
            5 -> {
                f.showInviteDialog()
            }
            6 -> {
                f.showManageAdminDialog()
            }
            7 -> {
                f.reportEvent("room_profile_mic_invite", "on mic")
                // A result of -1 means no seat is free.
                val position = f.lantaRenViewModel.findFreeSeatIndex()
                if (position == -1) {
                    ToastUtils.showToastRes(R.string.no_free_microphone)
                } else {
                    // The card closes even when roomId or userId is null; in that case no message
                    // is sent.
                    f.dismissAllowingStateLoss()
                    val roomId = f.roomInfo?.roomSystemId
                    val userId = f.extraInfo?.userId
                    if (roomId != null && userId != null) {
                        // Ask the user to take a free mic seat
                        val message = CustomRoomMessage("ROOM_INVITE_TAKE_MIC")
                        message.roomId = roomId
                        val userInfo = UserSimpleInfoVO()
                        userInfo.userId = userId
                        message.userSimpleInfo = userInfo
                        message.micPosition = -1
                        // The send callback ignores its result, so a failed send gives the user no
                        // feedback.
                        TRTCVoiceRoom.sharedInstance(FwApp.appContext)
                            .sendRoomCustomMsg(GsonUtils.toJson(message)) { _, _ -> }
                    }
                }
            }
            8 -> {
                // In a PK room the ban stops here with a notice, and no report or dialog follows.
                if (f.lantaRenViewModel.pkInfo.value?.isPkRoom() == true) {
                    ToastUtils.showToastRes(R.string.user_is_pk_cannot_kick)
                    return
                }
                f.reportEvent("room_profile_mic_ban", "ban")
                val params = CommonDialog.DialogParams().apply {
                    context = f.context
                    title = FwApp.appContext.resources.getString(R.string.pop_ban_this_user) ?: ""
                    cancelable = true
                    message = FwApp.appContext.resources.getString(R.string.pop_ban_mic_tips, f.extraInfo?.userName ?: "")
                    orientation = 1
                    // context refers to the DialogParams field just set from f.context, which is
                    // null once the fragment is detached, so the !! would throw then.
                    negativeText = context!!.getText(R.string.cancel)
                    negativeListener = null
                    positiveText = FwApp.appContext.resources.getString(R.string.pop_ban) ?: ""
                    // Only the positive button acts; cancel has no listener and simply closes the
                    // dialog.
                    positiveListener = MiniCardActionClickListener(f, 1)
                    onDismissListener = DialogInterface.OnDismissListener { }
                    onShowListener = DialogInterface.OnShowListener { }
                }
                // The dialog is built by hand from params. cancelable also decides whether a touch
                // outside closes it, and the show listener is attached only when one is set.
                val dialog = CommonDialog(params.context!!, null)
                dialog.params = params
                dialog.setCancelable(params.cancelable)
                dialog.setCanceledOnTouchOutside(params.cancelable)
                dialog.setOnCancelListener(null)
                dialog.setOnDismissListener(params.onDismissListener)
                val showListener = params.onShowListener
                if (showListener != null) {
                    dialog.setOnShowListener(showListener)
                }
                dialog.show()
            }
            9 -> {
                val params = CommonDialog.DialogParams().apply {
                    context = f.context
                    title = FwApp.appContext.resources.getString(R.string.pop_unfollow) ?: ""
                    cancelable = true
                    message = FwApp.appContext.resources.getString(R.string.pop_unfollow_user_tips) ?: ""
                    orientation = 1
                    negativeText = context!!.getText(R.string.cancel)
                    negativeListener = null
                    positiveText = FwApp.appContext.resources.getString(R.string.pop_unfollow) ?: ""
                    positiveListener = MiniCardActionClickListener(f, 2)
                    onDismissListener = DialogInterface.OnDismissListener { }
                    onShowListener = DialogInterface.OnShowListener { }
                }
                val dialog = CommonDialog(params.context!!, null)
                dialog.params = params
                dialog.setCancelable(params.cancelable)
                dialog.setCanceledOnTouchOutside(params.cancelable)
                dialog.setOnCancelListener(null)
                dialog.setOnDismissListener(params.onDismissListener)
                val showListener = params.onShowListener
                if (showListener != null) {
                    dialog.setOnShowListener(showListener)
                }
                dialog.show()
                // As with ban, the event is logged when the confirmation opens, before the user
                // chooses.
                f.reportEvent("room_profile_folow_click", "unfollow")
            }
            10 -> {
                // Silences that user's remote audio locally in TRTC, then marks the seat as
                // locally muted and updates the card's sound state, so all three stay in step.
                TRTCVoiceRoom.sharedInstance(FwApp.appContext).muteRemoteAudio(f.extraInfo?.userId, true)
                f.lantaRenViewModel.updateSeatMute(f.extraInfo?.userId, isUserMute = true, forUserMute = true)
                f.updateSoundState(true)
                f.reportEvent("room_profile_mute_click", "")
            }
            else -> {
                // Any code outside 0 to 10 ends up here.
                f.showManageAdminDialog()
            }
        }
    }
}
