/*
 * Describes a room theme, with background image and font colour, that can be put in a Parcel and
 * offered as a selectable setting.
 */
package com.galviza.func.lantaren.data

import android.os.Parcelable
import com.galviza.audiolive.common.data.IKeep
import kotlinx.parcelize.Parcelize
import app.model3.SelectableSetting

/**
 * isSelected lives in the object and is parcelled with it.
 */
@Parcelize
data class RoomTheme(
    @JvmField var id: Long? = null,
    var themeName: String? = null,
    @JvmField var backgroundImage: String? = null,
    var fontColor: String? = null,
    override var isSelected: Boolean = false
) : IKeep, SelectableSetting, Parcelable {
    /**
     * A null id yields null; id 7 yields "7".
     */
    override val settingId: String?
        get() = id?.toString()
    override val settingName: String?
        get() = themeName
}
