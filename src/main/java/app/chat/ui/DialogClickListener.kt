/*
 * Routes a dialog button click to an action chosen by the runtime type of the object given to the
 * constructor, so one listener class serves several unrelated dialogs. Each branch works only from
 * obj, the dialog and sometimes the button index, and most branches dismiss the dialog themselves.
 * An object of any type not listed makes the click do nothing.
 */
package app.chat.ui

import android.content.DialogInterface
import android.webkit.WebView
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.fentedex.common.BaseApp
import com.fentedex.common.data.FollowLabelData
import com.fentedex.common.report.AnalyticsReporter
import com.fentedex.common.report.Report
import com.fentedex.news.chat.data.ChatMessage
import com.fentedex.news.chat.data.Conversation
import com.fentedex.news.db.ChatDatabase
import app.user.UnblockUserCoroutine
import kotlinx.coroutines.GlobalScope
import com.fentedex.news.follow.FollowHelper
import com.netease.plugin.webcontainer.activities.JsWebView
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatFragment
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.create.CreateRoomFragment
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.game.GameActivity
import com.galviza.britenex.R
import app.user.UserInfoService
import app.util9.AccountManagerHolder
import app.util9.AppUtilHolder as TaskExecutor
import app.lantaren.jobs.JoinRoomJob
import kotlinx.coroutines.launch

/**
 * obj alone selects the behaviour. Its runtime type must match one of the when branches for the
 * click to have any effect.
 */
class DialogClickListener(val obj: Any) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (obj) {
            is Conversation -> {
                // 在后台线程执行会话相关任务: the conversation and its messages are deleted
                TaskExecutor.postDaemon {
                    val database = ChatDatabase.getInstance(BaseApp.getContext())
                    database.conversationDao().delete(obj.conversationId)
                    database.chatMessageDao().deleteMessages(obj.conversationId)
                }
            }

            is ChatMessage -> {
                //聊天弹窗关注用户
                obj.apply {
                    // The follow only happens when an account is logged in and the message has a
                    // recipient. Otherwise the dialog stays open and nothing is reported.
                    if (AccountManagerHolder.getInstance(BaseApp.appContext).account != null) {
                        if (toUserInfo != null) {
                            val followLabelData = FollowLabelData()
                            followLabelData.id = toUserInfo.userId
                            followLabelData.name = toUserInfo.nickname
                            followLabelData.isFollowed = false
                            followLabelData.followType = "User"
                            FollowHelper.getInstance().followWithLogin(followLabelData, null)

                            dialog?.dismiss()

                            // The report sends the followed user's id as the channel id, tagged
                            // "chat_follow_dialog".
                            AnalyticsReporter.report(
                                Report.Builder()
                                    .channelId(followLabelData.id)
                                    .refer("chat_follow_dialog")
                                    .action("follow")
                                    .build()
                            )
                        }
                    }
                }
            }

            is Function1<*, *> -> {
                //弹窗点击发送按钮
                (obj as Function1<String, Unit>).apply {
                    // The unchecked cast assumes the callback takes a String, and the dialog must
                    // be a CommonDialog or the cast throws. An empty or missing et_announce field
                    // falls back to user_add_friends_tips formatted with the current nickname, or
                    // with an empty string when there is no user info. For example, with an empty
                    // field and the nickname "Ann", the callback receives that tips text with
                    // "Ann" filled in.
                    val text = (dialog as CommonDialog)
                        .findViewById<EditText?>(R.id.et_announce)
                        ?.text?.toString().orEmpty()
                        .ifEmpty {
                            UserInfoService.getUserInfo()?.nickName
                                .orEmpty()
                                .let {
                                    FwApp.appContext.resources.getString(
                                        R.string.user_add_friends_tips,
                                        it
                                    )
                                }
                        }

                    invoke(text)
                }

                // The dialog is dismissed after the callback runs, whichever text was chosen.
                dialog?.dismiss()
            }

            is BlockedUserInfo -> {
                //取消屏蔽
                obj.userId?.also { userId ->
                    GlobalScope.launch {
                        UserInfoService.UnblockUserCoroutine(userId, {}, {})
                    }
                }

                // The dialog is dismissed even when userId is null, in which case nothing is
                // unblocked.
                dialog?.dismiss()

            }

            is TUIC2CChatFragment -> {
                // The dialog and the button index are passed through unchanged.
                obj.also { fragment ->
                    TUIC2CChatFragment.a2(fragment, dialog, which)
                }
            }

            is WebView -> {
                //Js关闭webview
                obj.also { webview ->
                    dialog?.dismiss()
                    (webview as JsWebView).onClose()
                }
            }

            is CreateRoomFragment -> {
                //创建房间选择头像
                (obj as? CreateRoomFragment)?.run {
                    (obj as CreateRoomFragment).also { fragment ->
                        if (which == 0) {
                            // Button index 0 calls pickPhoto with 2, and any other index calls it
                            // with 1. A null photoManager makes the click a no-op.
                            photoManager?.pickPhoto(2, null)
                        } else {
                            photoManager?.pickPhoto(1, null)
                        }
                    }
                }

            }

            is LantaRenActivity -> {
                obj.apply {
                    // The join runs in the activity's lifecycle scope, so it is cancelled if the
                    // activity is destroyed. The dialog is dismissed right away, without waiting
                    // for the join to finish.
                    lifecycleScope.launch {
                        JoinRoomJob(this@apply).run()
                    }
                }

                dialog?.dismiss()

            }

            is GameActivity -> {
                //关闭游戏页面
                obj.apply {
                    // The dialog is closed before the activity that owns it is finished.
                    dialog?.dismiss()
                    finish()
                }
            }
        }
    }
}
