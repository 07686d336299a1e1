/*
 * Carries a playable URL with optional author and follow details, and writes itself to and reads
 * itself from a Parcel by hand. The field order in writeToParcel and createFromParcel must match
 * exactly.
 */
package com.fentedex.common.data.template

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PlaySource(
    var id:String? = null,
    var authorLogo:String? = null,
    var authorId:String? = null,
    var authorName:String? = null,
    var canFollow:Boolean = false,
    var isFollow:Boolean = false,
    var type:String? = null,
    var isVip:Boolean = false,
    var playUrl:String
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(authorLogo)
        out.writeString(authorId)
        out.writeString(authorName)
        // Booleans are written as ints, 1 for true and 0 for false.
        out.writeInt(if (canFollow) 1 else 0)
        out.writeInt(if (isFollow) 1 else 0)
        out.writeString(type)
        out.writeInt(if (isVip) 1 else 0)
        out.writeString(playUrl)
    }

    companion object CREATOR : Parcelable.Creator<PlaySource> {
        /**
         * Reads values in the same order they were written, and any nonzero int reads back as
         * true. playUrl is non-null, so reading a null string there throws.
         */
        override fun createFromParcel(parcel: Parcel) = PlaySource(parcel.readString(),parcel.readString(),
            parcel.readString(),parcel.readString(),parcel.readInt() != 0,parcel.readInt() != 0, parcel.readString(),parcel.readInt() != 0,
            parcel.readString()!!)
        override fun newArray(size: Int): Array<PlaySource?> = arrayOfNulls(size)
    }
}
