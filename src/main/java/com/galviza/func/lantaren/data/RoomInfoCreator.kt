/*
 * Rebuilds a RoomInfo from a Parcel by reading back the exact sequence that RoomInfo.writeToParcel
 * writes. Each nullable value is preceded by a presence int where 0 means null. Lists of
 * parcelable items add a size before their entries, while string lists and gameInfo carry their
 * own null markers. All values are read into locals first and passed positionally to the RoomInfo
 * constructor, so the read order, the write order and the constructor's parameter order must all
 * stay aligned.
 */
package com.galviza.func.lantaren.data

import android.os.Parcel
import android.os.Parcelable
import com.galviza.audiolive.common.data.GameInfo
import kotlinx.parcelize.parcelableCreator
import unnamed.GameAndLive

class RoomInfoCreator : Parcelable.Creator<RoomInfo> {
    override fun createFromParcel(parcel: Parcel): RoomInfo {
        val roomLogo = parcel.readString()
        // The presence int is consumed first, and the long is read only when the flag is nonzero.
        // A 0 flag therefore leaves the next field's data untouched.
        val roomSystemId = if (parcel.readInt() == 0) null else parcel.readLong()
        val roomId = parcel.readString()
        val roomName = parcel.readString()
        val roomCover = parcel.readString()
        val roomIcon = parcel.readString()
        val typeImage = parcel.readString()
        val homeownerId = parcel.readString()
        val income = parcel.readLong()
        val level = if (parcel.readInt() == 0) null else parcel.readInt()
        val memberNum = parcel.readInt()
        // createStringArrayList returns null for a list written as null, matching writeStringList.
        val language = parcel.createStringArrayList()
        val country = parcel.readString()
        val languageName = parcel.createStringArrayList()
        val tag = if (parcel.readInt() == 0) {
            null
        } else {
            // A present but empty list comes back as an empty ArrayList with count 0, not as null.
            // The count also sizes the list up front.
            val count = parcel.readInt()
            val hashMap = ArrayList<RoomTag>(count)
            for (index in 0 until count) {
                hashMap.add(parcelableCreator<RoomTag>().createFromParcel(parcel))
            }
            hashMap
        }
        val announcement = parcel.readString()
        val homeownerName = parcel.readString()
        val welcomeLanguage = parcel.readString()
        val autoOnMicInvite = if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        }
        val memberFee = if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        }
        val takeMicPermission = if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        }
        val enterRoomPermission = if (parcel.readInt() == 0) null else parcel.readInt()
        val onlinePeopleNum = if (parcel.readInt() == 0) null else parcel.readInt()
        val type = if (parcel.readInt() == 0) null else parcel.readInt()
        // RoomInfo's class loader is passed so the GameInfo class written by writeParcelable can
        // be found. A null written there comes back as null.
        val gameInfo = parcel.readParcelable<GameInfo>(RoomInfo::class.java.classLoader)
        val theme = if (parcel.readInt() == 0) null else parcelableCreator<RoomTheme>().createFromParcel(parcel)
        val time = if (parcel.readInt() == 0) null else parcel.readLong()
        val enterPassword = parcel.readString()
        // Any nonzero int counts as true, matching the 1 or 0 written for each flag.
        val isAdministrator: Boolean = parcel.readInt() != 0
        val isJoin: Boolean = parcel.readInt() != 0
        val isFollow: Boolean = parcel.readInt() != 0
        val sortId = parcel.readString()
        val memberNumMax = if (parcel.readInt() == 0) null else parcel.readInt()
        val configLogoUrls = parcel.createStringArrayList()
        val topic = parcel.readString()
        val showStyle = if (parcel.readInt() == 0) null else parcel.readInt()
        // No presence flag precedes this count because gameAndLive is never written as null; a
        // count of 0 gives an empty list.
        val gameAndLiveCount = parcel.readInt()
        val gameAndLive = ArrayList<GameAndLive>(gameAndLiveCount)
        for (index in 0 until gameAndLiveCount) {
            gameAndLive.add(GameAndLive.CREATOR.createFromParcel(parcel))
        }
        val followingUsersInfo = if (parcel.readInt() == 0) {
            null
        } else {
            val followingUsersInfoCount = parcel.readInt()
            val followingUsersInfoTemp = ArrayList<FollowingUsersInfo>(followingUsersInfoCount)
            for (index in 0 until followingUsersInfoCount) {
                followingUsersInfoTemp.add(FollowingUsersInfo.CREATOR.createFromParcel(parcel))
            }
            followingUsersInfoTemp
        }

        val livesInfo = if (parcel.readInt() == 0) {
            null
        } else {
            val livesInfoCount = parcel.readInt()
            val livesInfoTemp = ArrayList<RoomInfo>(livesInfoCount)
            for (index in 0 until livesInfoCount) {
                // Nested rooms are read recursively by this same creator, which consumes each
                // room's full field sequence before moving to the next.
                livesInfoTemp.add(RoomInfo.CREATOR.createFromParcel(parcel))
            }
            livesInfoTemp
        }

        val pkInfo = if (parcel.readInt() == 0) {
            null
        } else {
            PkInfo.CREATOR.createFromParcel(parcel)
        }

        val recommendInfo = if (parcel.readInt() == 0) {
            null
        } else {
            val recommendInfoListCount = parcel.readInt()
            val recommendInfoListTemp = ArrayList<RecommendInfo>(recommendInfoListCount)
            for (index in 0 until recommendInfoListCount) {
                recommendInfoListTemp.add(RecommendInfo.CREATOR.createFromParcel(parcel))
            }
            recommendInfoListTemp
        }

        // Arguments are positional and follow the primary constructor's declaration order.
        // Swapping two values of the same type, such as roomId and roomName, would still compile
        // but would assign them to the wrong fields.
        return RoomInfo(
            roomLogo, roomSystemId, roomId, roomName, roomCover,
            roomIcon, typeImage, homeownerId, income, level,
            memberNum, language, country, languageName, tag,
            announcement, homeownerName,
            welcomeLanguage, autoOnMicInvite,
            memberFee, takeMicPermission, enterRoomPermission,
            onlinePeopleNum, type, gameInfo,
            theme, time, enterPassword, isAdministrator, isJoin,
            isFollow, sortId, memberNumMax, configLogoUrls, topic, showStyle,
            gameAndLive, followingUsersInfo, livesInfo, pkInfo, recommendInfo
        )
    }

    override fun newArray(size: Int): Array<RoomInfo?> {
        // Used when Android unparcels arrays of RoomInfo; every slot starts as null.
        return arrayOfNulls(size)
    }
}
