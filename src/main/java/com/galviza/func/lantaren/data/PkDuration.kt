/*
 * Holds one selectable duration option, exposed to pickers through PkSelectItem as a string id and
 * a name, and sent across Parcel boundaries. writeToParcel and CREATOR must keep the same field
 * order: a presence flag, the Long id only when the flag is 1, the name, then the selection as 0
 * or 1.
 */
package com.galviza.func.lantaren.data

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep

data class PkDuration(
    @JvmField var id: Long? = null,
    @JvmField var name: String? = null,
    override var isSelected: Boolean = false,
) : IKeep, Parcelable, PkSelectItem {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PkDuration> = object : Parcelable.Creator<PkDuration> {
            override fun createFromParcel(parcel: Parcel): PkDuration {
                // A leading 0 flag marks a null id
                return PkDuration(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PkDuration?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A null id gives a null selectId, not the text null.
     */
    override val selectId: String?
        get() = id?.toString()
    override val selectName: String?
        get() = name

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: id 300, name a, selected writes 1, 300, a, 1, while a null id writes just 0 before
     * the name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            out.let {
                val id = id
                if (id == null) {
                    it.writeInt(0)
                } else {
                    it.writeInt(1)
                    it.writeLong(id)
                }
            }
            writeString(name)
            writeInt(if (isSelected) 1 else 0)
        }
    }
}
