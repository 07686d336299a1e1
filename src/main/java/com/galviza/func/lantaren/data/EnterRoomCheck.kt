/*
 * Holds only the room's system id, which may be null.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep

data class EnterRoomCheck(
    var roomSystemId: Long? = null,
): IKeep
