/*
 * Models one custom instant-message event in a voice room as a data class whose fields are all
 * nullable and default to null. Because every parameter has a default, Kotlin also gives it a
 * no-argument constructor, and any field a message lacks stays null. The `type` string is compared
 * against the companion constants to decide how to read the rest of the fields. Readers must
 * null-check every field, including `type` and `roomId`.
 */
package com.galviza.audiolive.common.data.custommsg

import com.galviza.audiolive.common.data.EmojiInfo
import com.galviza.audiolive.common.data.IKeep
import com.galviza.audiolive.common.data.PkInfo
import com.galviza.audiolive.common.data.UserInfo
import tagging.TagResult

/**
 * 房间IM自定义消息
 */
data class CustomRoomMessage(
    var type: String? = null,
    var roomId: Long? = null,
    var userId: String? = null, //userId目前为字符串
    var timeStamp: Long? = null,
    var onlineNum: Long? = null,
    var topN: MutableList<UserSimpleInfoVO>? = null,
    var contribution: Long? = null,
    var userSimpleInfo: UserSimpleInfoVO? = null,
    var toUserSimpleInfo: MutableList<UserSimpleInfoVO>? = null,
    var senderUser: UserSimpleInfoVO? = null,
    var micPosition: Int? = null,
    var giftInfo: GiftInfo? = null,
    var emojiInfo: EmojiInfo? = null,
    var sendType: Int? = null,
    var giftPosition: MutableList<Int>? = null,
    var micType: Int? = null,
    var response: Boolean? = null,
    var noticeOutsideRoom: Boolean? = null,
    var effectOutsideRoom: Boolean? = null,
    var effectsUrl: String? = null,
    var noticeUrl: String? = null,
    var userCarUrl: String? = null,
    var hudong: HudongInfo? = null,
    var content: String? = null,
    var tagList: List<TagResult>? = null,
    var pkResult: PkInfo? = null,
    var redScore: Long? = null,
    var blueScore: Long? = null,
    var roomUserPkMvpVO: UserInfo? = null,
    var roomUserPkCharmVO: UserInfo? = null,
    var msg: String? = null,
    var turntableInfoVO: ValriLorModel? = null,
    var picUrl: String? = null,
) : IKeep {
    /**
     * These constants are plain string values meant to match `type`. Matching is on the value, not
     * the constant name, and the two can differ. For example, ROOM_MIC_TYPE_CHANGED holds
     * "ROOM_TYPE_CHANGED", so a message whose type is "ROOM_MIC_TYPE_CHANGED" matches none of
     * these constants.
     */
    companion object {
        //创建pk成功
        const val CREATE_ROOM_PK_SUCCESS = "CREATE_ROOM_PK_SUCCESS"

        //房间用户进出
        const val ROOM_USER_ENTER = "ROOM_USER_ENTER"
        /**
         * ROOM_USER_JOIN shares the enter/leave comment with ROOM_USER_ENTER, but the two are
         * separate strings. Code that handles one of them does not handle the other unless it
         * checks both.
         */
        const val ROOM_USER_JOIN = "ROOM_USER_JOIN"

        //用户移除房间(刷新在线用户列表)
        const val ROOM_USER_REMOVE = "ROOM_USER_REMOVE"

        //房主踢人下麦
        const val ROOM_USER_OFF_MIC = "ROOM_USER_OFF_MIC"

        //用户收到房间赠送礼物通知
        const val ROOM_USER_SEND_GIFT = "ROOM_USER_SEND_GIFT"

        //房间信息有更新
        const val ROOM_INFO_CHANGED = "ROOM_INFO_CHANGED"

        //财富值排名改变
        const val ROOM_TOPN_CHANGE = "ROOM_TOPN_CHANGE"

        //本场贡献排名改变
        const val ROOM_CONTRIBUTION_CHANGE = "ROOM_CONTRIBUTION_CHANGE"

        //邀请上麦
        const val ROOM_INVITE_TAKE_MIC = "ROOM_INVITE_TAKE_MIC"

        //邀请进房
        const val ROOM_INVITE_JOIN = "ROOM_INVITE_JOIN"

        //请求上麦
        const val ROOM_REQUEST_TAKE_MIC = "ROOM_REQUEST_TAKE_MIC"

        //回应上麦
        const val ROOM_RESPONSE_TAKE_MIC = "ROOM_RESPONSE_TAKE_MIC"

        //房间收到EMOJI消息
        const val EMOJI_MSG = "EMOJI_MSG"

        //房间麦位锁状态变更
        const val ROOM_MIC_TYPE_CHANGED = "ROOM_TYPE_CHANGED"

        //房间设置管理
        const val ROOM_USER_SET_ADMIN = "ROOM_USER_SET_ADMIN"

        //房间解除管理
        const val ROOM_USER_UNSET_ADMIN = "ROOM_USER_UNSET_ADMIN"

        //房间用户永久禁麦
        const val ROOM_USER_BAN_MIC = "ROOM_USER_BAN_MIC"

        //房间互动 roshambo
        const val ROOM_HUDONG_ROSHAMBO = "ROOM_HUDONG_ROSHAMBO"

        //房间互动 骰子
        const val ROOM_HUDONG_DICE = "ROOM_HUDONG_DICE"

        //房间互动 lucky number
        const val ROOM_HUDONG_LUCKY_NUMBER = "ROOM_HUDONG_LUCKY_NUMBER"

        //房间互动 分享房间图片
        const val ROOM_HUDONG_PIC = "ROOM_HUDONG_PIC"

        //房间系统消息（公屏）
        const val ROOM_SYSTEM_MSG = "ROOM_SYSTEM_MSG"

        //发送坐骑
        const val SEND_EQUIPMENT_SUCCESS = "SEND_EQUIPMENT_SUCCESS"

        //对用户进行踢人封禁处理==平台特有
        const val USER_BAN_PLATFORM = "USER_BAN_PLATFORM"

        //新手任务
        const val NEWBIE_TASK_PLATFORM = "NEWBIE_TASK_PLATFORM"

        //pk结果消息
        const val ROOM_PK_RESULT = "ROOM_PK_RESULT"

        //pk比分消息
        const val ROOM_PK_SCORE = "ROOM_PK_SCORE"

        //@消息
        const val ROOM_MSG_TEXT_WITH_AT = "ROOM_MSG_TEXT_WITH_AT"

        //命令type
        const val C2C_STOP_VOICE = "STOP_VOICE"
        /**
         * Like C2C_STOP_VOICE, this command constant drops its C2C_ prefix in its value, so
         * "MUTE_VOICE" is the string to expect in `type`.
         */
        const val C2C_MUTE_VOICE = "MUTE_VOICE"
        /**
         * These values are lowercase, unlike the upper-case room types. String equality is
         * case-sensitive, so "STRA_TXT" would not match this constant.
         */
        const val C2C_STRA_TXT = "stra_txt"
        const val C2C_STRA_IMG = "stra_img"
        /**
         * "add_friend" follows the same lowercase convention as the stra_ commands above it.
         */
        const val C2C_ADD_FRIEND = "add_friend"

        /**
         * The constant is named for a lucky pan, but its value is "ROOM_TURNTABLE_INFO". Incoming
         * `type` strings must carry that turntable value to match this constant.
         */
        const val LUCKY_PAN_MSG = "ROOM_TURNTABLE_INFO"
    }
}
