/*
 * Holds a named group of emoji entries and copies it through an Android Parcel. getDisplayName
 * picks the label: a string resource for the "recent" group, else the Arabic name when the app
 * language is "ar", else the English name. writeToParcel and CREATOR.createFromParcel must use the
 * same order: three strings, then a presence flag, a count and each EmojiInfo in turn.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable
import app.util5.AppLanguage
import com.galviza.framework.base.FwApp
import com.galviza.britenex.R

data class EmojiInfoList(
    @JvmField val type: String? = null,
    val enName: String? = null,
    val arName: String? = null,
    var infos: List<EmojiInfo>? = null
) : IKeep, Parcelable {
    fun getDisplayName(): String {
        // The "recent" check runs first, so that group always shows the resource text whatever its
        // stored names are. In Arabic, a null arName falls back to enName, then to "".
        return if (type == "recent") FwApp.appContext.getString(R.string.recent)
        else if (AppLanguage.instance.language2 == "ar") arName ?: enName ?: ""
        else enName ?: ""
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(enName)
        out.writeString(arName)
        val list = infos
        if (list != null) {
            // Flag 1 followed by size 0 marks an empty list, while a lone 0 marks null, so a null
            // list stays null after the round trip.
            out.writeInt(1)
            out.writeInt(list.size)
            for (emojiInfo in list) {
                // Each entry is written inline with the same flags, and the reader reads it back
                // in the same position through EmojiInfo.CREATOR.
                emojiInfo.writeToParcel(out, flags)
            }
        } else {
            out.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmojiInfoList> {
        override fun createFromParcel(parcel: Parcel): EmojiInfoList {
            return EmojiInfoList(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                kotlin.run {
                    // Any nonzero flag counts as present. With flag 1 and count 2, two EmojiInfo
                    // entries are read into a list presized to 2.
                    if (parcel.readInt() != 0) {
                        val count = parcel.readInt()
                        ArrayList<EmojiInfo>(
                            count
                        ).apply {
                            repeat(count) {
                                add(EmojiInfo.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }else{
                        null
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<EmojiInfoList?> {
            return arrayOfNulls(size)
        }
    }
}
