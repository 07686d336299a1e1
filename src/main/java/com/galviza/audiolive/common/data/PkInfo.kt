/*
 * Holds a live-room PK snapshot (status, red and blue teams, scores, timestamps, featured users),
 * formats its countdown as mm:ss text, and carries it between Android components as a Parcelable.
 * writeToParcel and PkInfoParcelCreator must write and read the fields in the same order, each
 * nullable field behind an int presence flag where 0 means null.
 */
package com.galviza.audiolive.common.data

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale
import model.ParcelHelper

data class PkInfo constructor(
    @JvmField var pkStatus: Int? = null, // 直播间pk状态(0:pk中)
    @JvmField var pkRule: Int? = null, // pk规则
    @JvmField var includedRed: Int? = null, // 是否包含在红队
    var startTime: Long? = null, // 开始时间(时间戳 毫秒)
    var currTime: Long? = null, // 当前时间(时间戳 毫秒)
    var endTime: Long? = null, // 结束时间(时间戳 毫秒)
    @JvmField var pkPunishment: String? = null, // 惩罚
    @JvmField var redScore: Long = 0L,
    @JvmField var blueScore:Long = 0L,
    @JvmField var blueUserInfo: List<UserInfo>? = null, // 蓝队用户
    @JvmField var redUserInfo: List<UserInfo>? = null, // 红队用户
    @JvmField var roomUserPkMvpVO: UserInfo? = null, // 超能者
    @JvmField var roomUserPkCharmVO: UserInfo? = null, // 魅力者
): IKeep, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PkInfo> = PkInfoParcelCreator()
    }

    // 格式化int不足10的数值前面补0
    private fun formatInt(value: Int): String {
        // Pads one-digit values to two digits, so 7 becomes "07" while 42 stays "42".
        return if (value < 10) {
            String.format(Locale.US,"0%d", value)
        } else {
            String.format(Locale.US,"%d", value)
        }
    }

    // 格式化时间转换成xx:xx这种形式
    private fun formatTime(millsecond: Long): String {
        // 不显示负数时间
        if (millsecond < 0) {
            // A countdown that has run past zero, for example after subtracting a large offset,
            // shows as "00:00".
            return "00:00"
        }

        val seconds = millsecond / 1000
        // Hours are dropped by the % 60: 125000 ms gives 2 minutes and 5 seconds ("02:05"), and
        // 3600000 ms gives "00:00".
        val minute = seconds / 60 % 60

        val second = seconds % 60
        return String.format(
            Locale.US,
            "%s:%s", formatInt(minute.toInt()), formatInt(second.toInt())
        )
    }

    /**
     * Returns the time left in an active PK, shortened by diffMilliSecond, or an empty string when
     * the status is not 0, a timestamp is missing, or currTime is already after endTime.
     */
    fun formatPkTime(diffMilliSecond: Long): String {
        return if (pkStatus != null && pkStatus == 0
            && endTime != null && currTime != null && currTime!! <= endTime!!
        ) {
            // For example, endTime 100000, currTime 40000 and diffMilliSecond 5000 leave 55000 ms,
            // which formats as "00:55".
            formatTime(endTime!! - currTime!! - diffMilliSecond)
        } else {
            ""
        }
    }

    fun isPkRoom():Boolean{
        // A null pkStatus gives false, so only a status of exactly 0 counts as a PK room.
        return pkStatus?.equals(0) == true
    }

    // A PK that is set up but not running yet: its start time is still ahead of the current time
    fun isPkInvited(): Boolean {
        return !isPkRoom() && startTime != null && currTime != null && currTime!! < startTime!!
    }

    override fun describeContents(): Int {
        return 0
    }

    private class PkInfoParcelCreator : Parcelable.Creator<PkInfo>{
        /**
         * Reads a presence flag and then the value for each nullable field, so this order must
         * match writeToParcel exactly or every later field is misread.
         */
        override fun createFromParcel(source: Parcel): PkInfo? {
            val pkStatus = if (source.readInt() == 0) null else source.readInt()
            val pkRule = if (source.readInt() == 0) null else source.readInt()
            val includedRed = if (source.readInt() == 0) null else source.readInt()
            val startTime = if (source.readInt() == 0) null else source.readLong()
            val currTime = if (source.readInt() == 0) null else source.readLong()
            val endTime = if (source.readInt() == 0) null else source.readLong()
            val pkPunishment = source.readString()
            val redScore = source.readLong()
            val blueScore = source.readLong()
            // A list is stored as a flag, then its size, then that many serialized UserInfo
            // objects, so null and empty lists stay distinct.
            val blueUserInfo = if (source.readInt() == 0) null else ArrayList<UserInfo>().apply{
                val size = source.readInt()
                repeat(size) {
                    add(source.readSerializable() as UserInfo)
                }
            }
            val redUserInfo = if (source.readInt() == 0) null else ArrayList<UserInfo>().apply{
                val size = source.readInt()
                repeat(size) {
                    add(source.readSerializable() as UserInfo)
                }
            }
            // These two users are written with no presence flag and are read back as nullable
            // serializables.
            val roomUserPkMvpVO = source.readSerializable() as UserInfo?
            val roomUserPkCharmVO = source.readSerializable() as UserInfo?
            return PkInfo(
                pkStatus,
                pkRule,
                includedRed,
                startTime,
                currTime,
                endTime,
                pkPunishment,
                redScore,
                blueScore,
                blueUserInfo,
                redUserInfo,
                roomUserPkMvpVO,
                roomUserPkCharmVO
            )
        }

        override fun newArray(size: Int): Array<PkInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each nullable Int or Long is written as a 0 flag when null, or as a 1 flag followed by its
     * value. The scores and pkPunishment are written directly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // pkStatus
        if (pkStatus == null) {
            dest.writeInt(0)
        } else {
            ParcelHelper.writeIntPair(dest, 1, pkStatus!!)
        }
        // pkRule
        if (pkRule == null) {
            dest.writeInt(0)
        } else {
            ParcelHelper.writeIntPair(dest, 1, pkRule!!)
        }
        // includedRed
        if (includedRed == null) {
            dest.writeInt(0)
        } else {
            ParcelHelper.writeIntPair(dest, 1, includedRed!!)
        }
        // startTime
        if (startTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(startTime!!)
        }
        // currTime
        if (currTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(currTime!!)
        }
        // endTime
        if (endTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(endTime!!)
        }
        // pkPunishment
        dest.writeString(pkPunishment)
        // redScore
        dest.writeLong(redScore)
        // blueScore
        dest.writeLong(blueScore)
        // blueUserInfo
        if (blueUserInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the elements so that the creator knows how many UserInfo
            // objects to read.
            dest.writeInt(blueUserInfo!!.size)
            blueUserInfo!!.forEach {
                dest.writeSerializable(it)
            }
        }
        // redUserInfo
        if (redUserInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(redUserInfo!!.size)
            redUserInfo!!.forEach {
                dest.writeSerializable(it)
            }
        }
        // roomUserPkMvpVO
        dest.writeSerializable(roomUserPkMvpVO)
        // roomUserPkCharmVO
        dest.writeSerializable(roomUserPkCharmVO)
    }

}
