/*
 * Describes a room type, with icon resource, image URL and optional game info, exposed as a
 * selectable setting but not parcelable.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.GameInfo
import com.galviza.audiolive.common.data.IKeep
import app.model3.SelectableSetting

/**
 * Only gameInfo and isSelected have defaults, so every other field must be passed.
 */
data class RoomType(
    @JvmField var id: Int?,
    @JvmField var name: String?,
    @JvmField var des: String?,
    @JvmField var iconRes: Int?,
    @JvmField var imageUrl: String?,
    @JvmField var gameInfo: GameInfo? = null,
    override var isSelected: Boolean = false
) : IKeep, SelectableSetting {
    /**
     * A null id yields null; otherwise its text, such as "3".
     */
    override val settingId: String?
        get() = id?.toString()
    override val settingName: String?
        get() = name
}
