/*
 * Describes a gift: id, count, duration, media URLs and currency, all nullable, plus a weight
 * defaulting to -1.
 */
package com.galviza.audiolive.common.data.custommsg

import com.galviza.audiolive.common.data.IKeep

data class GiftInfo(
    val giftId: String? = null,
    var giftNum: Int? = null,
    var duration: Long? = null,
    var imgUrl: String? = null,
    var svgaUrl:String? = null,
    var videoUrl: String? = null,
    var weight: Int = -1,
    val currency: Int? = null
): IKeep
