package com.galviza.wallet.api

import com.galviza.audiolive.common.data.IKeep

/**
 * 兑换钻石为游戏币
 * @property redDiamondsNum Long，兑换红钻
 * @property purchaseId String? 购买 id
 * @property thirdKey String? 支付密钥
 */
data class RedDiamondExchangeGameCoinsRequest(
    val redDiamondsNum: Long? = 0,
    val purchaseId: String? = null,
    val thirdKey: String? = null,
) : IKeep {
}
