/*
 * One entry of the PK option lists (a rule or a duration): the id that marks the chosen entry, the
 * name shown in the list and whether it is selected. It travels as a Parcelable between the PK
 * setup screen and the list screen.
 */
package com.galviza.func.lantaren.data

import android.os.Parcelable

interface PkSelectItem : Parcelable {
    val selectId: String?
    val selectName: String?
    var isSelected: Boolean
}
