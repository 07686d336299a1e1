/*
 * Carries one aristocracy detail entry, which Gson reads from JSON through the serialized names
 * and which passes between Android components as a Parcelable. The parcel holds the three
 * constructor strings, written and read back in the same order.
 */
package com.galviza.wallet.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.IKeep

data class AristocracyDetail(
    @SerializedName("desc")
    val desc: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("url")
    val url: String? = null
) : IKeep, Parcelable {
    /**
     * customer and welfare are declared in the body, so they can be set after construction and are
     * left out of the data-class equals, hashCode, copy and toString.
     */
    var customer: Customer? = null

    var welfare: Welfare? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(desc)
        out.writeString(name)
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AristocracyDetail> = object: Parcelable.Creator<AristocracyDetail> {
            override fun createFromParcel(parcel: Parcel): AristocracyDetail {
                return AristocracyDetail(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AristocracyDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
