/*
 * Carries a compact user profile with every field optional, and builds one from a fuller UserInfo
 * object through a static factory callable from Java.
 */
package com.galviza.audiolive.common.data.custommsg

import com.galviza.audiolive.common.data.IKeep
import com.galviza.audiolive.common.data.UserInfo

data class UserSimpleInfoVO(
    var userId: String? = null,
    var headAvatar: String? = null,
    var nickName: String? = null,
    var level: Int? = null,
    var aristocratStatus: Int? = null,
    var effectsUrl: String? = null,
    var chatBubbleUrl: String? = null
): IKeep {

    companion object {
        /** Copies id, nickname, avatar, chat bubble and effects from [info]; level and status stay unset. */
        @JvmStatic
        fun createFromUserInfo(info: UserInfo?): UserSimpleInfoVO {
            // A null info still yields an instance, with every copied field left null by the safe
            // calls.
            return UserSimpleInfoVO().apply {
                userId = info?.userId
                nickName = info?.nickName
                headAvatar = info?.headAvatar
                chatBubbleUrl = info?.chatBubbleUrl
                effectsUrl = info?.effectsUrl
            }
        }
    }
}
