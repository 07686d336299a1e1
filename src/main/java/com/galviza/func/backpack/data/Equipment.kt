/*
 * Holds one backpack list row: its view kind, item details, equipped and selected flags, and
 * timing data for showing how long the item remains valid. The public formatTime() picks between
 * server text and a countdown from the end time, system time and timeDelta, which the private
 * overload turns into a display string. writeToParcel and CREATOR must keep the same field order.
 * Each nullable number travels as a 0/1 presence int followed by its value.
 */
package com.galviza.func.backpack.data

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep
import com.galviza.framework.base.FwApp
import com.galviza.britenex.R
import java.util.Locale

data class Equipment(
    @JvmField var viewType: Int = 0,
    @JvmField var groupTitle : String? = null,
    @JvmField var isEquipped : Boolean = false,
    @JvmField var isSelected : Boolean = false,
    @JvmField var equipmentId: String? = null,
    @JvmField var equipmentUrl : String? = null,
    @JvmField var equipmentEffectUrl : String? = null,
    @JvmField var equipmentName: String? = null,
    @JvmField var equipmentNewStatus: Int = 0,
    @JvmField var equipmentNewViewStatus: Int? = null,
    @JvmField var activityStatus: Int = 0,
    @JvmField var unActivityTime: String? = null,
    @JvmField var unActivityEndTime: String? = null,
    @JvmField var equipmentSystemTime: Long? = null,
    @JvmField var equipmentEndTime: Long? = null,
    @JvmField var equipmentType: String? = null,
    @JvmField var equipmentPositionType: Int? = null,
    @JvmField var timeDelta: Long? = 0
) : IKeep, Parcelable {

    /**
     * Only activityStatus 1 yields a countdown. Any other status returns unActivityEndTime
     * unchanged, possibly null. With status 1, a missing end or system time gives an empty string.
     */
    fun formatTime(): String? {
         val time = if(activityStatus == 1){
             if(equipmentEndTime != null && equipmentSystemTime != null){
                 val endTime = equipmentEndTime ?: 0
                 val systemTime = equipmentSystemTime ?: 0
                 // timeDelta is subtracted from the remaining span: end 10_000_000, system
                 // 1_000_000 and delta 2_000_000 leave 7_000_000 ms, shown as 01:56:40.
                 formatTime((endTime - systemTime) - (timeDelta ?: 0))
             } else {
                 ""
             }
        } else {
             unActivityEndTime
        }
        return  time
    }


    private fun formatTime(expireTime: Long): String {
        // A negative span gives an empty string, while exactly zero gives 00:00:00.
        if (expireTime < 0) {
            return ""
        }
        val remaindTime: String = when {
            // The threshold is one day, 86_400_000 ms, computed in Int and then compared as Long.
            expireTime < 1000 * 60 * 60 * 24 -> {
                val secondTime = expireTime / 1000
                val min = secondTime / 60
                val hour = min / 60 % 24
                val min2 = min % 60
                val sec = secondTime % 60
                String.format(Locale.US, "%s:%s:%s", formatInt(hour.toInt()), formatInt(min2.toInt()), formatInt(sec.toInt()))
            }
            else -> {
                // Integer division drops the partial day, and the next line adds one. So
                // 86_400_000 ms shows 2, and so does 172_799_999 ms.
                val remainingTime = expireTime / (1000 * 60 * 60 * 24)
                // The count is filled into the x_days string resource, read through the
                // application context.
                String.format(Locale.US, FwApp.appContext.getString(R.string.x_days), remainingTime + 1)
            }
        }
        return remaindTime
    }

    /**
     * Pads to two digits, so 7 becomes "07" and 12 stays "12". Inputs here are never negative
     * because a negative span returns early.
     */
    private fun formatInt(value: Int): String {
        return if (value < 10) {
            String.format(Locale.US, "0%d", value)
        } else {
            String.format(Locale.US, "%d", value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel exactly. Booleans are stored as 1 or 0 ints.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(viewType)
        out.writeString(groupTitle)
        out.writeInt(if (isEquipped) 1 else 0)
        out.writeInt(if (isSelected) 1 else 0)
        out.writeString(equipmentId)
        out.writeString(equipmentUrl)
        out.writeString(equipmentEffectUrl)
        out.writeString(equipmentName)
        out.writeInt(equipmentNewStatus)
        // nullable values are written as a presence flag followed by the value
        val newViewStatus = equipmentNewViewStatus
        if (newViewStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(newViewStatus)
        }
        out.writeInt(activityStatus)
        out.writeString(unActivityTime)
        out.writeString(unActivityEndTime)
        val systemTime = equipmentSystemTime
        if (systemTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(systemTime)
        }
        val endTime = equipmentEndTime
        if (endTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(endTime)
        }
        out.writeString(equipmentType)
        val positionType = equipmentPositionType
        if (positionType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(positionType)
        }
        val delta = timeDelta
        if (delta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(delta)
        }
    }

    companion object {

        /**
         * These are the row-kind codes for the list.
         */
        const val TYPE_TITLE = 1001
        const val TYPE_EQUIPMENT = 1002
        const val TYPE_NOT_EQUIPMENT = 1003
        const val TYPE_GET_MORE = 1004

        @JvmField
        val CREATOR: Parcelable.Creator<Equipment> = object : Parcelable.Creator<Equipment> {
            // Reads follow the write order field by field. Any nonzero int counts as true for the
            // booleans and as present for the nullable fields.
            override fun createFromParcel(parcel: Parcel): Equipment {
                return Equipment(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong()
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<Equipment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
