/*
 * Callback that receives the GoodsInfoCardBean to be sent.
 */
package com.valneria.base.dialog

import com.valneria.base.bean.GoodsInfoCardBean

/**
 * 商品信息发送回调
 */
interface GoodsSendCallback {
    fun onSendClick(data: GoodsInfoCardBean);
}
