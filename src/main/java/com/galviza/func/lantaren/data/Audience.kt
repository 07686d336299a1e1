/*
 * Member of a room's online list: user id, avatar and nickname.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep

data class Audience(
    var userId: String? = null,
    var headAvatar: String? = null,
    var nickName: String? = null,
):IKeep
