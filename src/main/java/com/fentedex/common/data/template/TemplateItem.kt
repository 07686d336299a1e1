/*
 * Holds one template's metadata as a mutable value object that Android can pass between components
 * inside a Parcel. writeToParcel writes the eleven fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must change together.
 * The optional play source is written after an int flag and uses PlaySource's own parcel code.
 * equals and hashCode compare every field, including the nullable ones.
 */
package com.fentedex.common.data.template

import android.os.Parcel
import android.os.Parcelable

public data class TemplateItem(
	public var id: String,
	public var name: String,
	public var markerType: String?,
	public var hashtag: String?,
	public var hashtagId: String?,
	public var coverGifUrl: String?,
	public var playSource: PlaySource?,
	public var minPhotos: Int = 0,
	public var maxPhotos: Int = 0,
	public var viewNum: Int = 0,
	public var resourceDownloadUrl: String,
) : Parcelable {
	public companion object {
		@JvmField
		public val CREATOR: Parcelable.Creator<TemplateItem> = object : Parcelable.Creator<TemplateItem> {
			override fun createFromParcel(parcel: Parcel): TemplateItem {
				// Arguments are evaluated left to right, which matches the write order. A flag of
				// 0 leaves playSource null, and the next three ints then fill minPhotos, maxPhotos
				// and viewNum. A null id, name or resourceDownloadUrl throws at its !! read.
				return TemplateItem(parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else PlaySource.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString()!!)
			}

			override fun newArray(size: Int): Array<TemplateItem?> {
				return arrayOfNulls(size)
			}
		}
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	override public fun describeContents(): Int = 0

	override public fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is TemplateItem) return false
		if (id != other.id) return false
		if (name != other.name) return false
		if (markerType != other.markerType) return false
		if (hashtag != other.hashtag) return false
		if (hashtagId != other.hashtagId) return false
		if (coverGifUrl != other.coverGifUrl) return false
		if (playSource != other.playSource) return false
		if (minPhotos != other.minPhotos) return false
		if (maxPhotos != other.maxPhotos) return false
		if (viewNum != other.viewNum) return false
		if (resourceDownloadUrl != other.resourceDownloadUrl) return false
		
		return true
	}

	override public fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + name.hashCode()
		// Kotlin's Any?.hashCode gives 0 for null, so the nullable fields still hash in line with
		// equals.
		result = 31 * result + markerType.hashCode()
		result = 31 * result + hashtag.hashCode()
		result = 31 * result + hashtagId.hashCode()
		result = 31 * result + coverGifUrl.hashCode()
		result = 31 * result + playSource.hashCode()
		result = 31 * result + minPhotos.hashCode()
		result = 31 * result + maxPhotos.hashCode()
		result = 31 * result + viewNum.hashCode()
		result = 31 * result + resourceDownloadUrl.hashCode()
		
		return result
	}

	override public fun toString(): String = StringBuilder("TemplateItem(id=").append(id).append(", name=").append(name).append(", markerType=").append(markerType).append(", hashtag=").append(hashtag).append(", hashtagId=").append(hashtagId).append(", coverGifUrl=").append(coverGifUrl).append(", playSource=").append(playSource).append(", minPhotos=").append(minPhotos).append(", maxPhotos=").append(maxPhotos).append(", viewNum=").append(viewNum).append(", resourceDownloadUrl=").append(resourceDownloadUrl).append(')').toString()

	override public fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(id)
		dest.writeString(name)
		dest.writeString(markerType)
		dest.writeString(hashtag)
		dest.writeString(hashtagId)
		dest.writeString(coverGifUrl)
		// A presence flag precedes the optional play source
		val playSource = this.playSource
		// The local copy lets the compiler smart-cast to non-null, because the var property could
		// change between the check and the call.
		if (playSource == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			playSource.writeToParcel(dest, flags)
		}
		
		// These ints must come after the play source block, mirroring the read order in
		// createFromParcel.
		dest.writeInt(minPhotos)
		dest.writeInt(maxPhotos)
		dest.writeInt(viewNum)
		dest.writeString(resourceDownloadUrl)
	}
}
