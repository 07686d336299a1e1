/*
 * Carries a game's id, cover size, image links, name and settlement type, and copies them through
 * an Android Parcel. getRatio turns the size into a "width:height" string, with a fixed default.
 * Each nullable Long is written as an int flag, followed by the value only when it is present.
 * createFromParcel reads the same sequence back in declaration order.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

data class GameInfo(
    @JvmField val id: String? = null,
    val width: Long? = null,
    val height: Long? = null,
    val iconUrl: String? = null,
    val imageUrl: String? = null,
    val gameName: String? = null,
    @JvmField val gameSettlementType: String? = null,
) : IKeep, Parcelable {
    /**
     * 封面比例
     */
    fun getRatio(): String {
        // Both sides must be present and above zero. For example, 720 and 1280 give "720:1280",
        // while a null or 0 side gives the default. Locale.US keeps the digits ASCII under locales
        // such as Arabic.
        return if (width != null && height != null && width > 0 && height > 0)
            String.format(Locale.US, "%d:%d", width, height)
        else "640:785"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // Flag 0 means null and no long follows, so the reader must read the flag before it
        // decides whether to read a value.
        if (width == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(width)
        }
        if (height == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(height)
        }
        out.writeString(iconUrl)
        out.writeString(imageUrl)
        out.writeString(gameName)
        out.writeString(gameSettlementType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameInfo> {
        override fun createFromParcel(parcel: Parcel): GameInfo {
            // Kotlin evaluates arguments left to right, so each flag is read before its long,
            // matching the write order exactly.
            return GameInfo(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GameInfo?> {
            return arrayOfNulls(size)
        }
    }
}
