/*
 * Wraps a possibly null IM SDK message with a type and derives display values from it: the send
 * time, the message ID, a preview string and whether the current user sent it. Every accessor
 * returns an empty string, null or false instead of failing when the message is missing.
 */
package com.galviza.message.chat

import com.tencent.imsdk.v2.V2TIMMessage
import com.galviza.audiolive.common.data.IKeep
import com.galviza.framework.base.FwApp
import com.galviza.britenex.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

//聊天消息的显示逻辑
data class ChatMessage(val type: Int, val imMessage: V2TIMMessage?) : IKeep {
    /**
     * 格式化消息时间
     */
    fun formatTime(): String {
        val createTime = imMessage?.timestamp
        return if (createTime != null && createTime > 0) {
            val sdf = SimpleDateFormat("MM-dd HH:mm", Locale.US)
            // The SDK timestamp is in seconds, so it is multiplied by 1000 because Date takes
            // milliseconds; the pattern always uses the US locale.
            sdf.format(Date(createTime * 1000))
        } else {
            ""
        }
    }

    fun getId(): String? {
        return imMessage?.msgID
    }

    fun getStr(): String? {
        // Text messages show their text, while images and voice show localized placeholders; other
        // types give an empty string.
        return when (imMessage?.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> imMessage?.textElem?.text
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> FwApp.appContext.getString(R.string.msg_img)
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> FwApp.appContext.getString(R.string.msg_voice)
            else -> ""
        }
    }

    /**
     * 判断是否是我发送的消息
     *
     * @return true 我发送的消息
     */
    fun isSendByMe(): Boolean {
        return imMessage?.isSelf ?: false
    }
}
