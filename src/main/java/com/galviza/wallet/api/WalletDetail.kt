/*
 * Holds one wallet detail record; every field is nullable and defaults to null, so any subset of
 * them can be given.
 */
package com.galviza.wallet.api

import com.galviza.audiolive.common.data.IKeep

data class WalletDetail(
    val detailEvent: String? = null,
    val detailId: String? = null,
    val detailNum: Long? = null,
    val detailTime: Long? = null,
    val detailType: Int? = null,
    val incomeType:Int?=null,
    val userId: String? = null
):IKeep
