/*
 * Pairs an item id with an action code, and both may be null.
 */
package com.galviza.func.backpack.data

import com.galviza.audiolive.common.data.IKeep

data class EquipmentAction(
    var equipmentId: String? = null,
    var actionType: Int? = null
) : IKeep
