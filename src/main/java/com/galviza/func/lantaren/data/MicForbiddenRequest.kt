/*
 * Identifies a user and room with an integer event type; all nullable.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep

data class MicForbiddenRequest(
    var userId: String?=null,
    var roomId:Long?=null,
    var eventType:Int?=null,
) :IKeep
