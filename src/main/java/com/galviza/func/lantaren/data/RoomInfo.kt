/*
 * Holds one voice room's data and passes it between Android components as a Parcelable. Display
 * helpers turn coded fields, such as mic permission, room type, lock state and show style, into
 * localized strings or flags read from the app context. Role checks compare the room against the
 * signed-in user from UserInfoService, so their answers follow that user and not only the stored
 * fields. writeToParcel emits fields in a fixed order that RoomInfoCreator reads back in exactly
 * the same order, so any new field must be added at the same position in both. Nested rooms in
 * livesInfo are written recursively by the same method.
 */
package com.galviza.func.lantaren.data

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.annotations.SerializedName
import com.galviza.audiolive.common.data.GameInfo
import com.galviza.audiolive.common.data.IKeep
import com.galviza.framework.base.FwApp
import com.galviza.britenex.R
import roomtype.RoomType2
import unnamed.GameAndLive
import app.user.UserInfoService
import app.util5.NumberFormatter

/**
 * 房间信息
 */
data class RoomInfo(
    @JvmField var roomLogo: String? = null,//群logo
    @JvmField var roomSystemId: Long? = null,//房间系统号
    @JvmField var roomId: String? = null, //房间号
    @JvmField var roomName: String? = null,//房间名称
    @JvmField var roomCover: String? = null, //房间封面
    @JvmField var roomIcon: String? = null,//房间图标
    @JvmField var typeImage: String? = null,//房间类型icon
    @JvmField var homeownerId: String? = null,// 拥有者UserId
    @JvmField var income: Long = 0,//收益
    @JvmField var level: Int? = null,//群等级
    @JvmField var memberNum: Int = 0,//群成员数量
    @JvmField var language: List<String>? = null,//语言环境
    @JvmField var country: String? = null,
    @JvmField var languageName: List<String>? = null,
    @JvmField var tag: List<RoomTag>? = null,
    @JvmField var announcement: String? = null,//群公告,
    @JvmField var homeownerName: String? = null,//群主
    @JvmField var welcomeLanguage: String? = null,
    @JvmField var autoOnMicInvite: Int? = 0,//自动上麦
    @JvmField var memberFee: Int? = null,//入群费
    @JvmField var takeMicPermission: Int? = null,//上麦权限。1.人人都可以上麦；2.成员才能上麦；3.仅受邀麦位
    @JvmField var enterRoomPermission: Int? = null,//群加密权限。2.密码加密
    @JvmField var onlinePeopleNum: Int? = null,//在线人数
    @JvmField var type: Int? = null,//房间类型
    @JvmField var gameInfo: GameInfo? = null, //游戏房间信息
    @JvmField var theme: RoomTheme? = null,//背景主题
    @JvmField var time: Long? = null,
    @JvmField var enterPassword: String? = null,
    @JvmField var isAdministrator: Boolean = false,//群管理员
    @JvmField var isJoin: Boolean = false,
    @JvmField var isFollow: Boolean = false,
    @JvmField var sortId: String? = null,
    @JvmField var memberNumMax: Int? = 0,// 群最大人数
    @JvmField var configLogoUrls: List<String>? = null,
    @JvmField var topic: String? = null,
    @JvmField var showStyle: Int?=0,
    @JvmField var gameAndLive: List<GameAndLive> = emptyList(),

    @SerializedName("followingUsersInfo")
    val followingUsersInfo:List<FollowingUsersInfo>? = null,

    @SerializedName("livesInfo")
    val livesInfo: List<RoomInfo>? = null,

    @SerializedName("pkInfo")
    val pkInfo: PkInfo? = null,

    @SerializedName("recommendInfo")
    val recommendInfo: List<RecommendInfo>? = null,

    ): IKeep, Parcelable {

    /**
     * 房间role
     */
    fun getRole() =if (isOwner()) "host"
    else if (isAdministrator) "admin"
    else  "user"

    // Unlike getRole, this calls isAdministrator(), so super-admin power counts, and it reports
    // "member" for joined users. For example, a joined user whose stored flag is false but whose
    // powers include 4 gets "user" from getRole but "admin" here.
    fun getRoleReal() =if (isOwner()) "host"
    else if (isAdministrator()) "admin"
    else if (isJoin) "member"
    else "user"

    /**
     * 是否是房主或者管理员
     */
    fun isOwnerOrAdmin(): Boolean {
        // Ownership is checked first. Both checks read UserInfoService, so the result changes with
        // the signed-in user.
        return isOwner() || isAdministrator()
    }

    // This setter shares its name with the getter below and writes only the stored flag. The
    // getter can still return true through super-admin powers after the flag is set to false.
    fun isAdministrator(isAdministrator: Boolean) {
        this.isAdministrator = isAdministrator
    }

    /**
     * 是否是管理员
     */
    fun isAdministrator(): Boolean {
        // A true stored flag wins at once. Only when it is false are the current user's
        // super-admin powers consulted, and a null power set leaves the result false.
        if (!isAdministrator) {
            // 超级管理员权限中包含 4 时也视为管理员
            UserInfoService.superAdminPowers?.let {
                if(it.contains(4)){
                    return true
                }
            }
        }
        return isAdministrator
    }

    fun formatIncome(): String {
        // income is a non-null Long that defaults to 0, so there is always a value to format.
        return NumberFormatter.formatCompactCount(income)
    }

    fun formatOnlineNum(): String {
        // A null count yields an empty string rather than "0"; for example, 12 gives "12".
        return onlinePeopleNum?.let {
            return  it.toString()
        } ?: ""
    }

    fun isLock(): Boolean {
        // Only value 2 means locked: 2 gives true, 1 gives false, and null falls through the elvis
        // operator to false.
        return enterRoomPermission?.let{
            return  2 == enterRoomPermission
        } ?: false
    }

    //上麦权限。1.人人都可以上麦；2.成员才能上麦；3.仅受邀麦位
    fun formatMicPermission(): String {
        // Any value outside 1..3, null included, matches no branch and falls through to the empty
        // string at the end.
        when (takeMicPermission) {
            1 -> {
                return FwApp.appContext.getString(R.string.everyone)
            }
            2 -> {
                return FwApp.appContext.getString(R.string.member)
            }
            3 -> {
                return FwApp.appContext.getString(R.string.only_invitation)
            }
        }
        return ""
    }

    fun isOwner(): Boolean {
        // With no signed-in user the result is false. The homeownerId null check stops a null user
        // id from matching a room that has no owner.
        UserInfoService.getUserInfo()?.let {
            return it.userId == homeownerId && homeownerId != null
        }
        return false
    }

    fun formatPassword(): String {
        return enterPassword ?: ""
    }

    fun formatType(): String {
        // Types 1 to 5 map to fixed localized strings. Type 6 shows the game name from gameInfo,
        // or an empty string if gameInfo or its name is missing. Null and any other value give an
        // empty string.
        return when (type) {
            1 -> {
                FwApp.appContext.getString(R.string.room_type1)
            }

            2 -> {
                FwApp.appContext.getString(R.string.room_type2)
            }

            3 -> {
                FwApp.appContext.getString(R.string.room_type3)
            }

            4 -> {
                FwApp.appContext.getString(R.string.room_type_live)
            }

            5 -> {
                FwApp.appContext.getString(R.string.room_type_ludo)
            }

            6 -> {
                gameInfo?.gameName?:""
            }

            else -> ""
        }
    }

    /**
     * 将 showStyle 映射为内部样式：-1 对应 6，0~5 不变，其余为 -1
     */
    fun getInnerShowStyle(): Int {
        return when (showStyle) {
            -1 -> 6
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            else -> -1
        }
    }

    // Resolves the game id in priority order. A non-empty gameInfo.id wins; otherwise a Ludo room
    // takes its id from the remote-config key "ludo_game_id"; any other room has none.
    // TextUtils.isEmpty treats both null and empty as missing.
    fun getGameId(): String? {
        return when {
            !TextUtils.isEmpty(gameInfo?.id) -> {
                gameInfo?.id
            }
            type == RoomType2.LUDO.value -> {
                FirebaseRemoteConfig.getInstance().getString("ludo_game_id")
            }
            else -> {
                null
            }
        }
    }

    fun isGameRoom(): Boolean {
        // A null type matches neither value, so the room is not counted as a game room.
        return this.type == RoomType2.LUDO.value || this.type == RoomType2.GAME.value
    }

    // Every nullable scalar or object is written as a presence int (0 absent, 1 present) followed
    // by the value. For example, a null roomSystemId writes just 0, while 42 writes 1 then 42.
    // RoomInfoCreator must read the same sequence in the same order, or every later field is
    // misread.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(roomLogo)
        if (roomSystemId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(roomSystemId!!)
        }
        out.writeString(roomId)
        out.writeString(roomName)
        out.writeString(roomCover)
        out.writeString(roomIcon)
        out.writeString(typeImage)
        out.writeString(homeownerId)
        out.writeLong(income)
        if (level == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(level!!)
        }
        out.writeInt(memberNum)
        // writeStringList encodes null by itself, so the string lists need no presence flag.
        out.writeStringList(this.language)
        out.writeString(this.country)
        out.writeStringList(this.languageName)
        // Lists of parcelable items write a flag, then the size, then each item, so the reader can
        // tell a null list from an empty one.
        if (this.tag == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.tag!!.size)
            for (entry in tag!!) {
                entry.writeToParcel(out, flags)
            }
        }
        out.writeString(announcement)
        out.writeString(this.homeownerName)
        out.writeString(this.welcomeLanguage)
        if (this.autoOnMicInvite == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.autoOnMicInvite!!)
        }
        if (this.memberFee == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.memberFee!!)
        }
        if (this.takeMicPermission == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.takeMicPermission!!)
        }
        if (this.enterRoomPermission == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.enterRoomPermission!!)
        }
        if (this.onlinePeopleNum == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.onlinePeopleNum!!)
        }
        if (this.type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.type!!)
        }
        // writeParcelable records null on its own, so gameInfo has no separate flag and the
        // creator reads it back with readParcelable.
        if (this.gameInfo ==null) {
            out.writeParcelable(null, flags)
        } else {
            out.writeParcelable(this.gameInfo, flags)
        }
        if (this.theme == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.theme!!.writeToParcel(out, flags)
        }
        if (this.time == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(this.time!!)
        }
        out.writeString(this.enterPassword)
        // Booleans are stored as 1 or 0 ints.
        out.writeInt(if (this.isAdministrator) 1 else 0)
        out.writeInt(if (this.isJoin) 1 else 0)
        out.writeInt(if (this.isFollow) 1 else 0)
        out.writeString(this.sortId)
        if (this.memberNumMax == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.memberNumMax!!)
        }
        out.writeStringList(this.configLogoUrls)

        out.writeString(this.topic)
        if (this.showStyle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.showStyle!!)
        }

        // gameAndLive is non-null, so only its size and items are written, with no presence flag.
        out.writeInt(gameAndLive.size)
        for (item in gameAndLive) {
            item.writeToParcel(out, flags)
        }

        if (this.followingUsersInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.followingUsersInfo.size)
            for (item in this.followingUsersInfo) {
                item.writeToParcel(out,flags)
            }
        }

        if (this.livesInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.livesInfo.size)
            // Nested rooms recurse into this same method, so each one carries its own full field
            // sequence, including any nested rooms of its own.
            for (item in this.livesInfo) {
                item.writeToParcel(out,flags)
            }
        }

        if (this.pkInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.pkInfo.writeToParcel(out,flags)
        }

        if (this.recommendInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.recommendInfo.size)
            for (item in this.recommendInfo) {
                item.writeToParcel(out,flags)
            }
        }
    }

    // 0 means the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object  {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomInfo> = RoomInfoCreator()

    }


}
