package com.galviza.wallet.api

import com.galviza.audiolive.common.data.IKeep

/**
 * 兑换游戏币 data class：
 * @property gameCoins Long 商品-游戏币数
 * @property purchaseId String? 购买 id
 * @property thirdKey String? 支付密钥
 */
data class RedDiamondExchangeRequest(
    val gameCoins: Long? = 0,
    val purchaseId: String? = null,
    val thirdKey: String? = null,
) : IKeep {
}
