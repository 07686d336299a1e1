/*
 * Models a gift whose price label depends on whether it is a store gift or a bag item backed by
 * GiftAndEquipment.
 */
package com.galviza.gift.data

import app.util5.NumberFormatter
import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

data class Gift(
    val currency: Int? = null,
    val discount: Double? = null,
    val displayName: String? = null,
    val effectiveType: String? = null,
    val effectiveUrl: String? = null,
    val identityLevel: Int? = null,
    val price: Long? = null,
    val purchaseId: String? = null,
    val purchaseLevel: Long? = null,
    val tips: List<Tip>? = null,
    val url: String? = null,
    @SerializedName("quantity")
    var quantity: Int = 0,
) : IKeep {
    var giftAndEquipment: GiftAndEquipment? = null
    /**
     * Defaults to GIFT, so getPriceText formats price until a caller assigns another value.
     */
    var type= -1 //礼物背包
    var time = -1L
    companion object {
        const val GIFT = -1
        const val BAG = 0
    }

    /**
     * Store gifts show compact price, null as 0; bag items with equipment type 1 show
     * unActivityTime or empty text; all others, including a missing giftAndEquipment, show compact
     * userGiftValue, null as 0.
     */
    fun getPriceText(): String {
        return if (type == GIFT) {
            NumberFormatter.formatCompactCount(price ?: 0)
        } else if (giftAndEquipment?.type == 1) {
            giftAndEquipment?.unActivityTime ?: ""
        } else {
            NumberFormatter.formatCompactCount(giftAndEquipment?.userGiftValue ?: 0L)
        }
    }
}
