/*
 * Holds a mutable gift-sending request: gift id, count, send type, room, PK flag, recipients as
 * ids and as ReceiveUser entries, and a transmission string.
 */
package com.galviza.gift.api

import com.galviza.audiolive.common.data.IKeep

data class SendGift (
    /**
     * 礼物ID
     */
    var giftId :String? = null,
    /**
     * 发送方式
     */
    var sendType: Int? = null,
    /**
     * 礼物数量
     */
    var giftNum :Int? = null,
    /**
     * 在麦位用户id列表
     */
    var onMicUsers: Array<String>? = null,
    /**
     * 获取麦位索引
     */
    var onMicIndexes: List<ReceiveUser>? = null,
    /**
     * 接收礼物的用户列表
     */
    var receiveUser : List<ReceiveUser>? = null,
    /**
     * 房间ID
     */
    var roomId: String? = null,
    /**
     * 是否PK打赏
     */
    var isPk: Int? = null,
    /**
     * 货币类型
     */
    @Transient
    var currency: Int? = null,

    var transmission: String? = null
): IKeep {

}
