/*
 * Coin product record that exposes its currency, price and product id through IProduct and can
 * travel between Android components as a Parcel. writeToParcel and ParcelCreator must handle the
 * same fields in the same order, or reading shifts onto the wrong values.
 */
package com.galviza.wallet.api

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep

data class CoinListResponse(
    val amount: Int? = null,
    val activity: Int? = null,
    val currency: String? = null,
    val discount: Double = 0.0,
    val extraAmount: Int? = null,
    val price: Double? = null,
    val productId: String = "",
    val isFirst: Boolean = false
) : IKeep, Parcelable, IProduct {
    override fun getCurrencyString(): String? = currency

    override fun getPriceString(): String? = price?.toString()

    override fun getProductIdString(): String = productId

    /**
     * Returns true when isFirst is set or activity equals 6; a null activity counts as false.
     */
    override fun isFirst1(): Boolean {
        return isFirst || activity?.let { it == 6 } ?: false
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable field is written as a presence flag, 0 for null or 1 followed by the value, so
     * an amount of 5 becomes 1, 5 and a null amount becomes just 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if(amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(amount)
        }
        if(activity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(activity)
        }
        out.writeString(currency)
        out.writeDouble(discount)
        if(extraAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(extraAmount)
        }
        if(price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(price)
        }
        out.writeString(productId)
        out.writeInt(if(isFirst) 1 else 0)
    }

    private class ParcelCreator : Parcelable.Creator<CoinListResponse> {
        override fun createFromParcel(parcel: Parcel): CoinListResponse {
            // Arguments follow the constructor order and match writeToParcel. A flag of 0 skips
            // reading the value, and productId uses !! because writeToParcel always writes it as a
            // non-null string.
            return CoinListResponse(
                if(0 == parcel.readInt())null else parcel.readInt(),
                if(0 == parcel.readInt())null else parcel.readInt(),
                parcel.readString(),
                parcel.readDouble(),
                if(0 == parcel.readInt())null else parcel.readInt(),
                if(0 == parcel.readInt())null else parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt() != 0
                )
        }

        override fun newArray(size: Int): Array<CoinListResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android's Parcelable machinery needs in
         * order to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CoinListResponse> = ParcelCreator()
    }
}
