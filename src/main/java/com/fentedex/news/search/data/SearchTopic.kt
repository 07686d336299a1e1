/*
 * Search result topic that Gson fills from JSON, RecyclerView diffs by id, and Android passes
 * between components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * same seven fields in the same order, with isFollowed packed as a presence flag followed by its
 * value. follower wraps the raw _follower field so that callers read 0 instead of null.
 */
package com.fentedex.news.search.data

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.fentedex.news.data.BaseData
import com.google.gson.annotations.SerializedName

data class SearchTopic(
    @SerializedName("id")
    val _id: String,
    val name: String? = null,
    @SerializedName("follower")
    var _follower: Number = 0,
    var isFollowed: Boolean? = false,
    val logo: String? = null,
    val bizType: String? = null,
    @get:JvmName("getFollowType") val type: String? = null
) : Parcelable, BaseData() {

    companion object {
        /**
         * Two rows are the same item when their ids match, and their contents match only when
         * every constructor property is equal under data-class equality.
         */
        val diffCallback = object : DiffUtil.ItemCallback<SearchTopic>() {
            override fun areItemsTheSame(oldItem: SearchTopic, newItem: SearchTopic): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: SearchTopic, newItem: SearchTopic): Boolean {
                return oldItem == newItem
            }
        }

        @JvmField
        val CREATOR = object :
            Parcelable.Creator<SearchTopic> {
            override fun createFromParcel(parcel: Parcel): SearchTopic {
                // Reads fields back in the exact order writeToParcel wrote them, and the two-int
                // read for isFollowed turns a leading 0 into null.
                return SearchTopic(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readSerializable() as Number,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SearchTopic?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Gson may leave the backing field null despite its declared type
    var follower: Number
        get() = _follower ?: 0
        set(value) {
            _follower = value
        }

    override fun getId(): String {
        return _id
    }

    override fun getType(): Int {
        return 8001
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeSerializable(_follower)
        // The inner writeInt(1) runs before the outer call, so true writes 1 then 1, false writes
        // 1 then 0, and null writes a single 0.
        dest.writeInt(
            isFollowed?.let {
                dest.writeInt(1)
                return@let if (it) 1 else 0
            } ?: 0
        )
        dest.writeString(logo)
        dest.writeString(bizType)
        dest.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

}
