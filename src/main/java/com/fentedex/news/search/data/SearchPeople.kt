/*
 * Models a person found by search: Gson builds it from JSON, DiffUtil compares it in a list, and
 * it can be passed between components as a Parcelable. Gson fills _id and _follower from the keys
 * id and follower, and the public id and follower properties expose them. diffCallback treats two
 * entries as the same item when their ids match, and as unchanged only when every constructor
 * field is equal. writeToParcel and createFromParcel must keep one field order, with each nullable
 * Boolean written as a presence flag followed by its value.
 */
package com.fentedex.news.search.data

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.fentedex.news.data.BaseData
import com.google.gson.annotations.SerializedName

data class SearchPeople(@SerializedName("id") val _id: String,
                        val name: String? = null,
                        @SerializedName("follower") var _follower: Number = 0,
                        val viewId: String? = null,
                        val description: String? = null,
                        @get:JvmName("getFollowType") val type: String? = null,
                        var isFollowed: Boolean? = false,
                        val logo: String? = null,
                        val canFollowed: Boolean? = true,
                        val decoration: String? = null,
                        val isVip: Boolean? = false,
                        val role: Int = 0,
                        val identityDisplayName: String? = null,
                        val identityType: String? = null
                        ) : BaseData(),Parcelable  {

    /**
     * Overrides the base id with the JSON id, so callers and diffCallback share one key.
     */
    override fun getId(): String {
        return _id
    }

    val follower: Number
        get() = _follower

    /**
     * Replaces the follower count in place; because _follower is a constructor property, the new
     * value also takes part in equals and therefore in areContentsTheSame.
     */
    fun setFollower(countNumber: Number) {
        _follower = countNumber
    }

    /**
     * Always reports 8002 as this item's type code to BaseData users.
     */
    override fun getType(): Int {
        return 8002
    }


    companion object {
        val diffCallback = object: DiffUtil.ItemCallback<SearchPeople>(){
            override fun areItemsTheSame(oldItem: SearchPeople, newItem: SearchPeople): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: SearchPeople, newItem: SearchPeople): Boolean {
                // Uses data-class equality, so a changed isFollowed or follower count makes
                // DiffUtil treat the row as changed.
                return oldItem == newItem
            }

        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchPeople> {
            // Reads values back in write order; the three nullable Booleans each read a flag first
            // and read a value only when that flag is not 0.
            override fun createFromParcel(parcel: Parcel) =
                SearchPeople(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readSerializable() as Number,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()!=0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()!=0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()!=0,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<SearchPeople?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(_id)
        out.writeString(name)
        // Number has no dedicated Parcel method, so it is written as a Serializable object, and
        // its concrete class, such as Integer or Double, comes back unchanged.
        out.writeSerializable(_follower)
        out.writeString(viewId)
        out.writeString(description)
        out.writeString(type)
        // Writes 0 alone for null, or else 1 followed by 1 or 0; canFollowed and isVip below use
        // the same form.
        if (isFollowed == null) {
            out.writeInt( 0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isFollowed == true) 1 else 0)
        }
        out.writeString(logo)

        if (canFollowed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (canFollowed == true) 1 else 0)
        }
        out.writeString(decoration)
        if (isVip == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isVip == true) 1 else 0)
        }
        // role and the two identity strings come last, matching the final three arguments that
        // createFromParcel reads.
        out.writeInt(role)
        out.writeString(identityDisplayName)
        out.writeString(identityType)
    }

}
