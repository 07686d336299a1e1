/*
 * Holds one search suggestion or history entry and makes it Parcelable so it can be passed through
 * an Intent or Bundle. The type code chooses the list row through viewType, and the companion
 * constants give names to those codes. writeToParcel and CREATOR.createFromParcel must write and
 * read the same fields in the same order, so any new field has to go at the same position in both,
 * or every later field is read from the wrong slot.
 */
package com.fentedex.news.search.data

import android.os.Parcel
import android.os.Parcelable

data class SearchAutoComplete(var name: String? = null,
                              var name2: String? = null,
                              var type: Int = SEARCH_HISTORY,
                              var userType: String? = null,
                              var id:String? = null,
                              var followers:Int = 0,
                              var logo:String? = null,
                              var isExposure: Boolean = false,
                              val decoration: String? = null,
                              val isVip: Boolean? = false,
                              val role: Int = 0,
                              val identityDisplayName: String? = null,
                              val identityType: String? = null
                              ) : SearchData(),Parcelable {
    /**
     * Maps the type code to a row layout code: SEARCH_PEOPLE (3) gives 3, SEARCH_HOME_HOT (12)
     * gives 6, and every other type, including history, text, hashtag and hot text, falls back to
     * 2.
     */
    override val viewType: Int
        get() {
            return when (type) {
                SEARCH_PEOPLE -> {
                    3
                }
                SEARCH_HOME_HOT -> {
                    6
                }
                else -> 2
            }
        }

    companion object {
        const val SEARCH_HISTORY = 0
        const val SEARCH_TEXT = 1
        const val SEARCH_HASHTAG = 2
        const val SEARCH_PEOPLE = 3
        const val SEARCH_HOT_TEXT = 11
        const val SEARCH_HOME_HOT = 12

        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchAutoComplete> {
            // Arguments follow the constructor order and the exact write order; for isVip it first
            // reads the presence flag, so a written 0 yields null, while 1 then 1 yields true and
            // 1 then 0 yields false.
            override fun createFromParcel(parcel: Parcel) =
                SearchAutoComplete(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()!=0,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString())

            override fun newArray(size: Int): Array<SearchAutoComplete?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Nothing here writes file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(name2)
        out.writeInt(type)
        out.writeString(userType)
        out.writeString(id)
        out.writeInt(followers)
        out.writeString(logo)
        // Booleans travel as ints, 1 for true and 0 for false, which createFromParcel turns back
        // with != 0.
        out.writeInt(if (isExposure) 1 else 0)
        out.writeString(decoration)
        // Nullable flag: 0 alone for null, else 1 followed by the value
        if (isVip == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isVip == true) 1 else 0)
        }
        out.writeInt(role)
        out.writeString(identityDisplayName)
        out.writeString(identityType)
    }


}
