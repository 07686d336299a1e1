/*
 * Describes one gift recipient: user id, whether they are on a mic, and their mic position, all
 * defaulting to null.
 */
package com.galviza.gift.api

import com.galviza.audiolive.common.data.IKeep

data class ReceiveUser (
    /**
     * 是否在麦上
     */
    val onMic: Boolean? = null,
    /**
     * 用户ID
     */
    val userId: String? = null,
    /**
     * 用户在麦上的位置
     */
    val micIndex:Int? =null ,
) : IKeep
