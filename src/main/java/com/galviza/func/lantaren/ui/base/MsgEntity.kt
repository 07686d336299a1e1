/*
 * Holds one chat-room message for display and builds it from a CustomRoomMessage. fromRoomMessage
 * copies the sender's profile fields, the attachments and the text, then maps the message's type
 * string to one of the numeric TYPE_ codes.
 */
package com.galviza.func.lantaren.ui.base

import com.galviza.audiolive.common.data.EmojiInfo
import com.galviza.audiolive.common.data.IKeep
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.data.custommsg.HudongInfo
import tagging.TagResult

data class MsgEntity(
    @JvmField var userId: String? = null,
    @JvmField var userName: String? = null,
    @JvmField var userAvatar: String? = null,
    @JvmField var content: String? = null,
    @JvmField var textColor: String? = null,
    @JvmField var hudong: HudongInfo? = null,
    @JvmField var emojiInfo: EmojiInfo? = null,
    @JvmField var type: Int = 0,
    @JvmField var bubbleUrl: String? = "",
    @JvmField var effectsUrl: String? = "",
    @JvmField var tagList: List<TagResult>? = null,
    @JvmField var customMsg: CustomRoomMessage? = null,
):IKeep{

    companion object {

        /**
         * These are the numeric display types stored in type; the default of 0 matches none of
         * them.
         */
        const val TYPE_NORMAL_TEXT = 1001
        const val TYPE_CHAT_TEXT = 1002
        const val TYPE_CHAT_PIC = 1003
        const val TYPE_CHAT_LUCY_NUMBER = 1004
        const val TYPE_CHAT_ROSHAMBO = 1005
        const val TYPE_CHAT_DICE = 1006
        const val TYPE_CHAT_AT = 1007
        const val TYPE_CHAT_GIFT = 1008
        const val TYPE_EMOJI_MSG = 1009

        /**
         * Always returns a new entity. Each sender field is read through a safe call, so every one
         * stays null when userSimpleInfo is null, and bubbleUrl and effectsUrl then become null in
         * place of their empty-string defaults.
         */
        fun fromRoomMessage(message: CustomRoomMessage): MsgEntity {
            return MsgEntity().apply {
                userId = message.userSimpleInfo?.userId
                userName = message.userSimpleInfo?.nickName
                userAvatar = message.userSimpleInfo?.headAvatar
                bubbleUrl = message.userSimpleInfo?.chatBubbleUrl
                effectsUrl = message.userSimpleInfo?.effectsUrl
                hudong = message.hudong
                emojiInfo = message.emojiInfo
                tagList = message.tagList

                content = message.content
                // Only six type strings are mapped; for example, ROOM_HUDONG_DICE gives 1006. Any
                // other value leaves type at 0, and customMsg and textColor are never set here.
                when (message.type) {
                    "ROOM_HUDONG_ROSHAMBO" -> { //剪刀石头布
                        type = TYPE_CHAT_ROSHAMBO
                    }
                    "ROOM_HUDONG_LUCKY_NUMBER" -> { //幸运数字
                        type = TYPE_CHAT_LUCY_NUMBER
                    }
                    "EMOJI_MSG"->{ //表情消息
                        type = TYPE_EMOJI_MSG
                    }
                    "ROOM_HUDONG_DICE" -> { //色子
                        type = TYPE_CHAT_DICE
                    }
                    "ROOM_MSG_TEXT_WITH_AT"->{ //@消息
                        type = TYPE_CHAT_AT
                    }
                    "ROOM_HUDONG_PIC" -> { //图片
                        type = TYPE_CHAT_PIC
                    }
                    else->{

                    }
                }
            }
        }
    }
}
