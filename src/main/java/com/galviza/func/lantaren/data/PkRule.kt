/*
 * Holds one selectable rule option, exposed through PkSelectItem as a string id and a name, and
 * parcelled in the same layout as PkDuration except that the id is an Int. The writer and CREATOR
 * must agree on the order: flag, id if the flag is 1, name, then the selection as 0 or 1.
 */
package com.galviza.func.lantaren.data

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep

data class PkRule(
    @JvmField var id: Int? = null,
    @JvmField var name: String? = null,
    override var isSelected: Boolean = false,
) : IKeep, Parcelable, PkSelectItem {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PkRule> = object : Parcelable.Creator<PkRule> {
            override fun createFromParcel(parcel: Parcel): PkRule {
                // A leading 0 flag marks a null id
                return PkRule(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PkRule?> {
                return arrayOfNulls(size)
            }
        }
    }

    override val selectId: String?
        get() = id?.toString()
    override val selectName: String?
        get() = name

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: id 2, name b, not selected writes 1, 2, b, 0, and createFromParcel reads those four
     * values back in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            out.let {
                val id = id
                if (id == null) {
                    it.writeInt(0)
                } else {
                    it.writeInt(1)
                    it.writeInt(id)
                }
            }
            writeString(name)
            writeInt(if (isSelected) 1 else 0)
        }
    }
}
