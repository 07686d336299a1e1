/*
 * Carries the settings for creating a PK with red and blue int lists, and writes them to a Parcel
 * that CREATOR reads back field by field in the same order. Each nullable field is preceded by an
 * int flag, 0 for null and 1 for present, and lists then add their size before the elements.
 * Writer and reader must change together, because one shifted read misaligns every field after it.
 */
package com.galviza.func.lantaren.data

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep
import model.ParcelHelper

data class CreatePk(
    var redList: MutableList<Int>? = null,
    var blueList: MutableList<Int>? = null,
    var pkRule: Int? = null,
    var timeConfig: Long? = null,
    var includedRed: Int? = null,
    var pkPunishment: String? = null,
    var roomSystemId: Long? = null,
) : IKeep, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreatePk> = object : Parcelable.Creator<CreatePk> {
            override fun createFromParcel(parcel: Parcel): CreatePk {
                return CreatePk(
                    parcel.readInt().let { if (it != 0) MutableList(parcel.readInt()) { parcel.readInt() } else null },
                    parcel.readInt().let { if (it != 0) MutableList(parcel.readInt()) { parcel.readInt() } else null },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readInt().let { if (it != 0) parcel.readLong() else null },
                )
            }

            override fun newArray(size: Int): Array<CreatePk?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        if (redList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(redList!!.size)
            for (number in redList!!) {
                out.writeInt(number)
            }
        }
        if (blueList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(blueList!!.size)
            for (number in blueList!!) {
                out.writeInt(number)
            }
        }
        if (pkRule == null) {
            out.writeInt(0)
        } else {
            // The reader takes a flag int then a value int here, so writeIntPair must emit 1
            // followed by pkRule; the same holds for includedRed below.
            ParcelHelper.writeIntPair(out, 1, pkRule!!)
        }
        if (timeConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(timeConfig!!)
        }
        if (includedRed == null) {
            out.writeInt(0)
        } else {
            ParcelHelper.writeIntPair(out, 1, includedRed!!)
        }
        // pkPunishment alone has no flag, because writeString and readString carry null
        // themselves.
        out.writeString(pkPunishment)
        if (roomSystemId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(roomSystemId!!)
        }
    }
}
