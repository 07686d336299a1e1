/*
 * Online count plus its member list; the list has no default.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep

data class AudienceData(
    var onlineNum: Int = 0,
    var onlineList: MutableList<Audience>,
):IKeep
