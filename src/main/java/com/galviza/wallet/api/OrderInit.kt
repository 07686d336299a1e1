/*
 * Describes an order to start, covering amount, currency, product ids, order type, channel and
 * details, and is Parcelable so it can travel in Android bundles and intents. writeToParcel and
 * CREATOR must keep one field order: seven strings, then firstPay.
 */
package com.galviza.wallet.api

import android.os.Parcel
import android.os.Parcelable

import com.galviza.audiolive.common.data.IKeep

data class OrderInit(
    val amount: String? = null,
    val currency: String? = null,
    val productId: String? = null,
    val thirdProductId: String? = null,
    //购买类型 1 消耗 2 订阅
    val orderType: String? = null,
    val payChannel: String? = null,
    val payDetail: String? = null,
    val firstPay: Boolean? = null,
) : IKeep, Parcelable {

    companion object {
        // 消耗
        const val CONSUMPTION = "1"
        // 订阅
        const val SUBSCRIBE = "2"

        @JvmField
        val CREATOR: Parcelable.Creator<OrderInit> = object : Parcelable.Creator<OrderInit> {
            override fun createFromParcel(parcel: Parcel): OrderInit = with(parcel) {
                // Reads fields in the same order writeToParcel writes them; for firstPay, a
                // leading 0 gives null, otherwise a second int gives the value, nonzero meaning
                // true.
                OrderInit(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<OrderInit?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(amount)
        writeString(currency)
        writeString(productId)
        writeString(thirdProductId)
        writeString(orderType)
        writeString(payChannel)
        writeString(payDetail)
        // A null firstPay writes only 0; true writes 1 then 1, and false writes 1 then 0.
        firstPay?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
    }
}
