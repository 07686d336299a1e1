/*
 * Holds one settings row: title and value, optional right icon, arrow, highlighted value, picture
 * URL, switch state and a click listener.
 */
package com.galviza.func.lantaren.data

import android.view.View
import com.galviza.audiolive.common.data.IKeep

/**
 * Every field is a mutable var with a default, so rows can be built with named arguments;
 * switchEnable stays null unless set.
 */
data class RoomSettingModel(
    var id: String? = null,
    var title: String? = null,
    var value: String? = null,
    var rightIcon: Int? = null,
    var showRightArrow: Boolean = true,
    var rightHighLightValue: String? = null,
    var picUrl: String? = null,
    var switchEnable: Boolean? = null,
    var clickListener: View.OnClickListener? = null
) : IKeep
