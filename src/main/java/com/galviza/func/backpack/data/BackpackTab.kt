/*
 * Holds a tab with a nullable tag type and two nullable name strings, and carries it as a
 * Parcelable. writeToParcel and createFromParcel must handle the fields in the same order: the
 * presence flag, the tag value if present, then the two strings.
 */
package com.galviza.func.backpack.data

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep

data class BackpackTab(
    @JvmField var tagType: Int? = null,
    @JvmField var tagTypeNameEn: String? = null,
    @JvmField var tagTypeNameAr:String? = null,
) : IKeep, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        // A leading 0/1 marks whether tagType is present
        val tagType = this.tagType
        if (tagType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For example, tagType 3 writes 1 then 3, while null writes only 0, so the reader must
            // check the flag before it reads a value.
            out.writeInt(tagType)
        }
        out.writeString(tagTypeNameEn)
        out.writeString(tagTypeNameAr)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackpackTab> = object : Parcelable.Creator<BackpackTab> {
            override fun createFromParcel(source: Parcel): BackpackTab {
                return BackpackTab(
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                )
            }

            override fun newArray(size: Int): Array<BackpackTab?> {
                return arrayOfNulls(size)
            }
        }
    }
}
