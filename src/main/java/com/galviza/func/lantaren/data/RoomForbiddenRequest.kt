/*
 * Pairs a user identifier string with a numeric room identifier, both defaulting to null.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep

data class RoomForbiddenRequest(
    var userSystemId: String? = null,
    var roomSystemId: Long? = null,
) : IKeep
