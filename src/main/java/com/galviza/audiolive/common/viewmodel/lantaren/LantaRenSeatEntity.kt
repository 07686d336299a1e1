/*
 * Holds the display and audio state of one seat in a voice room, and lets it pass between Android
 * components as a Parcelable. The parcel stores values without field names, so writeToParcel and
 * CREATOR.createFromParcel must handle the properties in exactly the same order. Adding or
 * reordering a property means changing both in step.
 */
package com.galviza.audiolive.common.viewmodel.lantaren

import android.os.Parcel
import android.os.Parcelable

import com.galviza.audiolive.common.data.IKeep

data class LantaRenSeatEntity(
    @JvmField var index: Int = 0,
    @JvmField var userId: String? = null,
    @JvmField var userName: String? = null,
    @JvmField var userAvatar: String? = null,
    @JvmField var effectUrl: String? = null,
    @JvmField var isUsed: Boolean = false,
    @JvmField var isClose: Boolean = false,
    @JvmField var isSeatMute: Boolean = false,
    @JvmField var isUserMute: Boolean = false,
    @JvmField var isTalk: Boolean = false,
    @JvmField var gender: String? = null,
    @JvmField var levelUrl: String? = null, //等级图标
    @JvmField var aristocratUrl: String? = null, //贵族图标
    @JvmField var teamType:Int?=null,
    @JvmField var emojiSvga: String? = null, //表情svga数据源
    @JvmField var showMicPreView: Boolean = false,
    @JvmField var isJoinGame:Boolean = false
): IKeep, Parcelable{

    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(index)
        writeString(userId)
        writeString(userName)
        writeString(userAvatar)
        writeString(effectUrl)
        // Booleans are written as ints, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        writeInt((if (isUsed) 1 else 0))
        writeInt((if (isClose) 1 else 0))
        writeInt((if (isSeatMute) 1 else 0))
        writeInt((if (isUserMute) 1 else 0))
        writeInt((if (isTalk) 1 else 0))
        writeString(gender)
        writeString(levelUrl)
        writeString(aristocratUrl)
        // presence flag followed by the value, or a single 0 when absent
        writeInt(teamType.let{ if (it == null) 0  else{
            // This inner write runs while the outer argument is still being evaluated, so it lands
            // before the value: teamType 3 writes 1 then 3, and null writes only 0.
            writeInt(1)
            it
        }})
        writeString(emojiSvga)
        writeInt((if(showMicPreView) 1 else 0))
        writeInt((if(isJoinGame) 1 else 0))
        // This makes the with block, and so this expression body, evaluate to Unit, which
        // writeToParcel requires.
        Unit
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Android parcel
         * framework looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LantaRenSeatEntity> = object : Parcelable.Creator<LantaRenSeatEntity> {
            // Constructor arguments are evaluated left to right, so the reads follow
            // writeToParcel's order. For teamType, the second int is read only when the flag is
            // nonzero.
            override fun createFromParcel(source: Parcel): LantaRenSeatEntity  = LantaRenSeatEntity(
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt().let { if (it == 0) null else source.readInt() },
                source.readString(),
                source.readInt() != 0,
                source.readInt() != 0
            )
            override fun newArray(size: Int): Array<LantaRenSeatEntity?> = arrayOfNulls(size)
        }
    }
}
