/*
 * Pairs a numeric room identifier with a password string, both defaulting to null.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep

data class RoomPswCheck(
    var roomSystemId: Long? = null,
    var password: String? = null,
):IKeep
