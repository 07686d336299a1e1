/*
 * Wraps a language code and name as a SelectableSetting, keyed by code.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep
import app.model3.SelectableSetting

data class RoomLanguage(
    @JvmField var code: String? = null,
    @JvmField var name: String? = null,
    override var isSelected: Boolean = false
) : IKeep, SelectableSetting {

    override val settingId: String?
        get() = code
    /**
     * A null name yields the text null here, since Kotlin's toString on a null value returns that.
     */
    override val settingName: String
        get() = name.toString()
}
