/*
 * The answer of a room search: the rooms that match, under the JSON key "room". A missing key
 * leaves the list null.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep

data class RoomSearchResult(
    var room: List<RoomInfo>? = null
) : IKeep
