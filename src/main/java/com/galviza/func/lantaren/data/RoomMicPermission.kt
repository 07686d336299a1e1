/*
 * Exposes a mic permission option as a SelectableSetting keyed by its numeric id.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep
import app.model3.SelectableSetting

data class RoomMicPermission(
    @JvmField var id: Int,
    @JvmField var name: String?,
    override var isSelected: Boolean = false
) : IKeep, SelectableSetting {

    override val settingId: String
        get() = id.toString()
    override val settingName: String?
        get() = name
}
