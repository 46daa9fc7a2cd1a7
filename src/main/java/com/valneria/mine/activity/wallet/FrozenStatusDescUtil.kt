/*
 * Maps a numeric type code, passed as a string, to its Chinese label for a frozen-balance record.
 */
package com.valneria.mine.activity.wallet

object FrozenStatusDescUtil {
    /**
     * Code "18" and any unlisted or empty code return an empty string, so callers get blank text
     * rather than an error.
     */
    fun getStatusDesc(type: String): String {
        return when (type) {
            "1" -> "购买商品"
            "2" -> "充值"
            "3" -> "提现"
            "4" -> "违规处罚扣款"
            "5" -> "出售商品"
            "6" -> "购买商品手续费"
            "7" -> "购买商品手续费返回"
            "8" -> "商家入驻押金"
            "9" -> "押金退回"
            "10" -> "退款"
            "11" -> "提现失败返还"
            "12" -> "违规处罚扣款"
            "13" -> "退款扣费"
            "14" -> "退款扣费返还"
            "15" -> "账号找回赔款到账"
            "16" -> "账号找回赔款解冻"
            "17" -> "账号找回赔款解冻清零"
            "19" -> "买家金额返还"
            else -> ""
        }
    }
}
