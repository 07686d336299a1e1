/*
 * Holds one gift tab: its label and its gifts, and the gift list may be null.
 */
package com.galviza.gift.api

import com.galviza.audiolive.common.data.IKeep
import com.galviza.gift.data.Gift

data class GiftTabList(
    val list: List<Gift>? = null,
    val tab: String = ""
): IKeep {
}
