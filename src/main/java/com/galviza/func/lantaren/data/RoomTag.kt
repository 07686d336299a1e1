/*
 * Describes a room tag, with its name, icon and gradient colours, that can be put in a Parcel and
 * offered as a selectable setting.
 */
package com.galviza.func.lantaren.data

import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep
import kotlinx.parcelize.Parcelize
import app.model3.SelectableSetting

@Parcelize
data class RoomTag(
    @JvmField var id: Long? = null,
    var tagName: String? = null,
    @JvmField var tagDisplayName: String? = null,
    @JvmField var tagLog: String? = null,
    @JvmField var colorStart: String? = null,
    @JvmField var colorEnd: String? = null,
    override var isSelected: Boolean = false
) : IKeep, SelectableSetting, Parcelable {
    /**
     * A null id gives a null settingId; otherwise the Long becomes text, so 12 yields "12".
     */
    override val settingId: String?
        get() = id?.toString()

    /**
     * The shown name is tagDisplayName, not tagName.
     */
    override val settingName: String?
        get() = tagDisplayName
}
