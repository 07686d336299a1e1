/*
 * Holds one emoji entry, with its ids, image URLs, level requirement and an optional local picture
 * Uri, and makes it Parcelable by hand. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order. The nullable Int useLevel is written as a presence flag followed by
 * its value.
 */
package com.galviza.audiolive.common.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class EmojiInfo(
    @JvmField val id: String? = null,
    @JvmField val url: String? = null,
    @JvmField val dynamicUrl: String? = null,
    @JvmField val type: String? = null,
    @JvmField val useLevel: Int? = null,
    @JvmField val levelUrl: String? = null,
    @JvmField val picUrl: String? = null,
    @JvmField val picUri: Uri? = null
) : IKeep, Parcelable {
    companion object {
        const val ID_PIC = "pic"
        const val ID_DICE = "1"
        const val ID_NUMBER = "2"
        const val ID_ROS = "3"

        @JvmField
        val CREATOR: Parcelable.Creator<EmojiInfo> = object : Parcelable.Creator<EmojiInfo> {
            override fun createFromParcel(source: Parcel): EmojiInfo {
                // Constructor arguments are evaluated left to right, so the reads follow exactly
                // the order in which writeToParcel wrote the fields.
                return EmojiInfo(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    // a leading 0 marks a null level, otherwise the value follows
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readParcelable(EmojiInfo::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<EmojiInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeString(url)
            writeString(dynamicUrl)
            writeString(type)
            // For example, useLevel 5 writes 1 and then 5, while null writes only 0, which matches
            // the reader checking the flag before it reads a second Int.
            if (useLevel == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(useLevel)
            }
            writeString(levelUrl)
            writeString(picUrl)
            // picUri is written as a Parcelable with the caller's flags and read back using
            // EmojiInfo's class loader.
            writeParcelable(picUri, flags)
        }
    }

}
