/*
 * Search result tribe that Gson fills from JSON, RecyclerView diffs by id, and Android passes
 * between components as a Parcelable. writeToParcel and createFromParcel share one field order:
 * id, name, logo, members, description, and finally isJoined as a presence flag followed by its
 * value.
 */
package com.fentedex.news.search.data

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.fentedex.news.data.BaseData
import com.google.gson.annotations.SerializedName

data class SearchTribe(
    @SerializedName("id")
    var _id: String,
    val name: String? = null,
    val logo: String? = null,
    @SerializedName("members")
    var _members: Number = 0,
    val description: String? = null,
    var isJoined: Boolean? = false
) : Parcelable, BaseData() {

    companion object {
        /**
         * Two rows are the same item when their ids match, and they have the same contents only
         * when all constructor properties are equal.
         */
        val diffCallback = object : DiffUtil.ItemCallback<SearchTribe>() {
            override fun areItemsTheSame(oldItem: SearchTribe, newItem: SearchTribe): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: SearchTribe, newItem: SearchTribe): Boolean {
                return oldItem == newItem
            }
        }

        @JvmField
        val CREATOR = object :
            Parcelable.Creator<SearchTribe> {
            override fun createFromParcel(parcel: Parcel): SearchTribe {
                // The read order must mirror writeToParcel, because shifting one read would give
                // every later field the wrong value. The id read asserts non-null, which matches
                // the non-null _id that writeToParcel writes.
                return SearchTribe(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as Number,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SearchTribe?> {
                return arrayOfNulls(size)
            }
        }
    }

    var members: Number
        get() = _members
        set(value) {
            _members = value
        }

    override fun getId(): String {
        return _id
    }

    override fun getType(): Int {
        return 8000
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)
        dest.writeString(name)
        dest.writeString(logo)
        dest.writeSerializable(_members)
        dest.writeString(description)
        // Argument evaluation writes the flag first, so isJoined true gives the ints 1 then 1,
        // false gives 1 then 0, and null gives a single 0 that createFromParcel reads back as
        // null.
        dest.writeInt(
            isJoined?.let {
                dest.writeInt(1)
                return@let if (it) 1 else 0
            } ?: 0
        )
    }

    override fun describeContents(): Int {
        return 0
    }
}
