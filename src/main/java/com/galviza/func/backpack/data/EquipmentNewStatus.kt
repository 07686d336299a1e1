/*
 * Carries only an item id, which may be null.
 */
package com.galviza.func.backpack.data

import com.galviza.audiolive.common.data.IKeep

data class EquipmentNewStatus(
    var equipmentId: String? = null
) : IKeep
