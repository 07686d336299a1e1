/*
 * A nullable id, cover image URL and link URL for one home ad, made Parcelable by hand so it can
 * be passed in an Intent or Bundle.
 */
package com.fentedex.news.data

import android.os.Parcel
import android.os.Parcelable

data class HomeAd (

    val id: String?,

    /**
     *  封面图
     */
    val imageUrl: String?,

    /**
     * 跳转链接
     */
    val linkUrl: String?,



)  : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(imageUrl)
        dest.writeString(linkUrl)
    }

    companion object CREATOR : Parcelable.Creator<HomeAd> {
        /**
         * Must read the three strings in the order writeToParcel wrote them: id, then imageUrl,
         * then linkUrl.
         */
        override fun createFromParcel(parcel: Parcel): HomeAd {
            return HomeAd(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HomeAd?> {
            return arrayOfNulls(size)
        }
    }

}
