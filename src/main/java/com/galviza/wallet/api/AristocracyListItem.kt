/*
 * Holds one aristocracy tier or product read from JSON by Gson, exposes its currency, price and
 * product id through IProduct, and travels between Android components as a Parcelable.
 * writeToParcel and CREATOR share one fixed field order. Each nullable number or object is
 * preceded by an int flag, 0 for null and 1 for present, while strings go in directly and booleans
 * become 0 or 1. Nested Customer, Welfare and AristocracyDetail objects write and read their
 * fields inline within the same parcel, so a change on one side must be mirrored on the other.
 */
package com.galviza.wallet.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

data class AristocracyListItem(
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("customer")
    val customer: Customer? = null,
    @SerializedName("details")
    val details: MutableList<AristocracyDetail>? = null,
    @SerializedName("enable")
    val enable: Boolean = true,
    @SerializedName("identityLevel")
    val identityLevel: String? = null,
    @SerializedName("own")
    val own: Boolean = false,
    @SerializedName("productId")
    val productId: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("totalCount")
    val totalCount: Int? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("welfare")
    val welfare: Welfare? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("price")
    val price: Double? = null
) : IKeep,
    IProduct, Parcelable {

    override fun getCurrencyString(): String? {
        return currency
    }

    override fun getPriceString(): String? {
        return price?.toString()
    }

    override fun getProductIdString(): String? {
        return productId
    }

    override fun isFirst1(): Boolean {
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, a count of 5 writes 1 and then 5, while a null count writes only 0; the reader
     * checks that flag before it reads a value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (count == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(count)
        }
        if (customer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            customer.writeToParcel(out, flags)
        }
        // details is written as a flag, then the element count, then each detail's fields in list
        // order; an empty list writes 1 and then 0.
        if (details == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val size = details.size
            out.writeInt(size)
            for (item in details) {
                item.writeToParcel(out, flags)
            }
        }
        // Booleans are stored as the ints 1 or 0, and any non-zero value reads back as true.
        out.writeInt(if (enable) 1 else 0)
        out.writeString(identityLevel)
        out.writeInt(if (own) 1 else 0)
        out.writeString(productId)
        out.writeString(title)
        if (totalCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(totalCount)
        }
        out.writeString(url)
        if (welfare == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            welfare.writeToParcel(out, flags)
        }
        out.writeString(currency)
        if (price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(price)
        }
    }

    companion object {
        /**
         * Currency codes are held as strings, the same type as the currency field.
         */
        const val CURRENCY_COIN = "2"

        const val CURRENCY_USD = "1"

        /**
         * Android uses this creator to rebuild instances from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AristocracyListItem> = object: Parcelable.Creator<AristocracyListItem> {
            override fun createFromParcel(parcel: Parcel): AristocracyListItem {
                // Each read mirrors writeToParcel: the flag int is consumed first, and the value
                // is read only when the flag is non-zero, so a reordered field would shift every
                // later read.
                val count = if (parcel.readInt() == 0) null else parcel.readInt()
                val customer = if (parcel.readInt() == 0) null else Customer.CREATOR.createFromParcel(
                    parcel
                )
                // The list is presized to the stored count and filled by reading that many details
                // in sequence.
                val details = if (parcel.readInt() == 0) null else {
                    val detailCount = parcel.readInt()
                    ArrayList<AristocracyDetail>(
                        detailCount
                    ).apply {
                        for (index in 0 until detailCount) {
                            add(AristocracyDetail.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                val enable = parcel.readInt() != 0
                val identityLevel = parcel.readString()
                val own = parcel.readInt() != 0
                val productId = parcel.readString()
                val title = parcel.readString()
                val totalCount = if (parcel.readInt() == 0) null else parcel.readInt()
                val url = parcel.readString()
                val welfare = if (parcel.readInt() == 0) null else Welfare.CREATOR.createFromParcel(
                    parcel
                )
                val currency = parcel.readString()
                val price = if (parcel.readInt() == 0) null else parcel.readDouble()
                // Arguments are passed by position, so their order must match the constructor's
                // parameter order.
                return AristocracyListItem(
                    count,
                    customer,
                    details,
                    enable,
                    identityLevel,
                    own,
                    productId,
                    title,
                    totalCount,
                    url,
                    welfare,
                    currency,
                    price
                )
            }

            override fun newArray(size: Int): Array<AristocracyListItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
