/*
 * Mutable holder for one goods entry's display fields and unique identifier, each nullable and
 * defaulting to null.
 */
package com.valneria.base.bean

import com.valneria.base.bean.GoodsDetailBean.GoodsItemKeyword

data class ConsultGoodsDto(
    var icon: String? = null,
    var game_name: String? = null,
    var game_area_service: String? = null,
    var price: String? = null,
    var goodsListItemTitle: String? = null,//标题
    var goodsListItemKeyword: MutableList<GoodsItemKeyword>? = null,//关键字
    var goods_sn: String? = null//商品唯一标识
)
