/*
 * Holds the equipment a user is wearing together with the equipment they could wear, and lets the
 * pair travel between Android components as a Parcelable. writeToParcel and CREATOR must stay in
 * step, because each read consumes the flags and sizes in exactly the order they were written.
 */
package com.galviza.func.backpack.data

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep

data class UserEquipmentActionVO(
    @JvmField var userEquipmentActionVo: Equipment? = null,
    var availableVOList: List<Equipment>? = null
): IKeep, Parcelable {
    /**
     * True only when nothing is worn and the available list is either null or has no entries.
     */
    fun isEmpty() = userEquipmentActionVo == null && availableVOList.isNullOrEmpty()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a 0 or 1 presence flag, then the worn item's own fields. It then writes another flag,
     * the list size and each item in order. For example, no worn item plus two available items
     * writes 0, 1, 2, item, item.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (userEquipmentActionVo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userEquipmentActionVo!!.writeToParcel(parcel, flags)
        }
        if (availableVOList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(availableVOList!!.size)
            availableVOList!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserEquipmentActionVO> {
            override fun createFromParcel(parcel: Parcel): UserEquipmentActionVO {
                // each nullable field is preceded by a presence flag; the list flag is followed by its size
                return UserEquipmentActionVO(
                    parcel.readInt().takeIf { it != 0 }?.let { Equipment.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().takeIf { it != 0 }?.let {
                        val size = parcel.readInt()
                        // The list is built at exactly the written size, so the reader ends right
                        // where the writer stopped.
                        ArrayList<Equipment>(size).apply {
                            repeat(size) {
                                add(Equipment.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<UserEquipmentActionVO?> {
                return arrayOfNulls(size)
            }
        }
    }

}
