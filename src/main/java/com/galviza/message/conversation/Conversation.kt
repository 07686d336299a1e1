/*
 * Wraps an IM SDK conversation, or a locally built entry such as the friend-request row, as a list
 * item. Explicit fields win over values read from the SDK object. The getters read timConversation
 * on every call, so they reflect its current state and yield null, false or an empty string when
 * it is absent.
 */
package com.galviza.message.conversation

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMMessage
import com.galviza.audiolive.common.data.IKeep
import com.galviza.framework.base.FwApp
import com.galviza.britenex.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class Conversation(
    @JvmField var id: String? = null,
    @JvmField val type: String? = null,
    @JvmField val name: String? = null,
    @JvmField val iconRes: Int? = null,
    @JvmField val nextSeq: Long = 0L,
    @JvmField val timConversation: V2TIMConversation?,
) : IKeep {

    companion object {
        /**
         * Serves as both id and type of the friend-request entry, which has no SDK conversation
         * behind it.
         */
        const val TYPE_FRIEND_REQUEST = "TYPE_FRIEND_REQUEST"
    }

    val avatar: String? get() = timConversation?.faceUrl

    val isGroup: Boolean get() = timConversation?.type == V2TIMConversation.V2TIM_GROUP

    /**
     * With no SDK conversation, isGroup is false and this falls to the userID branch, which gives
     * null.
     */
    val groupOrUserId: String? get() = if (isGroup) timConversation?.groupID else timConversation?.userID

    fun getId(): String? = id ?: timConversation?.conversationID

    val lastMsg: String?
        get() = when (timConversation?.lastMessage?.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> timConversation?.lastMessage?.textElem?.text
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> FwApp.appContext.getString(R.string.msg_img)
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> FwApp.appContext.getString(R.string.msg_voice)

            else -> ""
        }

    fun getName(): String? = name ?: timConversation?.showName

    val timeStr: String
        get() {
            // The SDK timestamp is in seconds, hence the multiplication by 1000 below; a missing
            // or non-positive value shows no time.
            val time = timConversation?.lastMessage?.timestamp
            if (time == null || time <= 0) {
                return ""
            }
            val sdf = SimpleDateFormat("MM-dd HH:mm", Locale.US)
            val netDate = Date(time * 1000)
            return sdf.format(netDate)
        }
}
